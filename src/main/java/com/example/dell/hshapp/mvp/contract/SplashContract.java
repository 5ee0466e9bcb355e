/*
 * Contract for the splash screen. The model fetches a picture by JSON post, reads offline lock
 * keys by uid, and uploads an open-door log built from a key-value map. The view gets the picture
 * and the lock messages.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.example.dell.hshapp.mvp.model.dao.PicBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SplashContract {

    interface View extends IView {
        void postPicSucceed(PicBean picBean);

        void postLockMessageSucceed(List<LockBean.MsgBean> msgBeans);
    }

    interface Model extends IModel {
        Observable<HttpResult<PicBean>> postPic(String json);

        /**
         * Offline lock data is read from the database by uid.
         */
        Observable<List<LockKeyBean>> getLockMessageOffline(String uid);

        /**
         * The log reply reuses UploadPortraitBean, as in MainContract.
         */
        Observable<UploadPortraitBean> postOpenDoorLog(Map<String, Object> map);
    }
}
