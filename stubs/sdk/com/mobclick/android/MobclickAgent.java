/*
 * Stand-in for the MobclickAgent analytics SDK, which no registry serves. Events only log; online
 * parameters are those last fetched and kept in the app's SharedPreferences, and there is no
 * server to fetch new ones or to check for updates.
 */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
	/** SharedPreferences file that keeps the online parameters. */
	public static final String PREFS = "mobclick_online_config";
	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i(TAG, "event " + event + ": " + label);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause");
	}

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "no online config server; keeping the stored parameters");
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void update(Context context) {
		Log.i(TAG, "no update server");
	}
}
