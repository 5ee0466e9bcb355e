/*
 * Runs the article page's requests and local state. Each request builds its parameters with
 * getParamsMap and getAESString, goes through the model on the io scheduler and reaches the view
 * on the main thread. Font size and the gesture-guide flag are kept in SharedPref. The countdown
 * timer is the one piece of state shared across calls: countDownStart creates or reuses it, and
 * both its finish callback and onDestroy release it. For a guest, postArticleGold also records the
 * article locally, and isDBHasAid later reads that record back.
 */
package com.example.dell.hshapp.mvp.presenter;

import android.text.TextUtils;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.CountDownTimerUtils;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.NewsWebContract;
import com.example.dell.hshapp.mvp.model.api.response.ArticleContentBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.widget.ChangeFontPopupWindow;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

/**
 * Article page: content, the reading countdown and its gold, share gold, report, font size and
 * the picture list handed over by the page.
 */
@ActivityScope
public class NewsWebPresenter extends BasePresenter<NewsWebContract.View, NewsWebContract.Model> {
    /**
     * Seconds an article must stay open before the reading gold can be earned.
     */
    private static final int READ_SECONDS = 30;
    /**
     * SharedPref key for the chosen font size; it is stored as a long and read back as an int.
     */
    private static final String FONT_SIZE_TYPE = "FONT_SIZE_TYPE";
    /**
     * SharedPref key that becomes true once setGestureGuidanceHasShow runs; nothing here sets it
     * back to false.
     */
    private static final String GESTURE_GUIDANCE_HAS_SHOW = "GESTURE_GUIDANCE_HAS_SHOW";

    /**
     * Shared by countDownStart, cancelCountDown and onDestroy. Null means no countdown is held, so
     * the next start fetches a new timer.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Inject
    public NewsWebPresenter(NewsWebContract.View rootView, NewsWebContract.Model model) {
        super(rootView, model);
    }

    public void postArticleContent(long aid, String traceId) {
        Map<String, Object> params = getParamsMap("articleContent");
        params.put("aid", aid);
        // trace_id is sent only when the caller has one; both null and "" leave it out, so the
        // server gets just aid.
        if (!TextUtils.isEmpty(traceId)) {
            params.put("trace_id", traceId);
        }
        // The first subscribeOn puts the request on the io scheduler. The second, placed after
        // doOnSubscribe, makes showLoading run on the main thread. doFinally hides the loader once
        // the stream ends or is disposed.
        mModel.postArticleContent(getAESString(params))
                .compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<ArticleContentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(ArticleContentBean data) {
                        mRootView.postArticleContentSucceed(data);
                    }
                });
    }

    /**
     * For a guest: whether the reading gold of this article was already kept locally.
     */
    public void isDBHasAid(long aid) {
        // Any stored row for the aid counts: an empty list gives false, and one or more rows give
        // true.
        mModel.isDBHasAid(aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(list -> mRootView.isDBHasAid(list.size() > 0));
    }

    /**
     * Starts the reading countdown anew; a page that finishes loading again restarts it.
     */
    public void countDownStart() {
        // A held timer is cancelled and reused, so a second start resets the count to the full
        // period instead of leaving two timers running.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        } else {
            countDownTimerUtils = CountDownTimerUtils.getCountDownTimer();
        }
        // The timer runs 30 × 1000 = 30000 ms with a tick every 1000 ms. Each tick reports whole
        // seconds by integer division, so 29400 ms left shows 29.
        countDownTimerUtils.setMillisInFuture(READ_SECONDS * 1000L)
                .setCountDownInterval(1000L)
                .setTickDelegate(millisUntilFinished -> mRootView.countDownTime((int) (millisUntilFinished / 1000)))
                .setFinishDelegate(() -> {
                    // Shows 0 before telling the view the time is up. It then drops the timer, so
                    // the next countDownStart fetches a fresh one.
                    mRootView.countDownTime(0);
                    mRootView.timeOut();
                    cancelCountDown();
                })
                .start();
    }

