package com.example.dell.hshapp.mvp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.kits.AESUtil;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Waits for the app's background work, and sets up server users for the account and reward screens. */
public final class AccountTestSupport {
    private static final Gson GSON = new Gson();

    private AccountTestSupport() {
    }

    /** Runs the main looper (a little clock too, for layout frames) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Logs the app in as uid (SharedPref UID), or out with "". */
    public static void loginAs(String uid) {
        HshServer.start();
        SharedPref.getInstance(App.getInstance()).putString("UID", uid);
    }

    /** An AES action as the app sends it; returns the reply's data as JSON, failing on a refusal. */
    public static JsonElement call(String action, Object... keyValues) {
        HshServer.start();
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        HttpResult result = Api.getAESResponseInfoAPI().postAES(AESUtil.encrypt(GSON.toJson(map))).blockingFirst();
        if (!"1".equals(result.getResult())) throw new AssertionError(action + ": " + result.getMsg());
        return GSON.toJsonTree(result.getData());
    }

    /** The server stand-in's state, read by reflection; it answers each request holding this object's lock. */
    public static Object serverBackend() {
        return field(HshServer.class, null, "backend");
    }

    /** The server stand-in's own record under name. */
    public static Object serverRecord(String name) {
        Object backend = serverBackend();
        return field(backend.getClass(), backend, name);
    }

    private static Object field(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The feedback the server stand-in has received (its own record, read by reflection). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> receivedFeedback() {
        return (List<Map<String, Object>>) serverRecord("feedback");
    }

    /** Registers phone on the server (code, login) and returns its uid. */
    public static String newUser(String phone) {
        HshServer.start();
        Api.getResponseInfoAPI().postSendCode(phone).blockingFirst();
        return String.valueOf(call("userLogin", "username", phone, "phone_code", HshServer.lastCode(phone))
                .getAsJsonObject().get("uid").getAsLong());
    }

    /** A solid-colour JPEG in the cache dir, to be picked as a photo. */
    public static File jpeg(String name, int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(App.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Picks 从相册选取 in the photo BottomDialog; the gallery app answers with a content Uri of file. */
    public static void pickFromGallery(Activity activity, File file) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_two).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        Uri uri = Uri.parse("content://media/external/images/media/" + file.getName().hashCode());
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Grants what every screen asks for when it starts, so that a later request is not refused as a second one. */
    public static void grantStartPermissions() {
        shadowOf((Application) App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Installs a stand-in WeChat app that takes shares (ACTION_SEND to com.tencent.mm). */
    public static void installWeChat() {
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(App.getInstance().getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(App.getInstance().getPackageManager()).addIntentFilterForActivity(weChat, filter);
    }

    /** The WeChat app answers the share started from activity with resultCode. */
    public static Intent answerShare(Activity activity, int resultCode) {
        Intent share = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(share, resultCode, null);
        return share;
    }
}
