package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the connection in use. The constants themselves are returned, so callers may compare
 * them with ==.
 */
public class NetworkUtil {

	public static String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				return MultiConstants.WIFI_ENABLED;
			}
			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				return MultiConstants.MOBILE_DATA_ENABLED;
			}
		}
		return MultiConstants.NO_NETWORK;
	}
}
