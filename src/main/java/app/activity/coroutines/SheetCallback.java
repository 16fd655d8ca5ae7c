package app.activity.coroutines;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.projects.musicplayer.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the fragment container and the now-playing views in step with the bottom sheet. Every
 * lateinit view it reads must be assigned before the sheet moves, or an uninitialized-property
 * exception is thrown.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;

    public SheetCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        Intrinsics.checkParameterIsNotNull(view, "bottomSheet");
        FrameLayout frameLayout = this.activity.flFragment;
        if (frameLayout != null) {
            // The bottom padding works out to the container height minus the sheet's top, so
            // content stays above the sheet. For example, a 2000 px container, a 300 px sheet and
            // top 1000 give 700 + 300 = 1000 px.
            int height = (frameLayout.getHeight() - view.getHeight()) - view.getTop();
            FrameLayout frameLayout2 = this.activity.flFragment;
            if (frameLayout2 != null) {
                frameLayout2.setPadding(0, 0, 0, view.getHeight() + height);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("flFragment");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("flFragment");
            throw null;
        }
    }

    @Override
    public void onStateChanged(View view, int newState) {
        Intrinsics.checkParameterIsNotNull(view, "bottomSheet");
        // Intermediate states change nothing, so the
        // previous layout stays until the sheet settles.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            this.activity.getBottomNavigationView().setVisibility(View.GONE);
            LinearLayout linearLayout = this.activity.b_sheet_Collapsed;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                ViewGroup viewGroup = this.activity.b_sheet_Expanded;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b_sheet_Expanded");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b_sheet_Collapsed");
                throw null;
            }
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            this.activity.getBottomNavigationView().setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = this.activity.b_sheet_Collapsed;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.VISIBLE);
                ViewGroup viewGroup2 = this.activity.b_sheet_Expanded;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(View.GONE);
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
