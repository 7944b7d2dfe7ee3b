package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. No ad is fetched, so it keeps nothing of what it is
 * given.
 */
public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
