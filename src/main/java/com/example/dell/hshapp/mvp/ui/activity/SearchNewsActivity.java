/*
 * Search entry screen that lists the locally stored search history and starts a search from the
 * text field's send or Enter action, or from a tapped history entry. initData prefills the field
 * from the "SKIP_TAG" extra, builds the list and its adapter, then asks the presenter for history,
 * which arrives in getSearchNewsHistorySucceed. A search passes the query to
 * SearchNewsResultActivity under the same extra key. initListener attaches to the adapter, so it
 * needs initRvSearchHistory to have created it already.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerSearchNewsComponent;
import com.example.dell.hshapp.injector.module.SearchNewsModule;
import com.example.dell.hshapp.mvp.contract.SearchNewsContract;
import com.example.dell.hshapp.mvp.model.dao.SearchNewsBean;
import com.example.dell.hshapp.mvp.presenter.SearchNewsPresenter;
import com.example.dell.hshapp.mvp.ui.adapter.NewsSearchHistoryAdapter;
import com.example.dell.hshapp.router.Router;

import java.util.List;

public class SearchNewsActivity extends BaseActivity<SearchNewsPresenter> implements SearchNewsContract.View, TextView.OnEditorActionListener, NewsSearchHistoryAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    private NewsSearchHistoryAdapter newsSearchHistoryAdapter;
    /**
     * Replaced by every history result. onClick indexes it by adapter position, so it has to be
     * the same list the adapter was last given.
     */
    private List<SearchNewsBean> searchNewsBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // SearchNewsResultActivity puts its current query under "SKIP_TAG" when the user taps
            // its search text, so the query comes back here for editing.
            String search = getIntent().getExtras().getString("SKIP_TAG");
            if (search != null) {
                etSearch.setText(search);
                //让光标移至末尾
                etSearch.setSelection(search.length());
            }
        }
        initRvSearchHistory();
        // History is requested only after the adapter exists, because the success callback calls
        // setData on it.
        mPresenter.getSearchNewsHistory();
    }

    private void initRvSearchHistory() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchHistory.setLayoutManager(layoutManager);
        // searchNewsBeanList has not been assigned at this point; the entries reach the adapter
        // later through setData.
        newsSearchHistoryAdapter = new NewsSearchHistoryAdapter(this, searchNewsBeanList);
        rvSearchHistory.setAdapter(newsSearchHistoryAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        etSearch.setOnEditorActionListener(this);
        // Uses the adapter created in initData; registering before it exists would have no adapter
        // to attach to.
        newsSearchHistoryAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initInjector() {
        DaggerSearchNewsComponent
                .builder()
                .applicationComponent(getAppComponent())
                .searchNewsModule(new SearchNewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getSearchNewsHistorySucceed(List<SearchNewsBean> searchNewsBeanList) {
        // The field and the adapter get the same list, which keeps positions in onClick aligned
        // with the rows shown.
        this.searchNewsBeanList = searchNewsBeanList;
        newsSearchHistoryAdapter.setData(this.searchNewsBeanList);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the keyboard's send action or a hardware Enter key. A hardware Enter delivers
        // ACTION_DOWN and then ACTION_UP, and both are consumed by returning true, but only UP
        // searches, so one press runs one search. The IME action arrives with a null event and
        // searches at once.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                searchNews(etSearch.getText().toString().trim());
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(int position, NewsSearchHistoryAdapter.Type type) {
        // The DELETE_ALL row clears all history through the presenter; every other row type
        // re-runs that entry's query.
        if (type == NewsSearchHistoryAdapter.Type.DELETE_ALL) {
            mPresenter.deleteAllSearchHistory();
        } else {
            // position indexes searchNewsBeanList, so a tap on a row searches that row's stored
            // query.
            searchNews(searchNewsBeanList.get(position).getSearch());
        }
    }

    private void searchNews(String search) {
        // A blank query does nothing. Text from the field is trimmed first, so "   " becomes ""
        // with length 0; history entries are passed without trimming.
        if (search.length() > 0) {
            Router.newIntent(this).putString("SKIP_TAG", search).to(SearchNewsResultActivity.class).launch();
            Router.pop(this);
        }
    }
}
