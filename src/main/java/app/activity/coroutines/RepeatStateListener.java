/*
 * Shows a short toast naming the repeat mode each time the tri-state repeat button reports a
 * change: 0 for no repeat, 1 for repeat all and 2 for repeat one.
 */
package app.activity.coroutines;

import android.widget.Toast;

import com.projects.musicplayer.activity.MainActivity;
import com.projects.musicplayer.uicomponents.RepeatTriStateButton;

public final class RepeatStateListener extends RepeatTriStateButton.OnRepeatStateChangedListener {
    public final MainActivity activity;

    public RepeatStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRepeatStateChanged(int state) {
        if (state == 1) {
            Toast.makeText(this.activity, "REPEAT_ALL", Toast.LENGTH_SHORT).show();
        } else if (state == 0) {
            Toast.makeText(this.activity, "NO_REPEAT", Toast.LENGTH_SHORT).show();
        } else if (state == 2) {
            Toast.makeText(this.activity, "REPEAT_ONE", Toast.LENGTH_SHORT).show();
        } else {
            // Values outside 0 to 2 print to standard output and show no toast.
            System.out.println("DEFAULT STATE");
        }
    }
}
