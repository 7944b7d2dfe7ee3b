package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view. No ad is fetched: a loaded request is reported to
 * the listener, once one is set, as failed with ERROR_CODE_NO_FILL.
 */
public class AdView extends View {

	public static final int ERROR_CODE_NO_FILL = 3;

	private AdListener adListener;
	private boolean failedLoad;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
		failedLoad = true;
		reportFailedLoad();
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
		reportFailedLoad();
	}

	private void reportFailedLoad() {
		if (failedLoad && adListener != null) {
			failedLoad = false;
			adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}
}
