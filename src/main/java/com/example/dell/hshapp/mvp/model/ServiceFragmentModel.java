/*
 * Starts payments for the service fragment in two ways. payWeChat forwards the request parameters
 * and uid to the HTTP API and returns its stream. payAliPay wraps the Alipay SDK's PayTask in an
 * Observable, so the payment call only starts when someone subscribes.
 */
package com.example.dell.hshapp.mvp.model;

import com.alipay.sdk.app.PayTask;
import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.kits.ActivityManager;
import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.PayResult;
import com.example.dell.hshapp.mvp.model.api.response.WeChatPayBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ServiceFragmentModel extends BaseModel implements ServiceFragmentContract.Model {

    @Inject
    public ServiceFragmentModel() {
    }

    @Override
    public Observable<WeChatPayBean> payWeChat(Map<String, String> params, String uid) {
        return Api.getResponseInfoAPI().postWeChatPay(params, uid);
    }

    /**
     * Each subscription builds a new PayTask on the activity that ActivityManager returns at that
     * moment and calls payV2 with the order string. It then emits one PayResult built from the
     * returned map.
     */
    @Override
    public Observable<PayResult> payAliPay(String orderInfo) {
        return Observable.create(emitter -> {
            PayTask alipay = new PayTask(ActivityManager.getInstance().getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(new PayResult(result));
        });
    }
}
