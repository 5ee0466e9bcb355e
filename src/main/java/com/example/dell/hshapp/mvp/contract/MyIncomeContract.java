/*
 * Contract for the income screen. It covers a summary request, a share call that returns a gold
 * reward, and two JSON-posted list requests for gold and money records. Each list reports success
 * and failure through its own callbacks.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.GoldBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.MoneyBean;
import com.example.dell.hshapp.mvp.model.api.response.MyIncomeBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyIncomeContract {
    interface View extends IView {
        void postMyIncomeSucceed(MyIncomeBean myIncomeBean);

        /**
         * Share returns ObtainGoldBean, the reward type also used for sign-in and article gold in
         * the other contracts.
         */
        void postShareMyIncomeSucceed(ObtainGoldBean obtainGoldBean);

        void postMyIncomeGoldSucceed(List<GoldBean> goldBeanList);

        void postMyIncomeGoldFail(String message);

        void postMyIncomeMoneySucceed(List<MoneyBean> moneyBeanList);

        void postMyIncomeMoneyFail(String message);
    }

    interface Model extends IModel {
        Observable<HttpResult<MyIncomeBean>> postMyIncome(String json);

        Observable<HttpResult<ObtainGoldBean>> postShareMyIncome(String json);

        Observable<HttpResult<List<GoldBean>>> postMyIncomeGold(String json);

        Observable<HttpResult<List<MoneyBean>>> postMyIncomeMoney(String json);
    }
}
