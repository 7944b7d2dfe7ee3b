package com.selretor.learnhindhi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.NetworkUtil;

/**
 * Subclasses get the NetworkUtil status string on each connectivity broadcast.
 */
public abstract class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		String status = NetworkUtil.getConnectivityStatusString(context);
		onNetWorkStatus(status);
	}

	protected abstract void onNetWorkStatus(String status);
}
