/*
 * Downloads an apk in an IntentService and shows the download's progress in a notification.
 * startUpdateService packs the url and target path into an intent. On the service's worker thread,
 * onHandleIntent posts a starting notification, and handleUpdate then subscribes to
 * DownloadChangeEvent on the RxBus before passing the same CompositeDisposable to
 * UpdateManager.downloadApk. Each progress event rewrites notification 0 until it reaches 100
 * percent, and onDestroy disposes the shared container.
 */
package com.example.dell.hshapp.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.UpdateManager;
import com.example.dell.hshapp.event.DownloadChangeEvent;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DownloadService extends IntentService {
    private String tag;
    private static final String ACTION_DOWNLOAD = "intentservice.action.download";

    private static final String DOWNLOAD_URL = "downloadUrl";
    private static final String APK_PATH = "apkPath";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Shared by the bus subscriptions and downloadApk, and disposed in onDestroy; once it is
     * disposed, anything added to it is disposed immediately.
     */
    private CompositeDisposable disposables=new CompositeDisposable();
    public DownloadService() {
        super("DownloadService");
        tag=getClass().getSimpleName();
    }

    /**
     * Starts this service to download the apk from the given url to the given path.
     *
     * @see IntentService
     */
    public static void startUpdateService(Context context,String downloadUrl,String apkPath) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(DOWNLOAD_URL, downloadUrl);
        intent.putExtra(APK_PATH, apkPath);
        // IntentService queues each started intent and hands them to onHandleIntent one at a time.
        context.startService(intent);
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);


    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        L.e(tag,"onStartCommand");
        // super must be called, because it is what queues the intent for onHandleIntent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        L.e(tag,"onHandleIntent");
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                // Notification id 0 is posted here and rewritten by onNext with the same id, so
                // progress replaces it rather than stacking; setOnlyAlertOnce stops those updates
                // from alerting again.
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // From Android O a notification needs a channel. Id "1" matches the builder and
                // the deleteNotificationChannel call made when the download finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
                    //开启闪光灯
                    channel.enableLights(true);
                    //闪光颜色
                    channel.setLightColor(Color.RED);
                    //桌面 launcher 的消息角标
                    channel.setShowBadge(true);
                    notificationManager.createNotificationChannel(channel);
                }
                //通知提示
                builder = new NotificationCompat.Builder(this, "1")
                        .setOnlyAlertOnce(true)
                        .setSmallIcon(R.mipmap.icon_app)
                        .setContentTitle("开始下载")
                        .setAutoCancel(true)
                        .setContentText("版本更新")
                        .setPriority(4)
                        .setWhen(System.currentTimeMillis());

                //发出通知
                notificationManager.notify(0, builder.build());

                final String downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
                final String apkPath = intent.getStringExtra(APK_PATH);
                handleUpdate(downloadUrl,apkPath);
            }
        }
    }

    /**
     * Subscribes to the download progress and starts the apk download.
     */
    private void handleUpdate(String downloadUrl,String apkPath) {
        // The subscription must come first: the bus does not replay, so progress events sent
        // before it would be lost.
        subscribeEvent();
        UpdateManager.downloadApk(this,downloadUrl,apkPath,disposables);
    }

    private void subscribeEvent() {
        RxBus.getDefault().toObservable(DownloadChangeEvent.class)
                .subscribe(new Observer<DownloadChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to disposables, the same container passed to
                        // downloadApk.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DownloadChangeEvent event) {
                        // Rounded percent of bytes read: 512 of 2048 gives 1.0*512/2048*100 = 25.
                        // The 1d factor makes the division floating-point even when both values
                        // are whole numbers.
                        int progress = (int) Math.round(1d*event.getBytesReaded() / event.getTotal()*100);
                        builder.setContentInfo(String.valueOf(progress) + "%").setProgress(100, progress, false);
                        notificationManager.notify(0, builder.build());
                        // Because of rounding, 99.5 percent already counts as 100, which removes
                        // the notification and, on Android O and later, its channel.
                        if (progress==100){
                            notificationManager.cancel(0);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager.deleteNotificationChannel("1");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error or completion it subscribes again, so later progress events are
                        // still received. Each new subscription adds one more to disposables.
                        subscribeEvent();
                    }

                    @Override
                    public void onComplete() {
                        subscribeEvent();
                    }
                });
    }

    @Override
    public void onDestroy() {
        L.e(getClass().getSimpleName(),"服务关闭");
        // Ends every subscription held in the shared container, so the resubscribing observer
        // stops and no further events update the notification.
        disposables.dispose();
        super.onDestroy();
    }

}
