/*
 * Loads a list of DragonCoinBean for a fragment. postDragonCoinList adds the given type to the
 * parameter map tagged dragonCoinList, passes the result of getAESString to the model, and reports
 * either the list or the error message to the view. Unlike AboutUsPresenter and BitDesPresenter,
 * it shows no loading indicator and calls no subscribeOn; it only observes results on the main
 * thread.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.DragonCoinBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class BitDealFragmentPresenter extends BasePresenter<BitDealFragmentContract.View, BitDealFragmentContract.Model> {
    @Inject
    public BitDealFragmentPresenter(BitDealFragmentContract.View rootView, BitDealFragmentContract.Model model) {
        super(rootView, model);
    }

    public void postDragonCoinList(int type) {
        Map<String, Object> paramsMap = getParamsMap("dragonCoinList");
        // Map.put replaces any type entry already in the map; for example, postDragonCoinList(2)
        // sends the dragonCoinList map with type mapped to 2.
        paramsMap.put("type", type);
        mModel.postDragonCoinList(getAESString(paramsMap))
                .compose(new DefaultTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<List<DragonCoinBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The message goes both to L.e and to the view's postDragonCoinListFail,
                        // so the view handles the failure itself rather than getting a toast.
                        L.e(error.getMessage());
                        mRootView.postDragonCoinListFail(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(List<DragonCoinBean> data) {
                        mRootView.postDragonCoinListSucceed(data);
                    }
                });
    }
}
