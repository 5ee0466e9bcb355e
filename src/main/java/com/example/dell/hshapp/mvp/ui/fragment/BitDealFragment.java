/*
 * Shows a pull-to-refresh vertical list of DragonCoinBean rows, where the kind of list is an int
 * given to getInstance. initData reads that int into type, sets up the RecyclerView and adapter
 * with an empty view that starts switched off, and starts a refresh. Each refresh hides the empty
 * view and asks the presenter for the list of that type. The presenter answers through
 * postDragonCoinListSucceed or postDragonCoinListFail, and both stop the refresh indicator.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseFragment;
import com.example.dell.hshapp.injector.component.DaggerBitDealFragmentComponent;
import com.example.dell.hshapp.injector.module.BitDealFragmentModule;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.DragonCoinBean;
import com.example.dell.hshapp.mvp.presenter.BitDealFragmentPresenter;
import com.example.dell.hshapp.mvp.ui.adapter.BitDealAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BitDealFragment extends BaseFragment<BitDealFragmentPresenter> implements BitDealFragmentContract.View,OnRefreshListener{

    @BindView(R.id.rv_bit)
    RecyclerView rvBit;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;


    private BitDealAdapter bitDealAdapter;
    /**
     * Kind of list to request, taken from the "argument" entry; -1 if that entry is absent.
     */
    private int type;

    /**
     * Stores index under "argument" through setArguments, so the framework keeps it when it
     * re-creates the fragment and initData can read it back.
     */
    public static BitDealFragment getInstance(int index) {
        BitDealFragment fragment = new BitDealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("argument", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInjector() {
        DaggerBitDealFragmentComponent
                .builder()
                .applicationComponent(getAppComponent())
                .bitDealFragmentModule(new BitDealFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bit_deal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type=getArguments().getInt("argument",-1);

        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBit.setLayoutManager(layoutManager);

        List<DragonCoinBean> bitList=new ArrayList<>();
        bitDealAdapter = new BitDealAdapter(R.layout.item_my_income,bitList);

        // The empty view is attached now but kept off, so the blank list shown before the first
        // answer does not show it; postDragonCoinListSucceed turns it on only when the result is
        // empty.
        View empty=View.inflate(getContext(), R.layout.layout_bit_list_empty,null);
        bitDealAdapter.setEmptyView(empty);
        bitDealAdapter.isUseEmpty(false);

        rvBit.setAdapter(bitDealAdapter);

        // Only pull-to-refresh is used; autoRefresh starts the first load through onRefresh
        // without a user gesture.
        slRefresh.setEnableLoadMore(false);
        slRefresh.autoRefresh();

    }

    @Override
    protected void initListener() {
        super.initListener();
        slRefresh.setOnRefreshListener(this);

    }

    @Override
    public void postDragonCoinListFail(String err) {
        L.e(err);
        // finishRefresh(100) ends the indicator after a 100 ms delay and leaves the rows already
        // shown in place.
        slRefresh.finishRefresh(100);

    }

    @Override
    public void postDragonCoinListSucceed(List<DragonCoinBean> list) {
        slRefresh.finishRefresh(100);

        // On an empty list, the old rows are cleared and the empty view is switched on.
        if (list.size() > 0) {
            bitDealAdapter.setNewData(list);
            // Checks against rvBit whether the rows fill the screen and turns the adapter's
            // load-more off if they do not.
            bitDealAdapter.disableLoadMoreIfNotFullPage(rvBit);
        } else {
            bitDealAdapter.setNewData(list);
            bitDealAdapter.isUseEmpty(true);
            bitDealAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The empty view is hidden before the new request so that an earlier empty result does not
        // show during loading.
        bitDealAdapter.isUseEmpty(false);
        bitDealAdapter.notifyDataSetChanged();
        mPresenter.postDragonCoinList(type);

    }

}
