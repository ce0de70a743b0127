/*
 * A timer task polled while a slideshow runs; it updates Main.remainingSeconds on each tick.
 */
package infire.sexygirl.amy.kubo;

import java.util.TimerTask;

/**
 * Counts the slide delay down from slideEndTime; once it has run out the task stops and asks
 * MainHandler for the next photo.
 */
final class SlideshowTask extends TimerTask {
	final Main activity;

	SlideshowTask(final Main act){
		activity = act;
	}

	@Override
	public final void run(){
		// Elapsed time is cut to whole seconds: slideDelay 5 with 3200 ms elapsed gives 2.
		activity.remainingSeconds = activity.slideDelay-(System.currentTimeMillis()-activity.slideEndTime)/1000L;
		if(activity.remainingSeconds<=0){
			cancel();
			activity.handler.sendEmptyMessage(265);
		}
	}
}
