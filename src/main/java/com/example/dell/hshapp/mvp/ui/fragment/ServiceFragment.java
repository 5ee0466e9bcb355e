/*
 * Shows the service tab as a web page and lets that page start payments. The page path in url is
 * joined to ApiPath.BASE_URL together with the uid from the presenter. The page calls back through
 * the android_interface JavaScript bridge, and payAliPay passes the order straight to the
 * presenter. paySucceed, part of the view contract, shows a toast and reloads the page. A load
 * error reveals the error panel, and tapping the panel hides it and reloads. The back key steps
 * through the page history first and switches MainActivity to tab 0 only when no history is left.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.ApiPath;
import com.example.dell.hshapp.base.BaseLazyFragment;
import com.example.dell.hshapp.injector.component.DaggerServiceFragmentComponent;
import com.example.dell.hshapp.injector.module.ServiceFragmentModule;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;
import com.example.dell.hshapp.mvp.presenter.ServiceFragmentPresenter;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.widget.ProgressWebView;

/**
 * 服务 Tab: 显示服务器上的服务页面(路径相对于接口地址, 附带 uid), 页面通过 android_interface 发起支付
 */
public class ServiceFragment extends BaseLazyFragment<ServiceFragmentPresenter> implements ServiceFragmentContract.View {
    @BindView(R.id.pwv_service)
    ProgressWebView pwvService;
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
    @BindView(R.id.ll_loading_error)
    LinearLayout llLoadingError;
    @BindView(R.id.rl_loading_error)
    RelativeLayout rlLoadingError;

    // 当前页面路径, 页面未创建时先记下, 创建后加载
    private String url = "Mobile/District/myDistrict";

    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initInjector() {
        DaggerServiceFragmentComponent
                .builder()
                .applicationComponent(getAppComponent())
                .serviceFragmentModule(new ServiceFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("服务");
        ibLeftButton.setVisibility(View.GONE);
        ibRightButton.setVisibility(View.GONE);
        // Registers this fragment as android_interface, so page scripts can call the two methods
        // marked @JavascriptInterface: setOrderType and payAliPay.
        pwvService.addJavascriptInterface(this, "android_interface");
        // Replaces the client set in ProgressWebView's constructor with a subclass of the same
        // client, so links still open in this view while load errors also show the error panel.
        pwvService.setWebViewClient(new ProgressWebView.MyWebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                llLoadingError.setVisibility(View.VISIBLE);
            }
        });
        // Loads whatever path url holds now, including one passed to setUrl before the view
        // existed.
        loadUrl();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 加载失败时点击重试
        rlLoadingError.setOnClickListener(v -> {
            llLoadingError.setVisibility(View.GONE);
            pwvService.reload();
        });
    }

    public void setUrl(String url) {
        this.url = url;
        // pwvService is null until the view is bound; until then the path is only stored, and
        // initData loads it later.
        if (pwvService != null) loadUrl();
    }

    private void loadUrl() {
        // Hides any error panel left from an earlier failure before the new load starts.
        llLoadingError.setVisibility(View.GONE);
        String uid = mPresenter.getUid();
        // The uid is joined with & when the path already has a query and with ? otherwise. For
        // example, with uid 5 the path Mobile/District/myDistrict ends in myDistrict?uid=5, and
        // a?x=1 becomes a?x=1&uid=5.
        pwvService.loadUrl(ApiPath.BASE_URL + url + (url.contains("?") ? "&uid=" : "?uid=") + uid);
    }

    /**
     * 返回键: 先在页面内后退, 没有可后退的页面时回到首页
     */
    public void onKeyBack() {
        // With no bound WebView, or no page history left, back goes straight to tab 0.
        if (pwvService != null && pwvService.canGoBack()) {
            pwvService.goBack();
        } else {
            ((MainActivity) getActivity()).changeTab(0);
        }
    }

    @Override
    public void paySucceed() {
        showToast("支付成功");
        // Reloads the current page so it is fetched again after the payment.
        pwvService.reload();
    }

    @JavascriptInterface
    @Override
    public void setOrderType(String orderType) {
        // Only logs the value; nothing else is done with it.
        L.e(TAG, "orderType::" + orderType);
    }

    @JavascriptInterface
    @Override
    public void payAliPay(String orderNo, String payAmount, String body, String paySubject) {
        // Page script calls this on the WebView's JavaScript bridge thread, not the main thread;
        // the four strings go to the presenter unchanged.
        mPresenter.payAliPay(orderNo, payAmount, body, paySubject);
    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView together with the fragment's view, before the base class tears the
        // view down.
        if (pwvService != null) pwvService.destroy();
        super.onDestroyView();
    }
}
