package app.activity.coroutines;

import android.view.View;

import com.projects.musicplayer.activity.MainActivity;

public final class ExpandSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExpandSheetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Acts only from the collapsed state (4). The navigation bar is hidden here before the
        // sheet reports expanded.
        if (this.activity.getBottomSheetBehavior().getState() == 4) {
            this.activity.getBottomNavigationView().setVisibility(8);
            this.activity.getBottomSheetBehavior().setState(3);
        }
    }
}
