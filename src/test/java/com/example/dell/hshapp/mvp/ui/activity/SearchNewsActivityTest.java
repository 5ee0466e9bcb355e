/*
 * Tests the search screen SearchNewsActivity against a local store of past searches that is seeded
 * fresh before each test. The first test checks that the kept searches are listed newest first and
 * that tapping one starts SearchNewsResultActivity with that word and closes the search screen.
 * The second checks that blank input starts nothing, that the clear-all row empties both the list
 * and the store, and that a typed word is trimmed before it is sent on.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.SearchNewsBeanDao;
import com.example.dell.hshapp.mvp.model.dao.SearchNewsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search screen: the kept searches newest first, clearing them, a search opening its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsActivityTest {
    /**
     * DAO of kept searches, used to seed the rows and to check that clear-all empties them.
     */
    private SearchNewsBeanDao history;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        history = App.getAppComponent().getDaoSession().getSearchNewsBeanDao();
        String[] words = {"天气", "足球", "社区"};
        // The times are out of insertion order (天气 1000, 足球 3000, 社区 2000), so a newest-first list
        // reads 足球, 社区, 天气 only if rows are sorted by time.
        long[] times = {1000, 3000, 2000};
        // A null id lets the DAO assign the key; the time fills both long fields.
        for (int i = 0; i < words.length; i++) history.insert(new SearchNewsBean(null, words[i], times[i], times[i]));
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_search_history)).getText().toString();
    }

    @Test
    public void historyNewestFirstAndATappedSearchOpensItsResults() throws Exception {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_history);
        until(() -> list.getAdapter().getItemCount() == 4); // three searches and the clear-all row
        assertEquals("足球,社区,天气", row(list, 0) + "," + row(list, 1) + "," + row(list, 2));

        // Position 1 is 社区, the middle search by time.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchNewsResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("社区", results.getStringExtra("SKIP_TAG"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void blankInputIsIgnoredClearAllEmptiesTheHistoryAndTypedWordIsSearched() throws Exception {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class,
                new Intent().putExtra("SKIP_TAG", "足球")).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        assertEquals("足球", input.getText().toString()); // back from the results with the word

        // Whitespace-only input counts as blank: no activity starts and the screen stays open.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());

        RecyclerView list = search.findViewById(R.id.rv_search_history);
        until(() -> list.getAdapter().getItemCount() == 4);
        // Position 3 is the clear-all row that follows the three searches.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, history.count());

        // The surrounding spaces are trimmed off before the word goes out as SKIP_TAG.
        input.setText(" 老旧小区 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("老旧小区", shadowOf(search).getNextStartedActivity().getStringExtra("SKIP_TAG"));
    }
}
