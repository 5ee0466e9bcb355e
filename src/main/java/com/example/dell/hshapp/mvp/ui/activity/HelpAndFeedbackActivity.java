/*
 * Shows the help-and-feedback screen: a title bar and three tappable rows. initData hides the
 * right title button and sets the title. initListener subscribes to clicks on each row, bound to
 * the lifecycle. The question row opens ActivityWebActivity with a title under SKIP_TAG and an
 * address built from ApiPath.BASE_URL under SKIP_DATA_TAG. The feedback row opens
 * FeedbackActivity, and the customer-service row opens a VerifyDialog whose confirm button hands a
 * number to the system dialer.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.ApiPath;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.VerifyDialog;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * description：帮助与反馈
 */
public class HelpAndFeedbackActivity extends BaseActivity {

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
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.iv_question_arrow)
    ImageView ivQuestionArrow;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.tv_mine_about_us)
    TextView tvMineAboutUs;
    @BindView(R.id.iv_customer_service_arrow)
    ImageView ivCustomerServiceArrow;
    @BindView(R.id.rl_customer_service)
    RelativeLayout rlCustomerService;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_feedback_arrow)
    ImageView ivFeedbackArrow;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;

    /**
     * Nothing is injected here; every action on this screen is plain navigation or a dialog.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        // The @BindView fields are bound from this layout, so each of those ids must exist in it
        // or binding fails when the screen opens.
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The shared title bar has a right-side button that this screen does not use.
        ibRightButton.setVisibility(View.GONE);
        tvTitle.setText("帮助与反馈");
    }

    @Override
    protected void initListener() {
        // Runs the base class's listener setup first, then adds this screen's four click handlers
        // below.
        super.initListener();

        // 返回
        RxView.clicks(ibLeftButton)
                .compose(bindLifecycle())
                .subscribe(o -> Router.pop(this));

        // 常见问题
        RxView.clicks(rlQuestion)
                .compose(bindLifecycle())
                .subscribe(o -> Router.newIntent(getActivity())
                        .to(ActivityWebActivity.class)
                        .putString("SKIP_TAG","常见问题")
                        .putString("SKIP_DATA_TAG",ApiPath.BASE_URL + "mobile/about/problem")
                        .launch());

        // 联系客服
        RxView.clicks(rlCustomerService)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    // A new dialog is built on every click; nothing is kept between clicks.
                    showContactTheCustomerServicePop();
                });

        // 反馈
        RxView.clicks(rlFeedback)
                .compose(bindLifecycle())
                .subscribe(o -> Router.newIntent(getActivity())
                        .to(FeedbackActivity.class)
                        .launch());
    }

    /**
     * 联系客服弹框
     */
    private void showContactTheCustomerServicePop() {
        // The dialog shows the number as readable text, while the confirm callback passes bare
        // digits that go into the tel: URI.
        final VerifyDialog dialog = new VerifyDialog(this);
        dialog.setTitle("联系客服");
        dialog.setContent("客服电话: 400-000-0000");
        dialog.setBtnVerifyText("呼叫");
        dialog.setOnVerifyClickListener(() -> {
            callPhone("4000000000");
        });
        dialog.show();
    }

    /**
     * 跳转到拨号界面，同时传递电话号码
     *
     * @param phoneNum 电话号码
     */
    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still presses
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The tel: scheme makes the dialer treat the text as a phone number, e.g. digits 123
        // become tel:123.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
