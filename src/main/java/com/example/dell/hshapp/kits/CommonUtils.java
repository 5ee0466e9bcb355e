/*
 * Helpers for connectivity, phone-number format and the device's IPv4 address. Both network checks
 * go through getActiveNetworkInfo, which reads the system ConnectivityManager through
 * App.getInstance(), so App must already exist. Having no active network counts as offline.
 */
package com.example.dell.hshapp.kits;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.dell.hshapp.base.App;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class CommonUtils {

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        // On mobile data this returns false while isNetworkAvailable returns true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean checkPhone(String phone) {
        // matches must cover the whole string. A number whose second digit is 2 fails at [3-9],
        // and a 12-digit number fails because only 9 digits may follow.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The first non-loopback IPv4 address of this device, or "" if there is none.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4, while IPv6 is 16 bytes; the loopback address is
                    // skipped. The first match in interface order is returned.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException is only logged, and control falls through to return an empty
            // string.
            L.e(e.getMessage());
        }
        return "";
    }
}
