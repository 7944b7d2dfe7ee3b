/*
 * Turns each connectivity or Wi-Fi broadcast into a status string from NetworkUtil and passes it
 * to onNetWorkStatus, which subclasses implement; networkChangeFilter builds the filter to
 * register the receiver with.
 */
package com.selretor.learnhindhi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import common.NetworkUtil;

public abstract class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		String status = NetworkUtil.getConnectivityStatusString(context);
		onNetWorkStatus(status);
	}

	/**
	 * Implementations get one call per received broadcast, with the status already computed.
	 */
	protected abstract void onNetWorkStatus(String status);

	/**
	 * Both connectivity and Wi-Fi state broadcasts are received, so either kind of change updates
	 * the banners.
	 */
	public static IntentFilter networkChangeFilter() {
		IntentFilter intntFilter = new IntentFilter();
		intntFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		intntFilter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
		return intntFilter;
	}
}
