/*
 * Subclasses override onConnect and onDisconnect, which do nothing here. The receiver registers
 * itself in its constructor and stays registered until destroy, so its owner must call destroy to
 * stop receiving.
 */
package com.welrerio.scan.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

/**
 * Follows the Wi-Fi connection from the moment it is built until destroy: onConnect when the
 * device joins a network, onDisconnect when it leaves one.
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {

    private Context mContext;

    public WifiBroadcastReceiver(Context context) {
        // The application context outlives the screen that builds the receiver.
        mContext = context.getApplicationContext();
        ContextCompat.registerReceiver(mContext, this,
                new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void destroy() {
        if (mContext != null) {
            mContext.unregisterReceiver(this);
            // Clearing the context makes a second destroy do nothing instead of unregistering
            // twice.
            mContext = null;
        }
    }

    public void onConnect() {
    }

    public void onDisconnect() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info == null) {
            return;
        }
        if (info.isConnected()) {
            onConnect();
        } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
            onDisconnect();
        }
    }
}
