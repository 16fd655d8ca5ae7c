package app.activity.coroutines;

import com.projects.musicplayer.activity.MainActivity;

/**
 * Called to update the song progress bar
 * Uses handler to call the [runnable]
 */
public final class ProgressUpdater implements Runnable {
	public final MainActivity activity;
	
	public ProgressUpdater(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The progress value, not the raw position, is passed to formatTime on the next line.
		// Posting activity.runnable again each second keeps the updates repeating while that field
		// refers to this updater.
		activity.controlSeekBar.setProgress(activity.toProgress(activity.getCurrentPosition()));
		activity.txtCurrentDuration.setText(activity.formatTime(activity.toProgress(activity.getCurrentPosition())));
		activity.handler.postDelayed(activity.runnable, 1000);
	}
}
