package infire.sexygirl.amy.kubo;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import infire.sexygirl.amy.kubo2015.R;

import java.io.IOException;

/**
 * Handler runs on the thread whose Looper it was created on. Every message first clears the
 * slideshow flag, so a case that wants the slideshow to keep going must restart it itself.
 */
final class MainHandler extends Handler {
    final Main activity;
    
    MainHandler(Main ms) {
        activity = ms;
    }

    @Override
    public final void handleMessage(Message msg) {
        // This runs for every what-code, including unknown ones. Only case 265 calls
        // startSlideshow again, and only once it has advanced.
        activity.setSlideshowRunning(false);
        switch (msg.what) {
            // a photo is ready: show it with an animation and update the caption
            case 264:
                activity.progressBar.setVisibility(View.GONE);
                activity.controlLayout.setVisibility(View.VISIBLE);
                activity.zoomView.setVisibility(View.VISIBLE);
                // With no decoded bitmap, the app icon is shown instead. Otherwise a downloaded
                // photo, which clears photoSaved, is saved once under its index as the name, and
                // setting photoSaved stops later messages from saving again. IOException is
                // swallowed.
                if (activity.currentBitmap == null) {
                    Resources r = activity.getResources();
                    BitmapDrawable bd = (BitmapDrawable) r.getDrawable(R.drawable.icon);
                    activity.currentBitmap = bd.getBitmap();
                }else if(!activity.photoSaved){
            	    activity.photoSaved = true;
            	    try {
						Main.saveBitmap(activity.currentBitmap, String.valueOf(activity.currentIndex));
					} catch (IOException e) {
					}
                }
                activity.zoomView.setImage(activity.currentBitmap);
                if(activity.transitionMode == 1){
                	activity.zoomView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_left));
                }else{
                	activity.zoomView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_right));
                }
                activity.resetZoom();
                activity.infoText.setTextColor(Color.YELLOW);
                // The caption rotates with the index. Indexes 4, 10, 16 and so on (mod 6 == 4)
                // show the album hint. Indexes 2, 8, 14 and so on show the other hint, but only
                // when inChina. Any other index shows "index/total", for example "7/20".
                if(activity.currentIndex % 6 ==4){
                	activity.infoText.setText(R.string.str_more_album);
                	activity.infoText.setTextColor(Color.RED);
                }else if(activity.inChina && activity.currentIndex % 6 ==2){
                	activity.infoText.setText(R.string.str_waps);
                	activity.infoText.setTextColor(Color.RED);
                }else
                	activity.infoText.setText(String.valueOf(activity.currentIndex) + "/" + activity.totalCount);
                break;
            // advance to the next photo once the countdown has run out
            case 265:
                // Advances only when the countdown is at zero or below. Otherwise the message does
                // nothing and the slideshow stays stopped.
                if (activity.remainingSeconds <= 0) {
                    activity.nextPhoto();
                   
                    activity.startSlideshow();
                }
                break;

            // cache reset: go on with the next photo and tell the user
            case 272:
                	activity.resetIndex();
                	activity.nextPhoto();
                	activity.showToast(R.string.str_cs_hint);
                break;
        }
        super.handleMessage(msg);
    }
}
