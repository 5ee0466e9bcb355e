/*
 * Contract for the welfare screen: an index request returning WelfareBean, a code submission and a
 * phone-charge request, all posted as JSON.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.WelfareBean;

import io.reactivex.Observable;

public interface WelfareFragmentContract {
    interface View extends IView {
        void postWriteCodeSucceed();

        void postWelfareIndexSucceed(WelfareBean welfareBean);
    }

    interface Model extends IModel {
        /**
         * Has no matching view callback. This call and postWriteCode return HttpResult with no
         * payload type.
         */
        Observable<HttpResult> postDoTelePhoneCharges(String json);

        Observable<HttpResult<WelfareBean>> postWelfareIndex(String json);

        Observable<HttpResult> postWriteCode(String json);
    }

}
