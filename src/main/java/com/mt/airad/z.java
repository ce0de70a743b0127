/*
 * Handler that, for any message, hides the AirAD reached through this.a.a.a() if there is one,
 * then calls ag.access$1200 on its ag.
 */
package com.mt.airad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class z extends Handler {
	final ag a;

	z(final ag view) {
		this.a = view;
	}

	
	public final void handleMessage(final Message message) {
		AirAD ad = this.a.a.a();
		if (ad != null) {
			ad.setVisibility(View.GONE);
		}
		ag.access$1200(this.a);
	}
}
