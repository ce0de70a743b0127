/*
 * Handler that maps message codes 1 to 13, in order, onto the methods a to m of the AirAD's field
 * a. A message is ignored when that field is null or its code is outside 1 to 13.
 */
package com.mt.airad;

import android.os.Handler;
import android.os.Message;

final class y extends Handler {
	final AirAD a;

	y(final AirAD airAd) {
		this.a = airAd;
	}
	
	
	public final void handleMessage(final Message msg) {
		if (this.a.a != null) {
			switch (msg.what) {
				case 1:
					this.a.a.a();
					return;

				case 2:
					this.a.a.b();
					return;

				case 3:
					this.a.a.c();
					return;

				case 4:
					this.a.a.d();
					return;

				case 5:
					this.a.a.e();
					return;

				case 6:
					this.a.a.f();
					return;

				case 7:
					this.a.a.g();
					return;

				case 8:
					this.a.a.h();
					return;

				case 9:
					this.a.a.i();
					return;

				case 10:
					this.a.a.j();
					return;
					
				case 11:
					this.a.a.k();
					return;
				
				case 12:
					this.a.a.l();
					return;
					
				case 13:
					this.a.a.m();
					return;

				default:
					return;
			}
		}
	}
}
