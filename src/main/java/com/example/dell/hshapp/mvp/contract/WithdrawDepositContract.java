/*
 * Contract for withdrawals through two JSON-posted requests. postPutForward returns a
 * PutForwardBean for the view. postAliputForward returns an untyped HttpResult, and its view
 * callback takes no argument.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.PutForwardBean;

import io.reactivex.Observable;

public interface WithdrawDepositContract {
    interface View extends IView {
        void postPutForwardSucceed(PutForwardBean putForwardBean);
        void postAliputForwardSucceed();
    }

    interface Model extends IModel {
        Observable<HttpResult<PutForwardBean>> postPutForward(String json);
        Observable<HttpResult> postAliputForward(String json);
    }
}
