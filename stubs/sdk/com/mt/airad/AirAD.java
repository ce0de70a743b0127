/*
 * Stand-in for the AirAD ad SDK's view, which no registry serves. There is no ad server, so each
 * request reports "no ad" (message 1) to the listener through the project's own handler y.
 */
package com.mt.airad;

import android.content.Context;
import android.view.View;

public class AirAD extends View {
	static String appId;

	AirADListener a;
	private final y handler = new y(this);

	public AirAD(Context context) {
		super(context);
	}

	public static void a(String id) {
		appId = id;
	}

	public final void a(AirADListener listener) {
		a = listener;
	}

	public final void a() {
		handler.sendEmptyMessage(1);
	}

	public interface AirADListener {
		void a();
		void b();
		void c();
		void d();
		void e();
		void f();
		void g();
		void h();
		void i();
		void j();
		void k();
		void l();
		void m();
	}
}
