/*
 * Forwards the welfare fragment's three requests to the AES API client: loading the welfare index,
 * submitting a code and requesting phone-credit charges. Each method passes its JSON string
 * through unchanged and returns the client's stream, with no local state.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.WelfareBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WelfareFragmentModel extends BaseModel implements WelfareFragmentContract.Model {

    @Inject
    public WelfareFragmentModel() {
    }

    @Override
    public Observable<HttpResult<WelfareBean>> postWelfareIndex(String json) {
        return Api.getAESResponseInfoAPI().postWelfareIndex(json);
    }

    /**
     * Returns a raw HttpResult with no type argument, so callers get no typed payload.
     */
    @Override
    public Observable<HttpResult> postWriteCode(String json) {
        return Api.getAESResponseInfoAPI().postWriteCode(json);
    }

    @Override
    public Observable<HttpResult> postDoTelePhoneCharges(String json) {
        return Api.getAESResponseInfoAPI().postDoTelePhoneCharges(json);
    }
}