    /**
     * Cancels and forgets the timer; calling it again, or with no timer held, does nothing.
     */
    private void cancelCountDown() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown together with the presenter so it does not keep running past the
        // page.
        cancelCountDown();
    }

    /**
     * A guest's gold is added to GOLD_NUM and the article id kept, both uploaded at login.
     */
    public void postArticleGold(long aid) {
        Map<String, Object> params = getParamsMap("articleGold");
        params.put("aid", aid);
        mModel.postArticleGold(getAESString(params))
                .compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnNext(bean -> {
                    // This sits above observeOn, so it runs on the io scheduler and blockingFirst
                    // waits for the local insert without holding the main thread. Logged-in users
                    // and replies of 0 gold skip both steps.
                    if (0L != bean.getGold_num() && !hasLogin()) {
                        setGoldNum(bean.getGold_num());
                        mModel.insertNewsIdToDB(aid).blockingFirst();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<ObtainGoldBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(ObtainGoldBean data) {
                        // A reply of 0 gold is passed over silently, so the view hears only of a
                        // real award.
                        if (0L != data.getGold_num()) {
                            mRootView.postArticleGoldSucceed(data);
                        }
                    }
                });
    }

    public void postShareAfterAddGold(long aid) {
        Map<String, Object> params = getParamsMap("shareAfterAddGold");
        params.put("aid", aid);
        mModel.postShareAfterAddGold(getAESString(params))
                .compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<ObtainGoldBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed share award is only logged; the user sees no toast.
                        L.e(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(ObtainGoldBean data) {
                        if (0L != data.getGold_num()) {
                            mRootView.postShareAfterAddGoldSucceed(data);
                        }
                    }
                });
    }

    public void postUserReport(long aid) {
        Map<String, Object> params = getParamsMap("userReport");
        params.put("aid", aid);
        // There is no DefaultTransformer here: the raw HttpResult arrives, and its result field
        // decides success.
        mModel.postUserReport(getAESString(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<HttpResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(HttpResult data) {
                        // Only the string "1" counts as success; any other result, null included,
                        // shows the server's message instead.
                        if ("1".equals(data.getResult())) {
                            mRootView.postUserReportSucceed();
                        } else {
                            mRootView.showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * The write result is only logged.
     */
    public void writeNewsStateToDB(long newsId) {
        mModel.writeNewsStateToDB(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(result -> {
                    L.e(String.valueOf(result));
                });
    }

    public int getFontSizeType() {
        // Falls back to ChangeFontPopupWindow.NORMAL when nothing was saved. The stored long is
        // narrowed to int, matching what setFontSizeType accepts.
        return (int) SharedPref.getInstance(mRootView.getActivity()).getLong(FONT_SIZE_TYPE, ChangeFontPopupWindow.NORMAL);
    }

    public void setFontSizeType(int type) {
        // The int is widened to long for storage, so getFontSizeType reads back the same value.
        SharedPref.getInstance(mRootView.getActivity()).putLong(FONT_SIZE_TYPE, type);
    }

    public boolean gestureGuidanceHasShow() {
        return SharedPref.getInstance(mRootView.getActivity()).getBoolean(GESTURE_GUIDANCE_HAS_SHOW, false);
    }

    public void setGestureGuidanceHasShow() {
        SharedPref.getInstance(mRootView.getActivity()).putBoolean(GESTURE_GUIDANCE_HAS_SHOW, true);
    }

    /**
     * The page sends its pictures as a JSON array of URLs; plain comma-separated text is accepted
     * too. Never returns null.
     */
    public ArrayList<String> getImgList(String imgListString) {
        ArrayList<String> list = null;
        // Both null and "" skip parsing and end up as an empty list.
        if (!TextUtils.isEmpty(imgListString)) {
            try {
                // A JSON array such as ["a.jpg","b.jpg"] parses to those two entries.
                list = gson.fromJson(imgListString, new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (RuntimeException e) {
                // Text that is not a JSON array, such as a.jpg,b.jpg, makes Gson throw, so it is
                // split on commas instead. split drops trailing empty pieces, so "a,b," gives two
                // entries.
                list = new ArrayList<>(Arrays.asList(imgListString.split(",")));
            }
        }
        // A null from Gson also becomes an empty list, so callers never need a null check.
        return list == null ? new ArrayList<>() : list;
    }
}
