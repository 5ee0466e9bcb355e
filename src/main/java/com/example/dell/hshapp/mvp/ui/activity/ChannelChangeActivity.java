/*
 * Shows news channels from the launching intent in a four-column grid whose items can be dragged
 * to reorder them, then hands the list back to the caller. The list arrives as a Serializable
 * under "SKIP_TAG", and the adapter and drag callback work on that same list object. The close
 * button and the back key both go through returnResult, which puts the list back under the same
 * key with RESULT_OK and finishes with a custom exit animation.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.widget.ImageButton;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;
import com.example.dell.hshapp.mvp.ui.ItemDecoration.ChannelItemDecoration;
import com.example.dell.hshapp.mvp.ui.ItemTouchHelper.ItemDragCallback;
import com.example.dell.hshapp.mvp.ui.adapter.ChannelAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;

/**
 * <p>描述：新闻频道切换 Activity</p>
 *     <p>1.频道列表可拖动排序<br></p>
 *     <p>2.点击关闭按钮或返回键 带回频道数据并关闭页面<br></p>
 */
public class ChannelChangeActivity extends BaseActivity {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    private ArrayList<NewsCategoryBean> newsCategoryBeanArrayList;
    private ChannelAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_change;
    }

    /**
     * No dependency injection is done; this activity has no presenter.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        newsCategoryBeanArrayList = (ArrayList<NewsCategoryBean>) getIntent().getExtras().getSerializable("SKIP_TAG");
        // Without a list the grid is never set up, and closing then sends null back under the key.
        if (newsCategoryBeanArrayList == null) {
            return;
        }
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        //设置网格布局
        rvChannel.setLayoutManager(manager);
        //设置动画数据
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setMoveDuration(200);//动画时间
        animator.setRemoveDuration(0);
        rvChannel.setItemAnimator(animator);
        //设置列表间隔
        ChannelItemDecoration channelItemDecoration = new ChannelItemDecoration(Kits.Dimens.dpToPxInt(context, 10), Kits.Dimens.dpToPxInt(context, 15));
        rvChannel.addItemDecoration(channelItemDecoration);

        mAdapter = new ChannelAdapter(this, newsCategoryBeanArrayList);
        rvChannel.setAdapter(mAdapter);
        // The drag callback gets the adapter, and the adapter holds the list from the intent. Any
        // reordering the adapter writes into that list is what returnResult sends back.
        ItemDragCallback callback = new ItemDragCallback(mAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rvChannel);
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxView.clicks(ibClose).compose(bindLifecycle()).subscribe(o -> returnResult());
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so every finish, including the one in returnResult, leaves
        // with these animations.
        overridePendingTransition(R.anim.activity_in_nomal, R.anim.channel_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            // Consuming the back key stops the default handling from finishing without a result.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnResult() {
        Intent intent = getIntent();
        // getExtras returns a copy of the intent's extras, so the changed bundle must be written
        // back with putExtras before setResult.
        Bundle bundle=getIntent().getExtras();
        bundle.putSerializable("SKIP_TAG", newsCategoryBeanArrayList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
