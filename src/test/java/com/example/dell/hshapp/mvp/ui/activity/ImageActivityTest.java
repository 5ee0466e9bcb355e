/*
 * Opens the picture viewer with a list of paths, a start position of 1 and a flag for the download
 * button, then pages through it. Pictures served by the local HshServer show a one-based position
 * out of a total. Local paths show dots instead and have no save button. Saving is checked by
 * routing the shadow content resolver's next MediaStore insert to an in-memory stream and waiting
 * for the save toast.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The picture viewer: pages of pictures with their position, saving the shown one to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    /**
     * Every viewer opens on index 1, the second picture, so the first checks expect position "2"
     * and dot 1 focused.
     */
    private static ImageActivity open(ArrayList<String> pics, boolean showDownload) {
        return Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("pic", pics)
                .putExtra("position", 1).putExtra("showDownload", showDownload)).setup().get();
    }

    @Test
    public void articlePicturesShowTheirNumberAndTheShownOneIsSaved() throws Exception {
        String base = HshServer.start();
        ImageActivity viewer = open(new ArrayList<>(Arrays.asList(base + "Public/pic/1006_1.png",
                base + "Public/pic/1006_2.png", base + "Public/pic/1006_3.png")), true);
        TextView position = viewer.findViewById(R.id.tv_pic_position);
        // The position text is one-based: index 1 shows "2", and after setCurrentItem(2) it shows
        // "3".
        assertEquals("2", position.getText().toString());
        assertEquals("3", ((TextView) viewer.findViewById(R.id.tv_pic_size)).getText().toString());

        ((ViewPager) viewer.findViewById(R.id.vp_pic)).setCurrentItem(2);
        assertEquals("3", position.getText().toString());
        // the gallery's file for the next picture it takes
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // With the next id set to 0 the insert gets row 1. That is why the stream is registered at
        // id 1; if the two disagreed, the saved bytes would not reach this stream.
        media.setNextDatabaseIdForInserts(0); // the next insert is row 1
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        viewer.findViewById(R.id.ib_download).performClick();
        // Saving finishes asynchronously, so the test polls for the toast before checking that
        // bytes were written.
        until(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gallery.size() > 0);
    }

    @Test
    public void localPicturesShowDotsThatFollowThePageAndNoSaveButton() {
        ImageActivity viewer = open(new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")), false);
        assertEquals(View.GONE, viewer.findViewById(R.id.ib_download).getVisibility());
        LinearLayout dots = viewer.findViewById(R.id.ll_pic_page);
        // Dot 1 is focused at start because the position was 1. Moving to page 0 swaps the focused
        // and unfocused drawables between the two dots.
        assertEquals(R.drawable.shape_page_indicator_focused, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        ((ViewPager) viewer.findViewById(R.id.vp_pic)).setCurrentItem(0);
        assertEquals(R.drawable.shape_page_indicator_focused, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_page_indicator_unfocused, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
    }
}
