/*
 * Sends two profile-editing requests through the injected model and reports the outcome to the
 * view. Each chain subscribes on the io scheduler and shows the loading indicator on the main
 * thread at subscription. It delivers results on the main thread, hides the indicator when the
 * stream ends for any reason and is bound to the view's lifecycle. Success handlers still check
 * the server's result code, so a completed request can end in a toast instead of a success
 * callback.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class EditPersonalDataPresenter extends BasePresenter<EditPersonalDataContract.View, EditPersonalDataContract.Model> {
    @Inject
    public EditPersonalDataPresenter(EditPersonalDataContract.View rootView, EditPersonalDataContract.Model model) {
        super(rootView, model);
    }


    public void postUploadPortrait(String bitmapPath) {
        // The part is named "up" and carries bitmapPath as its filename, with an image/jpg body
        // built from the string that Kits.BitmapUtils.BitmapPath2StrByBase64 returns for that
        // path.
        MultipartBody.Part portraitPart = MultipartBody.Part.createFormData(
                "up",
                bitmapPath,
                RequestBody.create(MediaType.parse("image/jpg"), Kits.BitmapUtils.BitmapPath2StrByBase64(bitmapPath))
        );
        // The user id travels as a separate plain form field beside the image part.
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", getUid());

        mModel.postUploadPortrait(portraitPart, uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<UploadPortraitBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        L.e(error.getMessage());
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(UploadPortraitBean bean) {
                        L.e(bean.getSave_name());
                        // Here the result code is compared as an int: 1 passes the saved name to
                        // the view, and any other value shows the server's message.
                        if (bean.getResult() == 1) {
                            mRootView.postUploadPortraitSucceed(bean.getSave_name());
                        } else {
                            mRootView.showToast(bean.getMsg());
                        }
                    }
                });


    }

    public void postHandleEditPersonalMaterial(String username, String sightml) {
        // The base map for the action is extended with the two fields and then encrypted as a
        // whole by getAESString before sending.
        Map<String, Object> params = getParamsMap("handleEditPersonalMaterial");
        params.put("username", username);
        params.put("sightml", sightml);

        mModel.postHandleEditPersonalMaterial(getAESString(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<HttpResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(HttpResult data) {
                        // HttpResult carries its result as a string, so only "1" counts as
                        // success.
                        if ("1".equals(data.getResult())) {
                            mRootView.postHandleEditPersonalMaterialSucceed();
                        } else {
                            mRootView.showToast(data.getMsg());
                        }
                    }
                });

    }


}
