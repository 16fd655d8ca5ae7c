package app.activity.coroutines;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.projects.musicplayer.activity.MainActivity;

public final class ExpandSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExpandSheetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Acts only from the collapsed state. The navigation bar is hidden here before the
        // sheet reports expanded.
        if (this.activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            this.activity.getBottomNavigationView().setVisibility(View.GONE);
            this.activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
