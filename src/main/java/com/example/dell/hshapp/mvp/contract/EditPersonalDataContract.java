/*
 * Contract for editing personal data in two requests: the portrait is uploaded as multipart parts,
 * and the edited fields are posted as JSON.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface EditPersonalDataContract {
    interface View extends IView {
        /**
         * Receives only a URL string, though the upload emits a whole UploadPortraitBean.
         */
        void postUploadPortraitSucceed(String url);

        void postHandleEditPersonalMaterialSucceed();
    }

    interface Model extends IModel {
        /**
         * The image and the uid are sent as two separate multipart parts.
         */
        Observable<UploadPortraitBean> postUploadPortrait(
                MultipartBody.Part img, MultipartBody.Part uid);

        /**
         * Returns a raw HttpResult with no payload type, matching the success callback that takes
         * no argument.
         */
        Observable<HttpResult> postHandleEditPersonalMaterial(String json);
    }
}
