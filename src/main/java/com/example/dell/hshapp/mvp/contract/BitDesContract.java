/*
 * Contract for one dragon-coin detail. The model posts a JSON string and emits an HttpResult of
 * MyDragonCoinBean, which matches the view's only callback. The view has no failure callback.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.MyDragonCoinBean;

import io.reactivex.Observable;

public interface BitDesContract {
    interface View extends IView {
        void postMyDragonCoinSucceed(MyDragonCoinBean myDragonCoinBean);
    }

    interface Model extends IModel {
        Observable<HttpResult<MyDragonCoinBean>> postMyDragonCoin(String json);
    }
}
