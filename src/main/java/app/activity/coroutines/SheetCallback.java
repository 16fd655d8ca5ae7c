/*
 * Keeps the activity's layout in step with the bottom sheet. While the sheet slides, onSlide sets
 * the fragment frame's bottom padding to the frame height below the sheet's top edge. Once the
 * sheet settles expanded or collapsed, onStateChanged swaps the collapsed and expanded sheet views
 * and hides or shows the bottom navigation bar.
 */
package app.activity.coroutines;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.projects.musicplayer.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;

    public SheetCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        FrameLayout fragmentFrame = this.activity.flFragment;
        if (fragmentFrame != null) {
            // The padding works out to frame height minus sheet top. Example: a frame of 2000, a
            // sheet 1800 tall and a top at 1500 give -1300 here, and padding of 1800 - 1300 = 500.
            int height = (fragmentFrame.getHeight() - bottomSheet.getHeight()) - bottomSheet.getTop();
            fragmentFrame.setPadding(0, 0, 0, bottomSheet.getHeight() + height);
        } else {
            // flFragment is a late-set field, so a slide before it is assigned throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("flFragment");
            throw null;
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        // Intermediate states change nothing, so the previous layout stays until the sheet settles.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // Hides the navigation bar even when ExpandSheetClickListener has already hidden it,
            // so an expand by dragging ends in the same layout as one by tapping.
            this.activity.getBottomNavigationView().setVisibility(View.GONE);
            LinearLayout collapsedSheet = this.activity.b_sheet_Collapsed;
            if (collapsedSheet != null) {
                collapsedSheet.setVisibility(View.GONE);
                ViewGroup expandedSheet = this.activity.b_sheet_Expanded;
                if (expandedSheet != null) {
                    expandedSheet.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b_sheet_Expanded");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b_sheet_Collapsed");
                throw null;
            }
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Collapsed is the reverse: the navigation bar and the collapsed view are shown and
            // the expanded view is gone.
            this.activity.getBottomNavigationView().setVisibility(View.VISIBLE);
            LinearLayout collapsedSheet = this.activity.b_sheet_Collapsed;
            if (collapsedSheet != null) {
                collapsedSheet.setVisibility(View.VISIBLE);
                ViewGroup expandedSheet = this.activity.b_sheet_Expanded;
                if (expandedSheet != null) {
                    expandedSheet.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b_sheet_Expanded");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b_sheet_Collapsed");
                throw null;
            }
        }
    }
}
