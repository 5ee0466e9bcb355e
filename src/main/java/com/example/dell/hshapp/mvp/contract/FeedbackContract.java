/*
 * Contract for sending feedback as a list of multipart parts. The reply reuses UploadPortraitBean,
 * and the view gets a success callback with no argument.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface FeedbackContract {
    interface View extends IView {
        void postCreateFeedbackSucceed();
    }

    interface Model extends IModel {
        Observable<UploadPortraitBean> postCreateFeedback(List<MultipartBody.Part> list);
    }
}
