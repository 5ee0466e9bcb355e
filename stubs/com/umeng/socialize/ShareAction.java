// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which no registry serves.
// share() hands the page (title, description, url as text) to the platform's app by its package
// (QQ com.tencent.mobileqq, WeChat com.tencent.mm) with ACTION_SEND for a result; an absent app
// answers onError; UMShareAPI.onActivityResult turns that app's result into onResult or onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
            if (part != null) text.append(text.length() > 0 ? "\n" : "").append(part);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setPackage(platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm")
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        UMShareAPI api = UMShareAPI.get(activity);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            api.answer(this, 0, new IllegalStateException(platform + " app is not installed"));
            return;
        }
        if (listener != null) listener.onStart(platform);
        api.started(this);
        activity.startActivityForResult(intent, UMShareAPI.REQUEST_CODE);
    }

    /** Exactly one answer: onResult for RESULT_OK, onError when error is set, otherwise onCancel. */
    void answer(int resultCode, Throwable error) {
        if (listener == null) return;
        if (error != null) listener.onError(platform, error);
        else if (resultCode == Activity.RESULT_OK) listener.onResult(platform);
        else listener.onCancel(platform);
    }
}
