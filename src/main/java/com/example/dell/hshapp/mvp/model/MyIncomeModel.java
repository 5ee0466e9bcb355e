/*
 * Exposes the income screen's four requests as thin pass-throughs to the AES response API: the
 * income summary, the gold and money record lists, and a share reward. Each takes a prepared JSON
 * string and returns the API's Observable unchanged, so request building, subscription and error
 * handling stay with the caller. The model holds no state.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.MyIncomeContract;
import com.example.dell.hshapp.mvp.model.api.response.GoldBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.MoneyBean;
import com.example.dell.hshapp.mvp.model.api.response.MyIncomeBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyIncomeModel extends BaseModel implements MyIncomeContract.Model {

    @Inject
    public MyIncomeModel() {
    }


    @Override
    public Observable<HttpResult<MyIncomeBean>> postMyIncome(String json) {
        return Api.getAESResponseInfoAPI().postMyIncome(json);
    }

    @Override
    public Observable<HttpResult<List<GoldBean>>> postMyIncomeGold(String json) {
        return Api.getAESResponseInfoAPI().postMyIncomeGold(json);
    }

    @Override
    public Observable<HttpResult<List<MoneyBean>>> postMyIncomeMoney(String json) {
        return Api.getAESResponseInfoAPI().postMyIncomeMoney(json);
    }

    @Override
    public Observable<HttpResult<ObtainGoldBean>> postShareMyIncome(String json) {
        return Api.getAESResponseInfoAPI().postShareMyIncome(json);
    }


}
