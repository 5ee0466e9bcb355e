/*
 * Hosts the news tabs, a search entry, a channel-editor entry, a bit entry and a timed gold
 * reward. The category list arrives from the presenter through getNewsCategorySucceed, or comes
 * back from the channel editor through onActivityResult. refreshNews then builds one NewsFragment
 * and one title per shown category into a ViewPager that is linked to the TabLayout. A local
 * broadcast on login change cancels the countdown, reloads the categories and asks again for the
 * reward state. The presenter's reward callbacks switch which of two TextViews is shown. The
 * receiver is registered in initData and unregistered in onDestroyLazy, so those two calls must
 * stay paired.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseLazyFragment;
import com.example.dell.hshapp.injector.component.DaggerHomeFragmentComponent;
import com.example.dell.hshapp.injector.module.HomeFragmentModule;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;
import com.example.dell.hshapp.mvp.presenter.HomeFragmentPresenter;
import com.example.dell.hshapp.mvp.ui.activity.BitDesActivity;
import com.example.dell.hshapp.mvp.ui.activity.ChannelChangeActivity;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsActivity;
import com.example.dell.hshapp.mvp.ui.adapter.NewsFragmentPagerAdapter;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.NewUserDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

public class HomeFragment extends BaseLazyFragment<HomeFragmentPresenter> implements HomeFragmentContract.View, ViewPager.OnPageChangeListener , NewUserDialog.OnClickListener{


    /**
     * Request code for the channel editor opened from ibChannelMenu; onActivityResult acts only on
     * results that carry it.
     */
    public static final int CHANGE_CHANNEL = 233;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_net_error)
    TextView tvNetError;
    @BindView(R.id.tl_news)
    TabLayout tlNews;
    @BindView(R.id.vp_news)
    ViewPager vpNews;
    @BindView(R.id.ib_channel_menu)
    ImageButton ibChannelMenu;
    @BindView(R.id.tv_time_frame)
    TextView tvTimeFrame;
    @BindView(R.id.tv_get_time_frame)
    TextView tvGetTimeFrame;
    @BindView(R.id.ib_bit)
    ImageButton ibBit;


    /**
     * Full category list as last received; refreshNews filters it by is_show only for logged-in
     * users.
     */
    private ArrayList<NewsCategoryBean> newsCategoryBeanList;
    /**
     * fragments and titles are parallel: index i in each is the same tab, and refreshNews clears
     * and refills both together.
     */
    private ArrayList<NewsFragment> fragments;
    private ArrayList<String> titles;
    /**
     * Last selected page, set by onPageSelected and restored after the tabs are rebuilt for a
     * channel edit.
     */
    private int pageSelectPosition;
    private LocalBroadcastManager lbm;
    private LocalBroadCastReceiver localBroadCastReceiver;

    private NewUserDialog newUserDialog;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the channel editor is handled; the edited list returns under the
        // same "SKIP_TAG" key it was sent with.
        if (requestCode == CHANGE_CHANNEL&&resultCode== Activity.RESULT_OK){
            Bundle bundle=data.getExtras();
            //noinspection unchecked
            ArrayList<NewsCategoryBean> editedList= (ArrayList<NewsCategoryBean>) bundle.getSerializable("SKIP_TAG");
            // ArrayList equality compares elements in order, and two nulls are equal. If the list
            // comes back unchanged, the pager is not rebuilt and nothing is sent to the server.
            if (!Objects.equals(newsCategoryBeanList, editedList)){
                newsCategoryBeanList=editedList;

                refreshNews();
                // Returns to the page that was open before the rebuild, jumping there without the
                // scroll animation.
                vpNews.setCurrentItem(pageSelectPosition,false);

                mPresenter.postUserCustomCategory(editedList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initInjector() {
        DaggerHomeFragmentComponent
                .builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initReceiver();
        // The new-user dialog is built only for guests and is not shown here; onBtnClick checks
        // for null because the dialog may not exist.
        if (!mPresenter.hasLogin()) {
            newUserDialog = new NewUserDialog(getContext());
            newUserDialog.setOnClickListener(this);
        }

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

            // The answer comes through getNewsCategorySucceed, which calls refreshNews and fills
            // fragments and titles, so both lists are created before this request.
            mPresenter.getNewsCategory();

        changeTimeIntervalStatue();
    }

    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        // Pairs with initReceiver, which sets lbm and the receiver in initData.
        lbm.unregisterReceiver(localBroadCastReceiver);
    }

    private void refreshNews() {
        // A null or empty list leaves the current tabs as they are.
        if (newsCategoryBeanList!=null&&newsCategoryBeanList.size()>0){
            titles.clear();
            fragments.clear();
            // Logged-in users see only categories with is_show == 1, while guests see all of them;
            // with five categories and two hidden, that gives three tabs versus five.
            if (mPresenter.hasLogin()){
                for (NewsCategoryBean newsCategoryBean:newsCategoryBeanList){
                    if (newsCategoryBean.is_show==1){
                        titles.add(newsCategoryBean.getCatname());
                        fragments.add(NewsFragment.newInstance(newsCategoryBean.getCatid()));
                    }
                }
            }else {
                for (NewsCategoryBean newsCategoryBean:newsCategoryBeanList){
                    titles.add(newsCategoryBean.getCatname());
                    fragments.add(NewsFragment.newInstance(newsCategoryBean.getCatid()));
                }
            }


            NewsFragmentPagerAdapter newsFragmentPagerAdapter=new NewsFragmentPagerAdapter(getChildFragmentManager(),fragments,titles);
            vpNews.setAdapter(newsFragmentPagerAdapter);
            tlNews.setupWithViewPager(vpNews);
            // Keeps every page alive off screen so switching tabs does not re-create
            // NewsFragments; with 6 tabs, up to 6 pages on each side are kept.
            vpNews.setOffscreenPageLimit(fragments.size());

            // Reach each tab's view by reflection so a tap on the current tab refreshes its page
            for (int i = 0; i < tlNews.getTabCount(); i++) {
                TabLayout.Tab tab = tlNews.getTabAt(i);
                if (tab == null) {
                    // A missing tab or tab view ends the loop, so the tabs after it get no re-tap
                    // handler.
                    return;
                }
                Class c = tab.getClass();
                try {
                    Field f = c.getDeclaredField("mView");
                    f.setAccessible(true);
                    final View tabView = (View) f.get(tab);
                    if (tabView == null) {
                        return;
                    }
                    // The position is stored as a tag and read back on click; a tap refreshes only
                    // when that tab is already the current page.
                    tabView.setTag(i);
                    tabView.setOnClickListener(view -> {
                        int tabPosition = (int) tabView.getTag();
                        L.e("tabPosition::" + tabPosition);
                        if (vpNews.getCurrentItem() == tabPosition) {
                            fragments.get(tabPosition).refreshData();
                        }
                    });
                } catch (Exception e) {
                    // If the reflective lookup fails, the exception is caught and this tab simply
                    // gets no re-tap handler.
                    L.e(e.getMessage());
                }
            }
        }


    }

    private void initReceiver() {
        // The application Context is used, so the broadcast manager is not tied to this fragment's
        // host.
        lbm = LocalBroadcastManager.getInstance(getAppComponent().getContext());
        localBroadCastReceiver = new LocalBroadCastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.dell.hshapp.login.statue.changed");
        lbm.registerReceiver(localBroadCastReceiver, intentFilter);
    }

    @Override
    protected void initApi() {
        super.initApi();
        L.e(TAG,"initApi");
        changeTimeIntervalStatue();
    }

    /**
     * Asks the presenter for the reward state and shows the claim TextView meanwhile; the
     * presenter's callback then decides which TextView stays shown.
     */
    private void changeTimeIntervalStatue() {
        mPresenter.postUserTimeInterval();
        tvGetTimeFrame.setVisibility(View.VISIBLE);
        tvTimeFrame.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();

        // Each click stream is bound to the fragment lifecycle through bindLifecycle; the returned
        // Disposable is dropped, hence the CheckResult suppression.
        RxView.clicks(llSearch).compose(this.bindLifecycle()).subscribe(o -> Router.newIntent(getActivity()).to(SearchNewsActivity.class).launch());
        // Claiming the reward, opening the channel editor and opening BitDesActivity all need a
        // login; guests are sent to LoginActivity instead.
        RxView.clicks(tvGetTimeFrame).compose(this.bindLifecycle()).subscribe(o -> {
            if (mPresenter.hasLogin()){
                mPresenter.postUserReceiveTimeInterval();
            }else {
                toLogin();
            }
        });
        RxView.clicks(ibChannelMenu).compose(this.bindLifecycle()).subscribe(o -> {
            if (mPresenter.hasLogin()) {
                Intent intent=new Intent(getContext(),ChannelChangeActivity.class);
                Bundle bundle= new Bundle();
                // Sends the current list to the editor under "SKIP_TAG", the key that
                // onActivityResult reads back.
                bundle.putSerializable("SKIP_TAG",newsCategoryBeanList);
                intent.putExtras(bundle);
                startActivityForResult(intent, CHANGE_CHANNEL);
                getActivity().overridePendingTransition(R.anim.channel_in,R.anim.activity_exit_nomal);
            }else {
                toLogin();
            }
        });
        RxView.clicks(ibBit).compose(this.bindLifecycle()).subscribe(o -> {
            if (mPresenter.hasLogin()){
                Router.newIntent(getActivity()).to(BitDesActivity.class).launch();
            }else {
                toLogin();
            }
        });

        vpNews.addOnPageChangeListener(this);
    }

    private void toLogin() {
        Router.newIntent(getActivity()).to(LoginActivity.class).launch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 暂停
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

    @Override
    public void getNewsCategorySucceed(ArrayList<NewsCategoryBean> newsCategoryBeanList) {
        this.newsCategoryBeanList=newsCategoryBeanList;
        refreshNews();
    }

    @Override
    public void timeFrame(String timeFrame) {
        tvTimeFrame.setText(timeFrame);
    }

    @Override
    public void timeFrameFinish() {
        tvTimeFrame.setVisibility(View.GONE);
        tvGetTimeFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void userTimeIntervalNotReceive(Integer goldNum) {
        tvGetTimeFrame.setVisibility(View.VISIBLE);
        tvTimeFrame.setVisibility(View.GONE);
        tvGetTimeFrame.setText(String.valueOf(goldNum));
    }

    @Override
    public void userTimeIntervalHasReceive() {
        tvGetTimeFrame.setVisibility(View.GONE);
        tvTimeFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void postUserReceiveTimeIntervalSucceed(Integer goldNum) {
        // After a claim, the countdown TextView is shown, goldNum is written into the now hidden
        // claim TextView, and a GoldDialog is built with goldNum.
        tvGetTimeFrame.setVisibility(View.GONE);
        tvTimeFrame.setVisibility(View.VISIBLE);
        tvGetTimeFrame.setText(String.valueOf(goldNum));
        new GoldDialog(getActivity(),false,"时段奖励",goldNum);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Kept so that onActivityResult can restore this page after rebuilding the tabs.
        pageSelectPosition=position;
        L.e("pageSelectPosition::"+pageSelectPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBtnClick() {
        Router.newIntent(getActivity()).to(LoginActivity.class).launch();
        // Dismissed only if the dialog was built for a guest and is on screen.
        if (newUserDialog!=null&&newUserDialog.isShowing()){
            newUserDialog.dismiss();
        }
    }

    /**
     * Static and holding a WeakReference, so the receiver, which the shared LocalBroadcastManager
     * keeps until it is unregistered, does not keep the fragment alive.
     */
    private static class LocalBroadCastReceiver extends BroadcastReceiver {

        private final WeakReference<HomeFragment> homeFragmentWeakReference;

        public LocalBroadCastReceiver(HomeFragment homeFragment) {
            homeFragmentWeakReference = new WeakReference<>(homeFragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            HomeFragment homeFragment = homeFragmentWeakReference.get();
            // Login state changed: stop the running countdown, reload categories so that is_show
            // filtering matches the new state, and ask again for the reward state.
            homeFragment.mPresenter.cancelCountDown();
            homeFragment.mPresenter.getNewsCategory();
            homeFragment.changeTimeIntervalStatue();
        }
    }
}
