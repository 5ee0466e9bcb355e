/*
 * Validates user feedback and uploads it as a multipart request through the injected model.
 * postCreateFeedback rejects short text locally and assembles the form parts. It then subscribes
 * with the loading indicator shown on the main thread and results observed there. A result code of
 * 1 tells the view the feedback was created, and anything else shows the server message.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.FeedbackContract;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View, FeedbackContract.Model> {
    @Inject
    public FeedbackPresenter(FeedbackContract.View rootView, FeedbackContract.Model model) {
        super(rootView, model);
    }


    /**
     * feedbackContent, tel and imagePaths must be non-null, since their length or size is read
     * directly.
     */
    public void postCreateFeedback(String feedbackContent, String tel, ArrayList<String> imagePaths) {
        // Text under 10 characters, for example 9, triggers a toast and returns before any part is
        // built or request sent.
        if (feedbackContent.length() < 10) {
            mRootView.showToast("请填写您的宝贵意见并不少于10个字！");
            return;
        }
        List<MultipartBody.Part> params = new ArrayList<>();
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", getUid());
        MultipartBody.Part feedback_content = MultipartBody.Part.createFormData("feedback_content", feedbackContent);
        params.add(uid);
        params.add(feedback_content);
        // An empty tel adds no field at all rather than an empty one.
        if (tel.length() > 0) {
            params.add(MultipartBody.Part.createFormData("tel", tel));
        }
        if (imagePaths.size() > 0) {
            for (String path : imagePaths) {
                // Each image becomes its own part under the shared name "up[]", with its path as
                // the filename; two paths give two parts after uid and feedback_content.
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData(
                        "up[]",
                        path,
                        RequestBody.create(MediaType.parse("image/jpg"), Kits.BitmapUtils.BitmapPath2StrByBase64(path))
                );
                params.add(imagePart);
            }
        }
        mModel.postCreateFeedback(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<UploadPortraitBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Network failures are only logged, and the user sees no toast here.
                        L.e(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(UploadPortraitBean bean) {
                        if (bean.getResult() == 1) {
                            mRootView.postCreateFeedbackSucceed();
                        } else {
                            mRootView.showToast(bean.getMsg());
                        }
                    }
                });


    }


}
