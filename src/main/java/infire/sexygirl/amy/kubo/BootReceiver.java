/*
 * Broadcast receiver that, for any intent it receives, constructs com.airpush.android.a with the
 * context, two strings and false.
 */
package infire.sexygirl.amy.kubo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new com.airpush.android.a(context, "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY", false);
	}
}
