/*
 * Streams the file at downloadUrl into apkPath and, once it is written, opens the system package
 * installer on it. The map step turns the response body into a File inside the stream, and onNext
 * passes that file to installApk. The subscription's Disposable goes into the caller's
 * CompositeDisposable, so the caller can cancel the download by disposing that set.
 */
package com.example.dell.hshapp.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.example.dell.hshapp.kits.L;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the new APK and hands it to the package installer.
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";

    /**
     * Runs on the calling thread (DownloadService's worker) until the file is written; progress
     * goes out on RxBus from FileResponseBody.
     */
    public static void downloadApk(Context context, String downloadUrl, String apkPath, CompositeDisposable disposables) {
        Api.download(downloadUrl)
                .map(body -> {
                    File file = new File(apkPath);
                    // try-with-resources closes the sink even when writeAll throws, and the
                    // finally closes the response body, so neither stays open on failure; any
                    // exception thrown here ends the stream in onError.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(body.source());
                    } finally {
                        body.close();
                    }
                    return file;
                })
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(File file) {
                        installApk(context, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download or write is only logged: the installer is not opened
                        // and whatever was written to apkPath stays there.
                        L.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context passed in need not be an Activity, and starting
        // an activity from a non-activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.example.dell.hshapp.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
