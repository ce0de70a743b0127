/*
 * Stand-in for the Airpush push-ad SDK, which no registry serves: it only logs, and no network is
 * reached.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public final class a {
	public a(Context context, String appId, String apiKey, boolean testMode) {
		Log.i("Airpush", "push ads stand-in: not started for app " + appId);
	}
}
