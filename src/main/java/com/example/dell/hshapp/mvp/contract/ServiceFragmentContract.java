/*
 * Contract for paying for a service with WeChat Pay or Alipay.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.PayResult;
import com.example.dell.hshapp.mvp.model.api.response.WeChatPayBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ServiceFragmentContract {
    interface View extends IView {

        void paySucceed();

        void setOrderType(String orderType);

        /**
         * Gets the order number, amount, body and subject as separate strings, while the model's
         * payAliPay takes one order string.
         */
        void payAliPay(String orderNo, String payAmount, String body, String paySubject);
    }

    interface Model extends IModel {
        /**
         * WeChat takes a parameter map plus the order number.
         */
        Observable<WeChatPayBean> payWeChat(Map<String, String> map, String orderNo);

        /**
         * The Alipay payment needs only the order string.
         */
        Observable<PayResult> payAliPay(String orderInfo);
    }
}
