/*
 * Contract for a dragon-coin list screen. The model posts a JSON string and emits an HttpResult
 * wrapping a list of DragonCoinBean.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.DragonCoinBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface BitDealFragmentContract {

    interface View extends IView {
        void postDragonCoinListSucceed(List<DragonCoinBean> listBeans);

        /**
         * A failure reaches the view only as a message string, not as an error object.
         */
        void postDragonCoinListFail(String message);
    }

    interface Model extends IModel {
        Observable<HttpResult<List<DragonCoinBean>>> postDragonCoinList(String json);
    }
}
