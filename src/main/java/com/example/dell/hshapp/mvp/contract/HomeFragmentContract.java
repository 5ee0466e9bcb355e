/*
 * Contract for the home screen, covering news categories and timed gold rewards. Categories come
 * from the server as HttpResult lists requested by JSON post, and can be stored to and read back
 * from a local database. The time-interval calls ask whether a period's gold has been claimed, and
 * claim it.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.TimeIntervalBean;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface HomeFragmentContract {

    interface Model extends IModel {
        /**
         * Takes the request as a string and returns TimeIntervalBean, as the receive call does.
         */
        Observable<HttpResult<TimeIntervalBean>> postUserTimeInterval(String json);

        Observable<HttpResult<TimeIntervalBean>> postUserReceiveTimeInterval(String json);

        Observable<HttpResult> postUserCustomCategory(String json);

        Observable<HttpResult<ArrayList<NewsCategoryBean>>> getNewsCategory(String json);

        /**
         * Returns nothing, so callers cannot observe when the write finishes.
         */
        void putNewsCategoryToDB(ArrayList<NewsCategoryBean> categoryBeans);

        /**
         * The database read emits a List, while the network call and the view use ArrayList.
         */
        Observable<List<NewsCategoryBean>> getNewsCategoryFromDB();
    }


    interface View extends IView {
        void getNewsCategorySucceed(ArrayList<NewsCategoryBean> categoryBeans);

        void userTimeIntervalHasReceive(); //用户该时段的金币已领取

        void userTimeIntervalNotReceive(Integer goldNum); //用户该时段的金币还有领取

        void timeFrame(String timeFrame);

        void postUserReceiveTimeIntervalSucceed(Integer goldNum);

        void timeFrameFinish();
    }
}
