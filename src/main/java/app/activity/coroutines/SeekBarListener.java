/*
 * Moves playback to the seek bar's position when the user drags it, converting seconds to
 * milliseconds. Progress set by the app is ignored.
 */
package app.activity.coroutines;

import android.widget.SeekBar;

import com.projects.musicplayer.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekBarListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
        // fromUser is false when the app itself sets progress, so updating the bar during playback
        // does not seek. Example: a progress of 75 seeks to 75000 ms.
        if (fromUser) {
            // progress is in seconds, the player seeks in milliseconds
            this.activity.getMediaPlayer().seekTo(progress * 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
    }
}
