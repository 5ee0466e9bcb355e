/*
 * Runs the withdrawal screen: it shows the user's balance and a three-column grid of fixed
 * amounts, lets the user pick one amount within the balance, and submits it with the typed account
 * and real name. initData sets up the grid and asks the presenter for the balance and amount list.
 * postPutForwardSucceed stores that list in withdrawDepositList, which the adapter, the click
 * handler and the submit step all share. The submit button is enabled only while both text fields
 * are non-empty and one amount is selected, and a successful withdrawal returns RESULT_OK.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerWithdrawDepositComponent;
import com.example.dell.hshapp.injector.module.WithdrawDepositModule;
import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;
import com.example.dell.hshapp.mvp.model.api.response.PutForwardBean;
import com.example.dell.hshapp.mvp.model.api.response.RechargeAmountBean;
import com.example.dell.hshapp.mvp.presenter.WithdrawDepositPresenter;
import com.example.dell.hshapp.mvp.ui.adapter.WithdrawDepositAdapter;
import com.example.dell.hshapp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawDepositActivity extends BaseActivity<WithdrawDepositPresenter> implements WithdrawDepositContract.View, WithdrawDepositAdapter.OnItemClickListener {
    public static final int WITHDRAW_DEPOSIT = 666;
    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_alipay)
    EditText etAlipay;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.rv_withdraw_deposit)
    RecyclerView rvWithdrawDeposit;
    @BindView(R.id.btn_withdraw_deposit)
    Button btnWithdrawDeposit;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;

    private WithdrawDepositAdapter withdrawDepositAdapter;
    /**
     * Balance in display units, i.e. the presenter's user_money divided by 100.
     */
    private double userMoney;
    /**
     * Latest result of the two-field check wired up in initListener.
     */
    private boolean realNameAndAlipayIsOK;
    /**
     * Null until the presenter's reply arrives; an item whose is_selete is 1 is the chosen amount.
     */
    private List<RechargeAmountBean> withdrawDepositList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        ibRightButton.setVisibility(View.GONE);
        tvTitle.setText("提现");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvWithdrawDeposit.setLayoutManager(gridLayoutManager);
        // The adapter starts with the still-null list and gets real data through setData when
        // postPutForwardSucceed runs.
        withdrawDepositAdapter = new WithdrawDepositAdapter(this, withdrawDepositList);
        rvWithdrawDeposit.setAdapter(withdrawDepositAdapter);

        mPresenter.postPutForward();

    }

    @Override
    protected void initListener() {
        super.initListener();

        RxView.clicks(ibLeftButton)
                .compose(bindLifecycle())
                .subscribe(o -> Router.pop(this));

        withdrawDepositAdapter.setOnItemClickListener(this);

        RxView.clicks(btnWithdrawDeposit)
                .compose(bindLifecycle())
                .subscribe(o -> aliputForward());

        // RxBinding emits each field's current text on subscribe, so the check runs at once and
        // again on every edit; the text is not trimmed here, so spaces alone count as filled.
        Observable
                .combineLatest(RxTextView.textChanges(etRealName),
                        RxTextView.textChanges(etAlipay),
                        (realName, alipay) -> {
                            return realName.length() != 0 && alipay.length() != 0;
                        })
                .compose(bindLifecycle())
                .subscribe(bothFilled -> {
                    this.realNameAndAlipayIsOK = bothFilled;
                    changeBtnState();
                });

    }

    private void aliputForward() {
        String alipay = etAlipay.getText().toString().trim();
        String realName = etRealName.getText().toString().trim();

        // Stays 0 if no item is selected; otherwise the first selected amount is sent.
        long money = 0;

        for (RechargeAmountBean rechargeAmountBean : withdrawDepositList) {
            if (rechargeAmountBean.getIs_selete() == 1) {
                money = rechargeAmountBean.getMoney();
                break;
            }
        }
        mPresenter.postAliputForward(alipay, realName, money);
    }

    @Override
    protected void initInjector() {
        DaggerWithdrawDepositComponent
                .builder()
                .applicationComponent(getAppComponent())
                .withdrawDepositModule(new WithdrawDepositModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void postPutForwardSucceed(PutForwardBean putForwardBean) {
        // The cast comes before the division so the cents survive, e.g. 12345 gives 123.45, shown
        // as "¥ 123.45" with two fixed decimals.
        userMoney = (double) putForwardBean.getUser_money() / 100;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvMyMoney.setText("\u00a5 " + decimalFormat.format(userMoney));
        withdrawDepositList = putForwardBean.getMoney_list();
        withdrawDepositAdapter.setData(withdrawDepositList);
    }

    @Override
    public void postAliputForwardSucceed() {
        showToast("提现成功!");
        // RESULT_OK tells the calling screen the withdrawal went through before this screen is
        // popped.
        setResult(RESULT_OK);
        Router.pop(this);
    }

    @Override
    public void onItemClick(int position) {
        RechargeAmountBean rechargeAmountBean = withdrawDepositList.get(position);

        // Tapping an already selected amount does nothing, so a selection can be moved but not
        // cleared.
        if (rechargeAmountBean.getIs_selete() != 1) {
            // The item's amount is compared directly with userMoney; with a balance of 123.45, an
            // item of 100 is selectable while 200 shows the insufficient-balance toast.
            if (rechargeAmountBean.getMoney() <= userMoney) {
                int size = withdrawDepositList.size();
                // Clearing every other item leaves exactly one is_selete of 1, which aliputForward
                // and changeBtnState depend on.
                for (int i = 0; i < size; i++) {
                    if (position != i){
                        withdrawDepositList.get(i).setIs_selete(0);
                    }
                }
                withdrawDepositList.get(position).setIs_selete(1);
                withdrawDepositAdapter.setData(withdrawDepositList);
                changeBtnState();
            } else {
                showToast("余额不足!");
            }
        }
    }

    private void changeBtnState() {
        // Before the list arrives, the button keeps whatever enabled state it already has.
        if (withdrawDepositList != null) {
            boolean enable = false;

            boolean anyIsSelect = false;
            for (RechargeAmountBean rechargeAmountBean : withdrawDepositList) {
                if (rechargeAmountBean.getIs_selete() == 1) {
                    anyIsSelect = true;
                    break;
                }
            }

            if (realNameAndAlipayIsOK && anyIsSelect) {
                enable = true;
            }

            btnWithdrawDeposit.setEnabled(enable);
        }
    }
}
