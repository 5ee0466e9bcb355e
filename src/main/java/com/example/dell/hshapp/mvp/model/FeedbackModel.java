/*
 * Sends feedback as a multipart request through the plain API client and returns its
 * UploadPortraitBean reply unchanged.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.FeedbackContract;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {

    @Inject
    public FeedbackModel() {
    }

    @Override
    public Observable<UploadPortraitBean> postCreateFeedback(List<MultipartBody.Part> parts) {
        // The list is passed through as is, so the caller must assemble every part of the
        // multipart body.
        return Api.getResponseInfoAPI().postCreateFeedback(parts);
    }
}
