/*
 * Forwards connectivity broadcasts to a single listener. Each onReceive asks ConnectivityManager
 * for the network that is active at that moment and passes it on.
 */
package com.example.dell.hshapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for CONNECTIVITY_ACTION; passes the active network (null when there is none) to the
 * listener.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private OnNetworkChangeListener onNetworkChangeListener;

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no listener set, the broadcast is dropped. A listener set later only hears about
        // changes that happen after it is set.
        if (onNetworkChangeListener != null) {
            onNetworkChangeListener.onNetworkChange(cm.getActiveNetworkInfo());
        }
    }

    public interface OnNetworkChangeListener {
        void onNetworkChange(NetworkInfo netInfo);
    }
}
