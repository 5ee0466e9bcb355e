/*
 * Runs the update download end to end. startUpdateService only queues a service intent; the test
 * then runs that intent synchronously through buildIntentService. Meanwhile an RxBus subscriber
 * records each DownloadChangeEvent together with the progress percent of every notification
 * showing at that moment. Afterwards the test checks that the last event is complete, that an
 * intermediate percent was shown and that the notification is gone. It also checks that the
 * installer intent carries a read-granted FileProvider URI whose name, size and bytes match the
 * server's APK.
 */
package com.example.dell.hshapp.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import backend.HshServer;

import com.example.dell.hshapp.event.DownloadChangeEvent;
import com.example.dell.hshapp.mvp.ui.activity.OpenDoorTest;
import com.example.dell.hshapp.rxbus.RxBus;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okio.Okio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E4/E5: the update download with its progress notification, and the hand-over to the installer through GdtFileProvider. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HshServer.start();
        OpenDoorTest.grantPermissions();
    }

    /** The update download as MainActivity.updateAPP starts it (the offer itself: MainActivityTest). */
    @Test
    public void downloadShowsProgressAndHandsTheFileToTheInstaller() throws Exception {
        // Backend builds this APK with 200 KiB of random filler stored uncompressed, so the
        // download is large enough to produce several progress events.
        DownloadService.startUpdateService(app, HshServer.start() + "Public/apk/hshapp-1.1.0.apk",
                Environment.getExternalStorageDirectory().getPath() + "/huiLive.apk");
        // Under Robolectric the service is only recorded, not run; its intent is kept and later
        // passed to buildIntentService.
        Intent download = shadowOf(app).getNextStartedService();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        List<DownloadChangeEvent> progress = new ArrayList<>();
        List<Integer> shown = new ArrayList<>(); // percent in the notification as each event comes
        RxBus.getDefault().toObservable(DownloadChangeEvent.class).subscribe(event -> {
            progress.add(event);
            // Notifications are read inside the callback because they are all cancelled once the
            // download finishes, as checked below.
            for (Notification n : shadowOf(notifications).getAllNotifications()) shown.add(n.extras.getInt(Notification.EXTRA_PROGRESS));
        });
        // Cleared so that the next started activity after the download is the installer intent.
        shadowOf(app).clearNextStartedActivities();
        // handleIntent runs the service's work on the test thread, so every event has arrived
        // before the following assertions.
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();

        DownloadChangeEvent last = progress.get(progress.size() - 1);
        assertTrue(progress.size() > 1);
        assertEquals(last.getTotal(), last.getBytesReaded());
        assertTrue(shown.stream().anyMatch(percent -> percent > 0 && percent < 100));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri apk = install.getData();
        assertEquals("com.example.dell.hshapp.fileprovider", apk.getAuthority());
        // Compares a fresh fetch of downloadUrl with the file at apkPath. This relies on the
        // server sending the same bytes twice; Backend makes its APK once, in its constructor.
        try (Cursor file = app.getContentResolver().query(apk, null, null, null, null);
             InputStream original = new URL(download.getStringExtra("downloadUrl")).openStream()) {
            assertTrue(file.moveToFirst());
            assertEquals("huiLive.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(last.getTotal(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
            assertArrayEquals(Okio.buffer(Okio.source(original)).readByteArray(),
                    Okio.buffer(Okio.source(new File(download.getStringExtra("apkPath")))).readByteArray());
        }
    }
}
