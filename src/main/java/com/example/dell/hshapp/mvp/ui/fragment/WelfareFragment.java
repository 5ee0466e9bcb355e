/*
 * Shows a rewards page with a coin count and balance, a newbie task list, a daily task list and a
 * three-column grid of phone top-up amounts. Taps are routed to login, withdrawal, income, sharing
 * or the presenter. initData creates the three adapters that initListener later attaches click
 * handlers to. Each onResumeLazy asks the presenter for postWelfareIndex, and
 * postWelfareIndexSucceed stores the share url, the proportion and both task lists in fields
 * before refilling the lists. onButtonClick and onItemClick read those fields by position, so a
 * position always refers to the last data handed to the adapters.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseLazyFragment;
import com.example.dell.hshapp.injector.component.DaggerWelfareFragmentComponent;
import com.example.dell.hshapp.injector.module.WelfareFragmentModule;
import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.RechargeAmountBean;
import com.example.dell.hshapp.mvp.model.api.response.WelfareBean;
import com.example.dell.hshapp.mvp.presenter.WelfareFragmentPresenter;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.MyIncomeActivity;
import com.example.dell.hshapp.mvp.ui.activity.WithdrawDepositActivity;
import com.example.dell.hshapp.mvp.ui.adapter.WelfareListAdapter;
import com.example.dell.hshapp.mvp.ui.adapter.WithdrawDepositAdapter;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.ConvertProportionDialog;
import com.example.dell.hshapp.widget.EditPopupWindow;
import com.example.dell.hshapp.widget.ShareDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class WelfareFragment extends BaseLazyFragment<WelfareFragmentPresenter> implements WelfareFragmentContract.View, UMShareListener, WelfareListAdapter.OnClickListener, WithdrawDepositAdapter.OnItemClickListener {

    /**
     * Button type codes held as strings in each task's getButton_type(); onButtonClick compares
     * against them in its switch.
     */
    public static final String TO_ACCOMPLISH = "1";// 1 - 去完成
    public static final String FILL_IN = "2";// 2 - 填写
    public static final String TO_SHARE = "3";// 3 - 去分享
    public static final String NO = "4";// 4 - 无
    public static final String NOW_SHARE = "5";// 5 - 立即分享
    public static final String YES_SIGN = "6";// 6 - 已签到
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
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_extract_money)
    TextView tvExtractMoney;
    @BindView(R.id.tv_welfare_new_bie_task)
    TextView tvWelfareNewBieTask;
    @BindView(R.id.rv_welfare_new_bie_task)
    RecyclerView rvWelfareNewBieTask;
    @BindView(R.id.ll_welfare_new_bie_task)
    LinearLayout llWelfareNewBieTask;
    @BindView(R.id.tv_daily_task)
    TextView tvDailyTask;
    @BindView(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @BindView(R.id.ll_daily_task)
    LinearLayout llDailyTask;
    @BindView(R.id.et_tele_phone)
    EditText etTelePhone;
    @BindView(R.id.rv_tele_phone)
    RecyclerView rvTelePhone;
    @BindView(R.id.tv_tele_phone)
    TextView tvTelePhone;
    @BindView(R.id.btn_tele_phone)
    Button btnTelePhone;
    @BindView(R.id.ll_tele_phone)
    LinearLayout llTelePhone;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    Unbinder unbinder;
    /**
     * Two instances of one adapter class, told apart by the Type they are built with. That Type
     * comes back in onButtonClick to pick the list a position belongs to.
     */
    private WelfareListAdapter newBieTaskAdapter, dailyTaskAdapter;
    /**
     * These lists are null until the first postWelfareIndexSucceed. Each refresh replaces them
     * with the server's lists rather than changing them in place.
     */
    private List<WelfareBean.TaskBean> newbieTaskBeanList, dailyTaskBeanList;
    private WithdrawDepositAdapter telePhoneDataAdapter;
    /**
     * Amounts shown in the grid. onItemClick keeps the selection in each bean's is_selete flag,
     * with at most one bean set to 1.
     */
    private List<RechargeAmountBean> telePhoneList;
    private EditPopupWindow editPopupWindow;
    private ShareDialog shareDialog;
    /**
     * Page-wide share link used by the share icon. Null before the first successful load.
     */
    private String shareUrl;// 分享url
    /**
     * Conversion ratio text handed to ConvertProportionDialog. Null before the first successful
     * load.
     */
    private String proportion;

    public static WelfareFragment newInstance() {
        // An empty Bundle is set so getArguments() returns non-null for this fragment.
        WelfareFragment fragment = new WelfareFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so the share library receives the outcome of
        // the platform screen it opened.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        // Dismisses the invite-code popup if it is still showing, so the window does not outlive
        // the fragment. The field is then cleared so a repeated call skips this block.
        if (editPopupWindow != null) {
            if (editPopupWindow.isShowing()) {
                editPopupWindow.dismiss();
            }
            editPopupWindow = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app component and a module holding this view, then injects
        // the fragment, which fills mPresenter.
        DaggerWelfareFragmentComponent
                .builder()
                .applicationComponent(getAppComponent())
                .welfareFragmentModule(new WelfareFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the title text is shown in the title bar; both side buttons are hidden. The
        // adapters are created with the task and amount lists still null, and real rows arrive
        // later through setData.
        tvTitle.setText("福利");
        ibLeftButton.setVisibility(View.GONE);
        ibRightButton.setVisibility(View.GONE);

        // 新手任务
        initNewBieTaskRv();

        // 每日任务
        initDailyTaskRv();

        // 话费
        initTelePhoneRv();
    }

    // 初始化新手任务rv
    private void initNewBieTaskRv() {
        // Nested scrolling is disabled, so this list does not take part in a parent's nested
        // scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWelfareNewBieTask.setLayoutManager(layoutManager);
        rvWelfareNewBieTask.setNestedScrollingEnabled(false);
        newBieTaskAdapter = new WelfareListAdapter(context, newbieTaskBeanList, WelfareListAdapter.Type.NEW_BIE_TASK);
        rvWelfareNewBieTask.setAdapter(newBieTaskAdapter);
    }

    // 初始化每日任务rv
    private void initDailyTaskRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDailyTask.setLayoutManager(layoutManager);
        rvDailyTask.setNestedScrollingEnabled(false);
        dailyTaskAdapter = new WelfareListAdapter(context, dailyTaskBeanList, WelfareListAdapter.Type.DAILY_TASK);
        rvDailyTask.setAdapter(dailyTaskAdapter);
    }

    // 初始化话费rv
    private void initTelePhoneRv() {
        // Three columns per row. For example, five amounts fill one row of three and a second row
        // of two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvTelePhone.setLayoutManager(layoutManager);
        rvTelePhone.setNestedScrollingEnabled(false);
        telePhoneDataAdapter = new WithdrawDepositAdapter(getContext(), telePhoneList);
        rvTelePhone.setAdapter(telePhoneDataAdapter);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Clears focus from the phone field, then reloads the page on every resume. Returning from
        // login, withdrawal or a task therefore shows fresh counts.
        etTelePhone.clearFocus();
        mPresenter.postWelfareIndex();
    }

    // 福利页首页成功
    @Override
    public void postWelfareIndexSucceed(WelfareBean welfareBean) {
        // The fields are assigned first because the three set* helpers read them. The helpers call
        // size() on the task lists and the amount list, so the response must carry non-null lists.
        tvGoldNum.setText(String.valueOf(welfareBean.getGold_num()));
        tvBalance.setText(String.valueOf(welfareBean.getUser_money()));
        shareUrl = welfareBean.getShare_url();
        proportion = welfareBean.getProportion();
        newbieTaskBeanList = welfareBean.getNewbie_task();
        dailyTaskBeanList = welfareBean.getDaily_task();

        setNewbieTaskData();

        setDailyTaskData();

        setTelePhoneData(welfareBean);
    }

    // 新手任务list
    private void setNewbieTaskData() {
        // An empty list hides the whole newbie section. The adapter is still given the empty list
        // so it shows no rows.
        llWelfareNewBieTask.setVisibility(newbieTaskBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        newBieTaskAdapter.setData(newbieTaskBeanList);
    }

    // 每日任务list
    private void setDailyTaskData() {
        // Same rule as the newbie list: the section is hidden when the daily list is empty.
        llDailyTask.setVisibility(dailyTaskBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        dailyTaskAdapter.setData(dailyTaskBeanList);
    }

    // 话费充值list
    private void setTelePhoneData(WelfareBean welfareBean) {
        // A new list replaces the old one on every refresh, so an earlier amount selection is
        // lost and its label cleared. When the server list is empty, the section is hidden and the
        // adapter keeps its previous rows.
        telePhoneList = new ArrayList<>();
        tvTelePhone.setText("");
        if (welfareBean.getTele_phone_list().size() == 0) {
            llTelePhone.setVisibility(View.GONE);
        } else {
            llTelePhone.setVisibility(View.VISIBLE);
            // Each entry must be a decimal integer string. For example, "30" becomes a bean with
            // money 30, while Integer.parseInt throws NumberFormatException for any other text.
            for (String money : welfareBean.getTele_phone_list()) {
                RechargeAmountBean rechargeAmountBean = new RechargeAmountBean();
                rechargeAmountBean.setMoney(Integer.parseInt(money));
                telePhoneList.add(rechargeAmountBean);
            }
            telePhoneDataAdapter.setData(telePhoneList);
        }
    }

    // 填写邀请码成功
    @Override
    public void postWriteCodeSucceed() {
        // Closes the invite-code popup opened by showEditPopupWindow, then reloads the page so the
        // fill-in task and the counts update.
        editPopupWindow.dismiss();
        mPresenter.postWelfareIndex();
    }

    @Override
    protected void initListener() {
        // Every click stream passes through bindLifecycle, so its subscription ends with the
        // fragment's lifecycle. Withdrawal, sharing and top-up each send a logged-out user to
        // login. The conversion dialog does not.
        super.initListener();
        // 提现
        RxView.clicks(tvExtractMoney)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        Router.newIntent(getActivity())
                                .to(WithdrawDepositActivity.class)
                                .launch();
                    } else {
                        toLogin();
                    }
                });
        // 分享领金币
        RxView.clicks(ivShare)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        share(shareUrl);
                    } else {
                        toLogin();
                    }
                });
        // 一键充值
        RxView.clicks(btnTelePhone)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        // Sends the whole amount list, with its selection flags, and the trimmed
                        // phone text. The fragment checks neither of them before the call.
                        mPresenter.postDoTelePhoneCharges(telePhoneList, etTelePhone.getText().toString().trim());
                    } else {
                        toLogin();
                    }
                });
        // 转换比例
        RxView.clicks(tvChange)
                .compose(bindLifecycle())
                .subscribe(o -> new ConvertProportionDialog(getActivity(), proportion));

        // 新手任务列表点击事件
        newBieTaskAdapter.setOnClickListener(this);
        // 每日任务列表点击事件
        dailyTaskAdapter.setOnClickListener(this);
        // 充值列表点击事件
        telePhoneDataAdapter.setOnItemClickListener(this);
    }

    // 跳转我的收入
    private void toMyIncome() {
        // Opens the income page; onButtonClick uses it for the share-income tasks.
        Router.newIntent(getActivity())
                .to(MyIncomeActivity.class)
                .launch();
    }

    private void toLogin() {
        // Opens the login screen. Every login-gated action uses this when the presenter reports no
        // login.
        Router.newIntent(getActivity())
                .to(LoginActivity.class)
                .launch();
    }

    // 弹出填写邀请码弹窗
    private void showEditPopupWindow() {
        // Each call builds a new popup anchored to llContent and replaces the field. onDestroyLazy
        // and postWriteCodeSucceed dismiss whichever popup is current.
        editPopupWindow = new EditPopupWindow(getContext(), llContent);
        editPopupWindow.setOnVerifyClickListener(code -> {
            // An empty code is rejected locally with a toast. The popup stays open and no request
            // is made.
            if (TextUtils.isEmpty(code)) {
                showToast("邀请码不能为空!");
                return;
            }
            mPresenter.postWriteCode(code);
        });
        editPopupWindow.show();
    }

    // 分享
    private void share(String shareUrl) {
        // Wraps the given url as a web link with a fixed title and thumbnail. The ShareDialog gets
        // this fragment as its listener, so one of the result callbacks below dismisses the
        // dialog.
        UMImage image = new UMImage(context, "https://cdn.example/Public/logo2.png");// 网络图片
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("快来！这里的文章好看又能赚钱!");//标题
        web.setThumb(image);  //缩略图
        shareDialog = new ShareDialog(getActivity(), web, this);
    }

    // 分享结果提示
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Success, error and cancel each show a toast and then dismiss the current shareDialog.
        // onStart does nothing.
        showToast("分享成功");
        shareDialog.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast("分享失败");
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast("分享取消");
        shareDialog.dismiss();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    // 任务按钮点击
    @Override
    public void onButtonClick(int position, WelfareListAdapter.Type type) {
        // Logged-out users go to login before any task data is read. A task is then looked up by
        // position in the list matching the adapter's Type.
        if (!mPresenter.hasLogin()) {
            toLogin();
            return;
        }
        String buttonType;// 任务按钮
        String ruleName;// 任务标识
        if (type == WelfareListAdapter.Type.NEW_BIE_TASK) {
            buttonType = newbieTaskBeanList.get(position).getButton_type();
            ruleName = newbieTaskBeanList.get(position).getRule_name();
        } else {
            buttonType = dailyTaskBeanList.get(position).getButton_type();
            ruleName = dailyTaskBeanList.get(position).getRule_name();
        }
        // A task whose rule name is one of the two share-income names opens the income page,
        // whatever its button type.
        if ("首次分享收入".equals(ruleName) || "分享收入".equals(ruleName)) {
            if (mPresenter.hasLogin()) {
                toMyIncome();
            } else {
                toLogin();
            }
            return;
        }
        // Types 1 and 3 both switch the host to tab 0, which needs the host activity to be a
        // MainActivity. Types 4 and 6, and any code not listed, do nothing. For example, a daily
        // task of type "5" at position 2 shares dailyTaskBeanList.get(2).getShare_url().
        switch (buttonType) {
            case TO_ACCOMPLISH:// 1 - 去完成
                ((MainActivity) getActivity()).changeTab(0);
                break;
            case FILL_IN:// 2 - 填写
                showEditPopupWindow();
                break;
            case TO_SHARE:// 3 - 去分享
                ((MainActivity) getActivity()).changeTab(0);
                break;
            case NO:// 4 - 无
                break;
            case NOW_SHARE:// 5 - 立即分享
                // Shares the url of the tapped task in its own list, not the page-wide shareUrl.
                share((type == WelfareListAdapter.Type.NEW_BIE_TASK ? newbieTaskBeanList : dailyTaskBeanList).get(position).getShare_url());
                break;
            case YES_SIGN:// 6 - 已签到
                break;
        }
    }

    // 充值金额点击
    @Override
    public void onItemClick(int position) {
        // Tapping the amount that is already selected does nothing. Otherwise every other flag is
        // cleared, this one is set and its amount is shown. For example, with 10, 30 and 50 and 30
        // selected, tapping position 2 sets 30 to 0 and 50 to 1, shows "50" and pushes the list
        // back to the adapter.
        RechargeAmountBean rechargeAmountBean = telePhoneList.get(position);
        if (rechargeAmountBean.getIs_selete() != 1) {
            int size = telePhoneList.size();
            for (int i = 0; i < size; i++) {
                if (position != i) {
                    telePhoneList.get(i).setIs_selete(0);
                }
            }
            tvTelePhone.setText(String.valueOf(rechargeAmountBean.getMoney()));
            telePhoneList.get(position).setIs_selete(1);
            telePhoneDataAdapter.setData(telePhoneList);
        }
    }
}
