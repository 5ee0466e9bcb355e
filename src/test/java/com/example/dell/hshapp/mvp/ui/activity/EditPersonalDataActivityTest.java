/*
 * Exercises the profile editor for a newly registered, logged-in user. start fetches the profile
 * with the myHome action and passes it in as the screen's extra. The avatar is changed in two
 * ways. One is a gallery pick: a JPEG is served through a registered content Uri. The other is the
 * camera: the test grants the permission, writes a photo into the file the capture Intent names
 * and reports RESULT_OK. In both cases the test polls the server until head_pic points at an
 * upload for this uid. Name and signature are saved through the save button, and an all-blank name
 * is refused by the server.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.call;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.grantStartPermissions;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.jpeg;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.loginAs;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.pickFromGallery;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.toasted;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.kits.FileUtils;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14: the profile screen: avatar picked, compressed, uploaded and shown; name and signature saved. */
@RunWith(RobolectricTestRunner.class)
public class EditPersonalDataActivityTest {
    /**
     * Set by start and used by profile() to read this user's data back from the server.
     */
    private String uid;
    private EditPersonalDataActivity activity;

    /**
     * Registers, logs in and grants the start-up permissions before the screen exists, so the
     * screen's start-up requests do not conflict with the camera request later.
     */
    private void start(String phone) {
        uid = newUser(phone);
        loginAs(uid);
        grantStartPermissions();
        // Gson maps the myHome data JSON onto UserLoginBean, the type the screen expects as its
        // extra.
        UserLoginBean bean = new Gson().fromJson(call("myHome", "uid", uid), UserLoginBean.class);
        Intent intent = new Intent(App.getInstance(), EditPersonalDataActivity.class).putExtra("SKIP_TAG", bean);
        activity = Robolectric.buildActivity(EditPersonalDataActivity.class, intent).setup().get();
    }

    /**
     * Asks the server afresh on every call, so waitFor can poll it until an upload or save has
     * landed.
     */
    private JsonObject profile() {
        return call("myHome", "uid", uid).getAsJsonObject();
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndShownThenTheProfileIsSaved() {
        start("13711110051");
        ImageView header = activity.findViewById(R.id.civ_edit_header);
        // Until an avatar is uploaded the header shows the default icon resource.
        waitFor(() -> header.getDrawable() != null && shadowOf(header.getDrawable()).getCreatedFromResId() == R.mipmap.icon_header);
        activity.findViewById(R.id.rl_edit_header).performClick();
        pickFromGallery(activity, jpeg("red.jpg", Color.RED));
        // The upload is asynchronous; success is seen when the server's head_pic contains an
        // upload path that holds this uid.
        waitFor(() -> profile().get("head_pic").getAsString().contains("/Uploads/head_" + uid));
        // A drawable no longer built from the default icon means the uploaded picture was loaded
        // back from the server.
        waitFor(() -> shadowOf(header.getDrawable()).getCreatedFromResId() != R.mipmap.icon_header); // loaded from the server

        ((EditText) activity.findViewById(R.id.et_edit_name)).setText(" 小张 ");
        ((EditText) activity.findViewById(R.id.et_edit_des)).setText("喜欢跑步");
        // The save button sends name and signature; the screen finishes only after the server
        // accepts them.
        activity.findViewById(R.id.tv_right_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The name was typed as " 小张 " and is stored without the surrounding spaces.
        assertEquals("小张", profile().get("username").getAsString());
        assertEquals("喜欢跑步", profile().get("sightml").getAsString());
    }

    /** The camera waits for its permission, then writes to the temp file; leaving after a new avatar answers RESULT_OK. */
    @Test
    public void cameraPhotoIsTakenOnceThePermissionIsGranted() throws Exception {
        start("13711110052");
        activity.findViewById(R.id.rl_edit_header).performClick();
        // The first entry of the photo dialog is the camera, which must ask for CAMERA before
        // starting.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_one).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer permission requests, so the grant is made in the shadow and
        // the callback is delivered by hand with the request's own code.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture Intent names the output file by a Uri whose last segment is that file's name
        // in the temp directory.
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the app's temp file, shared by its provider
        // Writing a JPEG into that file stands in for the camera saving its photo.
        Files.copy(jpeg("blue.jpg", Color.BLUE).toPath(), FileUtils.createFileInTempDirectory(target.getLastPathSegment()).toPath());
        // Data is null because the camera's photo is already in the output file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        ImageView header = activity.findViewById(R.id.civ_edit_header);
        // A resource id of -1 means the drawable was not made from a resource, i.e. the uploaded
        // photo is shown.
        waitFor(() -> header.getDrawable() != null && shadowOf(header.getDrawable()).getCreatedFromResId() == -1); // uploaded, shown
        assertTrue(profile().get("head_pic").getAsString().contains("/Uploads/head_" + uid));

        // Leaving after a new avatar must report RESULT_OK even though save was never pressed.
        activity.findViewById(R.id.ib_left_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The server refuses an empty name: its message is shown and the screen stays open. */
    @Test
    public void emptyNameIsRefused() {
        start("13711110053");
        ((EditText) activity.findViewById(R.id.et_edit_name)).setText("  ");
        // Two spaces reach the server, which refuses the name with its own message.
        activity.findViewById(R.id.tv_right_button).performClick();
        waitFor(() -> toasted("昵称不能为空"));
        assertFalse(activity.isFinishing());
        // The stored name is still the phone number the user registered with, so nothing was
        // saved.
        assertEquals("13711110053", profile().get("username").getAsString());
    }
}
