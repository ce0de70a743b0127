/*
 * Stand-in for the AirDemon push/ad SDK, which no registry serves: its start only logs, and no
 * network is reached.
 */
package com.android.airdemon;

import android.app.Activity;
import android.util.Log;

public final class Myin {
	public static void All(Activity activity) {
		Log.i("Myin", "push service stand-in: not started for " + activity.getPackageName());
	}
}
