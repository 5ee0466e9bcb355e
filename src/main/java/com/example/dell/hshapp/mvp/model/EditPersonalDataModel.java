/*
 * Routes two personal-data requests to the network layer. The portrait upload sends the image and
 * uid as two multipart parts through the plain API client and returns a bare UploadPortraitBean,
 * while the material edit sends a JSON string through the AES client and returns an untyped
 * HttpResult.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class EditPersonalDataModel extends BaseModel implements EditPersonalDataContract.Model {

    @Inject
    public EditPersonalDataModel() {
    }

    @Override
    public Observable<UploadPortraitBean> postUploadPortrait(MultipartBody.Part img, MultipartBody.Part uid) {
        return Api.getResponseInfoAPI().postUploadPortrait(img, uid);
    }

    @Override
    public Observable<HttpResult> postHandleEditPersonalMaterial(String json) {
        return Api.getAESResponseInfoAPI().postHandleEditPersonalMaterial(json);
    }
}
