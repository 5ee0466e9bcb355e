/*
 * Contract for the main screen: app update checks, sign-in, news-read checks, district lookup,
 * door-lock keys and opening logs. Lock data comes either from the server as a LockBean by uid or
 * from the database as LockKeyBean rows. The model can also write or delete the stored copy per
 * uid. The view receives lock messages or a separate lockEmpty callback.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.AppVersionUpdateBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.IsUserReadNewsBean;
import com.example.dell.hshapp.mvp.model.api.response.JPushNewsBean;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;
import com.example.dell.hshapp.mvp.model.api.response.UserDistrictIdBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MainContract {

    interface View extends IView {
        void showJPushNewsDialog(JPushNewsBean jPushNewsBean);

        void showUpdateAppPop(AppVersionUpdateBean updateBean);

        /**
         * Sign-in and unlock each have a failure callback with no details, paired with a success
         * callback that takes an ObtainGoldBean.
         */
        void postUnlockSuccessFail();

        void postUserSignFail();

        void postUserSignSucceed(ObtainGoldBean goldBean);

        void postUnlockSuccess(ObtainGoldBean goldBean);

        void postLockMessageSucceed(List<LockBean.MsgBean> msgBeans);

        void lockEmpty();
    }

    interface Model extends IModel {
        Observable<HttpResult<AppVersionUpdateBean>> postAppVersionUpdate(String json);

        Observable<HttpResult<IsUserReadNewsBean>> postIsUserReadNews(String json);

        Observable<HttpResult<UserDistrictIdBean>> postUserDistrictId(String json);

        Observable<HttpResult<ObtainGoldBean>> postUserSign(String json);

        Observable<HttpResult<ObtainGoldBean>> postUnlockSuccess(String json);

        /**
         * Takes the uid itself rather than a JSON string, and emits a LockBean not wrapped in
         * HttpResult.
         */
        Observable<LockBean> postLockMessage(String uid);

        Observable<List<LockKeyBean>> getLockMessageOffline(String uid);

        Observable<UploadPortraitBean> postOpenDoorLog(Map<String, Object> map);

        /**
         * Void write keyed by uid. Callers get no completion signal.
         */
        void lockDataToDB(String lockJson, String uid);

        /**
         * Void delete keyed by uid.
         */
        void deleteLockMessageFromDB(String uid);
    }
}
