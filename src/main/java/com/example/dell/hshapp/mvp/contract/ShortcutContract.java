/*
 * Contract for a shortcut entry. It reads lock keys from the database by uid and hands the view
 * LockBean message beans, the callback type MainContract also uses.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;

import io.reactivex.Observable;

import java.util.List;

public interface ShortcutContract {

    interface View extends IView {
        void postLockMessageSucceed(List<LockBean.MsgBean> msgBeans);
    }

    interface Model extends IModel {
        Observable<List<LockKeyBean>> getLockMessageOffline(String uid);
    }
}
