package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size. Only the size the screens ask for is here.
 */
public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
