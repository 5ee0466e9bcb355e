/*
 * Groups stateless static helpers into nested classes: pixel sizes from display metrics, build and
 * package facts, calendar checks and time text, the default Bluetooth adapter, and Base64 of a
 * file's bytes. Each helper reads what it needs from the passed Context or View, or from platform
 * singletons such as Build and BluetoothAdapter, and keeps nothing between calls. Helpers that
 * catch a failure return a neutral value instead (0, "" or false), so callers test the value
 * rather than catch.
 */
package com.example.dell.hshapp.kits;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Locale;

public class Kits {

    public static class Dimens {

        public static int dpToPxInt(Context context, float dp) {
            // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at
            // density 2.75 is 27.5, plus 0.5 is 28.0, and the cast gives 28.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public static int getStatusBarHeight(Context context) {
            // getIdentifier returns 0 when the system has no such dimen, so the height falls back
            // to 0 instead of failing on the lookup.
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        }

        /**
         * {width, height} of the screen in pixels.
         */
        public static int[] getScreenSize(Context context) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return new int[]{dm.widthPixels, dm.heightPixels};
        }

        /**
         * The height the view wants with no constraint, i.e. its whole content.
         */
        public static int getViewHeight(View view) {
            // With UNSPECIFIED the size 0 is ignored, so the view measures to its full content
            // height rather than fitting any parent.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            return view.getMeasuredHeight();
        }
    }

    public static class Package {

        public static String getDeviceBrand() {
            return Build.BRAND;
        }

        public static String getSystemModel() {
            return Build.MODEL;
        }

        public static String getSystemVersion() {
            return Build.VERSION.RELEASE;
        }

        public static int getVersionCode(Context context) {
            try {
                // A missing package yields 0, which cannot be told apart from a real versionCode
                // of 0.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

        /**
         * The device id, or "" when it cannot be read (no READ_PHONE_STATE, or not allowed on this
         * Android version).
         */
        @SuppressLint({"MissingPermission", "HardwareIds"})
        public static String getIMEI(Context context) {
            try {
                String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                return imei == null ? "" : imei;
            } catch (SecurityException e) {
                return "";
            }
        }
    }

    public static class Date {

        public static boolean isToday(long millis) {
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(millis);
            // Both calendars use the default time zone, and the year must match too because
            // day-of-year alone repeats every year.
            return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                    && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        }

        /**
         * Milliseconds as "mm:ss", e.g. 125000 gives "02:05".
         */
        public static String getMs(long millis) {
            long seconds = millis / 1000;
            // Minutes are not wrapped at 60: 3725000 ms is 3725 s, giving "62:05".
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }

    public static class Bluetooth {

        public static boolean isBluetoothSupported() {
            return BluetoothAdapter.getDefaultAdapter() != null;
        }

        public static boolean isBluetoothEnabled() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        }

        @SuppressLint("MissingPermission")
        public static boolean turnOnBluetooth() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The && short-circuits, so enable() is called only when an adapter exists, and its
            // boolean is returned as it is, false when the request cannot start.
            return adapter != null && adapter.enable();
        }
    }

    public static class BitmapUtils {

        /**
         * The image file's bytes as Base64 (NO_WRAP); "" if the file cannot be read.
         */
        public static String BitmapPath2StrByBase64(String path) {
            try (RandomAccessFile file = new RandomAccessFile(new File(path), "r")) {
                byte[] bytes = new byte[(int) file.length()];
                // readFully fills the whole array or throws, and the IOException catch turns that
                // into the logged "" result.
                file.readFully(bytes);
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (IOException e) {
                L.e(e.getMessage());
                return "";
            }
        }
    }
}
