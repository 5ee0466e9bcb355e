/*
 * Empty view and model interfaces for the web activity, adding nothing to IView and IModel.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;

public interface ActivityWebContract {

    interface View extends IView {

    }

    interface Model extends IModel {
    }
}
