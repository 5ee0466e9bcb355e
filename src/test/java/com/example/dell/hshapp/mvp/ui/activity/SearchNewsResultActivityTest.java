/*
 * Tests SearchNewsResultActivity against the local test server, with the search word passed in as
 * the SKIP_TAG extra. The first test loads a page of 10 articles, keeps the word in the search
 * history, appends a second page of 10 on pull-up, opens the tapped article, marks it read for a
 * guest, and returns to the search screen with the word. The second uses a word with only two
 * results, so a pull-up gets a no-more toast and leaves the list unchanged. A very tall screen
 * qualifier lets the loaded rows lay out, so view holders can be looked up by position.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.classOf;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.insertsOf;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.pullUp;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.DaoSession;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search results: the server's articles for the word, page by page; the word kept; a tap reads one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchNewsResultActivityTest {

    @Test
    public void resultsForTheWordLoadMoreKeepTheWordAndOpenTheTappedArticle() throws Exception {
        // Each test starts its own server; the results come from it.
        HshServer.start();
        DaoSession dao = App.getAppComponent().getDaoSession();
        SearchNewsResultActivity results = Robolectric.buildActivity(SearchNewsResultActivity.class,
                new Intent().putExtra("SKIP_TAG", "相关")).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_news);
        // The first page holds 10 articles.
        until(() -> list.getAdapter().getItemCount() == 10);
        // Opening the results saves the searched word as a kept search; get(0) works because it is
        // the only row.
        assertEquals("相关", dao.getSearchNewsBeanDao().loadAll().get(0).getSearch());

        // Exactly one insert notification is expected for the second page, so the list grows by an
        // insert rather than a full reset.
        List<String> inserted = insertsOf(list);
        pullUp(results.findViewById(R.id.sl_refresh));
        until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(Collections.singletonList("10+10"), inserted); // the next page's rows are new rows

        list.scrollToPosition(0); // the pull's fling carried the list on to the new rows
        // Idling lays the list out at the top again, so position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(results).getNextStartedActivity();
        assertEquals(NewsWebActivity.class, classOf(article));
        assertEquals(1001L, article.getLongExtra("SKIP_TAG", 0));
        // Only the id is passed; the reader gets no preloaded article data.
        assertFalse(article.hasExtra("SKIP_DATA_TAG"));
        until(() -> dao.getHasReadNewsBeanDao().count() == 1); // a guest's read mark
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_news_title);
        // After the idle rebinds the row, the read article's title is drawn in the gray read
        // color.
        assertEquals(ContextCompat.getColor(results, R.color.text_gray), title.getCurrentTextColor());

        // The search box goes back to the search screen carrying the word and finishes the results
        // screen.
        results.findViewById(R.id.tv_search).performClick();
        Intent back = shadowOf(results).getNextStartedActivity();
        assertEquals(SearchNewsActivity.class, classOf(back));
        assertEquals("相关", back.getStringExtra("SKIP_TAG"));
        assertTrue(results.isFinishing());
    }

    @Test
    public void pagingEndsWithNoMoreAndAKnownWordFindsItsArticles() throws Exception {
        HshServer.start();
        SearchNewsResultActivity results = Robolectric.buildActivity(SearchNewsResultActivity.class,
                new Intent().putExtra("SKIP_TAG", "社区")).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_news);
        // The word 社区 matches only two articles on the server.
        until(() -> list.getAdapter().getItemCount() == 2);
        pullUp(results.findViewById(R.id.sl_refresh));
        until(() -> "没有更多".equals(ShadowToast.getTextOfLatestToast()));
        // The 200 ms idle lets any late list update land before the count is checked as unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
