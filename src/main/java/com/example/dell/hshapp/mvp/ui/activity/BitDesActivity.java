/*
 * Shows the user's coin balance and its description, and switches a container between two detail
 * lists with two tabs. initData sets up the title bar and tabs, puts up the first list with
 * switchTab(0), and asks the presenter for the balance. The presenter answers in
 * postMyDragonCoinSucceed, which fills the two text views and stores the rule list. The rules
 * button builds BitRulesDialog from that stored list, so it does nothing until the response has
 * arrived. Tab selection runs through switchTab, which tracks the shown fragment in
 * currentFragment and creates each list fragment only once.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerBitDesComponent;
import com.example.dell.hshapp.injector.module.BitDesModule;
import com.example.dell.hshapp.kits.FragmentUtils;
import com.example.dell.hshapp.mvp.contract.BitDesContract;
import com.example.dell.hshapp.mvp.model.api.response.MyDragonCoinBean;
import com.example.dell.hshapp.mvp.presenter.BitDesPresenter;
import com.example.dell.hshapp.mvp.ui.fragment.BitDealFragment;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.BitRulesDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

/**
 * <p>描述：我持有的万享币说明</p>
 *     <p>1.展示万享币数量、万享币说明与获取规则<br></p>
 *     <p>2.收入与支出两个标签页切换明细列表<br></p>
 */
public class BitDesActivity extends BaseActivity<BitDesPresenter> implements BitDesContract.View, TabLayout.OnTabSelectedListener {

    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_bit_num)
    AppCompatTextView tvBitNum;
    @BindView(R.id.tv_bit_des)
    AppCompatTextView tvBitDes;
    @BindView(R.id.tl_bit)
    TabLayout tlBit;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Fragment now in flContainer. It is passed to FragmentUtils.switchContent as the one being
     * replaced and is set to that call's return value on every switch.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    /**
     * Each list fragment is created the first time its tab is chosen and reused after that. The
     * income list is built with getInstance(1) and the expenditure list with getInstance(2).
     */
    private BitDealFragment incomeBitDealFragment;
    private BitDealFragment expendBitDealFragment;
    /**
     * Null until postMyDragonCoinSucceed runs; read only by showRules.
     */
    private List<String> bitRuleList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bit_des;
    }

    @Override
    protected void initInjector() {
        DaggerBitDesComponent
                .builder()
                .applicationComponent(getAppComponent())
                .bitDesModule(new BitDesModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("万享币");
        ibRightButton.setVisibility(View.GONE);
        tvRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setText("获取规则");
        tvRightButton.setTextSize(15f);
        tvRightButton.setTextColor(ContextCompat.getColor(this,R.color.main_red));
        fragmentManager = getSupportFragmentManager();
        tlBit.addTab(tlBit.newTab().setText("万享币收入"));
        tlBit.addTab(tlBit.newTab().setText("万享币支出"));
        setIndicator(this, tlBit, 30, 30);
        // Opens on the first tab explicitly, so the income list is in the container before any tab
        // event arrives.
        switchTab(0);
        // The reply comes back through postMyDragonCoinSucceed.
        mPresenter.postMyDragonCoin();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();
        tlBit.addOnTabSelectedListener(this);
        // Both click streams are composed with bindLifecycle so they end with the activity's
        // lifecycle; the back arrow leaves through Router.pop.
        RxView.clicks(ibLeftButton).compose(bindLifecycle()).subscribe(o -> Router.pop(BitDesActivity.this));
        RxView.clicks(tvRightButton).compose(bindLifecycle()).subscribe(o -> showRules());
    }

    private void showRules() {
        // A tap before the response arrives, or a response with no rules, returns here instead of
        // building an empty dialog.
        if (bitRuleList == null || bitRuleList.size() == 0) {
            return;
        }
        new BitRulesDialog(this, bitRuleList);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switchTab(tab.getPosition());
    }

    /**
     * Positions 0 and 1 follow the order the tabs were added in initData; any other position
     * leaves the container unchanged. Going back to a tab already visited hands the same fragment
     * instance to switchContent.
     */
    private void switchTab(int position) {
        switch (position) {
            case 0:
                if (incomeBitDealFragment == null) {
                    incomeBitDealFragment = BitDealFragment.getInstance(1);
                }
                currentFragment = FragmentUtils.switchContent(fragmentManager, currentFragment, incomeBitDealFragment, flContainer.getId(), position, false);
                break;
            case 1:
                if (expendBitDealFragment == null) {
                    expendBitDealFragment = BitDealFragment.getInstance(2);
                }
                currentFragment = FragmentUtils.switchContent(fragmentManager, currentFragment, expendBitDealFragment, flContainer.getId(), position, false);
                break;
            default:
                break;
        }
    }

    /**
     * Unselecting and reselecting need no work, so tapping the current tab again does not reload
     * its list.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void postMyDragonCoinSucceed(MyDragonCoinBean bean) {
        tvBitNum.setText(bean.getVm_money());
        tvBitDes.setText(bean.getIntroduce());
        // Kept for showRules and replaced each time a balance response is handled.
        bitRuleList = bean.getGet_rule();
    }
}
