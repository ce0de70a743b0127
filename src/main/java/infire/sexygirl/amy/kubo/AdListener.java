/*
 * Reacts to AirAD callbacks by toggling the visibility of the activity's two ad views, airAd and
 * adLayout. The callbacks a, c and f hide airAd and show adLayout, d and e only hide adLayout, b
 * rotates between the two using the airAdShows counter kept on Main, and m records an analytics
 * event. The rest do nothing.
 */
package infire.sexygirl.amy.kubo;

import android.view.View;

import com.mobclick.android.MobclickAgent;
import com.mt.airad.AirAD;

final class AdListener implements AirAD.AirADListener {

    final Main activity;
    AdListener(Main ms){
    	activity = ms;
    }
	@Override
	public final void a() {
		
		activity.airAd.setVisibility(View.GONE);
		activity.adLayout.setVisibility(View.VISIBLE);
		
	}

	@Override
	public final void b() {
		// Counting from 0, four calls in a row show airAd while airAdShows goes 1 to 4. The fifth
		// call finds 4 > 3, shows adLayout and resets the count to 0.
		if(activity.airAdShows > 3){
			activity.airAdShows = 0;
			activity.airAd.setVisibility(View.GONE);
			activity.adLayout.setVisibility(View.VISIBLE);
		}else{
			activity.airAdShows = activity.airAdShows + 1;
			activity.adLayout.setVisibility(View.GONE);
			activity.airAd.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public final void c() {
		activity.airAd.setVisibility(View.GONE);
		activity.adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void d() {
		// Only adLayout is hidden here; airAd keeps whatever visibility an earlier callback gave
		// it, and e does the same.
		activity.adLayout.setVisibility(View.GONE);
	}

	@Override
	public final void e() {
		activity.adLayout.setVisibility(View.GONE);
	}

	@Override
	public final void f() {
		activity.airAd.setVisibility(View.GONE);
		activity.adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void g() {
		
	}

	@Override
	public final void h() {
		
	}

	@Override
	public final void i() {
		
	}

	@Override
	public final void j() {
		
	}

	@Override
	public final void k() {
		
	}

	@Override
	public final void l() {
		
	}

	@Override
	public final void m() {
		// Logs an "AirAD" event to MobclickAgent, with the activity as the context.
		MobclickAgent.onEvent(activity, "AirAD");
	}

}
