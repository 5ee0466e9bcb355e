/*
 * Binds each DragonCoinBean into the row layout id the caller passes to the constructor. It writes
 * the name, the vm_num value and the time into the tv_des, tv_money_gold and tv_time text views,
 * so that layout must contain all three ids.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.model.api.response.DragonCoinBean;

import java.util.List;

public class BitDealAdapter extends BaseQuickAdapter<DragonCoinBean, BaseViewHolder> {
    public BitDealAdapter(int layoutResId, @Nullable List<DragonCoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DragonCoinBean dragonCoinBean) {
        baseViewHolder.setText(R.id.tv_des,dragonCoinBean.getName());
        baseViewHolder.setText(R.id.tv_money_gold,dragonCoinBean.getVm_num());
        baseViewHolder.setText(R.id.tv_time,dragonCoinBean.getTime());

    }
}
