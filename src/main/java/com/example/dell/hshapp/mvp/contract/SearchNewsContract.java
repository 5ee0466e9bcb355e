/*
 * Contract for search history. The model reads all saved SearchNewsBean entries or deletes them
 * all, emitting a Long, and the view receives the history list.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.dao.SearchNewsBean;

import io.reactivex.Observable;

import java.util.List;

public interface SearchNewsContract {
    interface View extends IView {
        void getSearchNewsHistorySucceed(List<SearchNewsBean> searchNewsBeanList);
    }

    interface Model extends IModel {
        Observable<List<SearchNewsBean>> getSearchNewsHistory();

        Observable<Long> deleteAllSearchHistory();
    }
}
