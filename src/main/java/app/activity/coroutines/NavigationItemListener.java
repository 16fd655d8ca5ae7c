/*
 * Handles taps on MainActivity's bottom navigation bar by either swapping the fragment in
 * R.id.frame or raising the bottom sheet. The home and playlist tabs first collapse the sheet.
 * They then check the fragment currently in the frame and replace it only when it is of a
 * different class, so tapping the tab already shown keeps the existing fragment. The now-playing
 * tab changes no fragment and only expands the sheet.
 */
package app.activity.coroutines;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.projects.musicplayer.R;
import com.projects.musicplayer.activity.MainActivity;

import com.projects.musicplayer.fragments.HomeFragment;
import com.projects.musicplayer.fragments.PlaylistsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;

	public NavigationItemListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		// A null item fails here, before the sheet or the frame is touched.
		Intrinsics.checkParameterIsNotNull(item, "item");
		switch (item.getItemId()) {
			case R.id.home_button :
				activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
				if (activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment) break;
				FragmentManager homeManager = activity.getSupportFragmentManager();
				FragmentTransaction homeTransaction = homeManager.beginTransaction();
				homeTransaction.replace(R.id.frame, new HomeFragment());
				homeTransaction.commit();
				break;
			case R.id.nowPlaying :
				// The mini player is hidden while the sheet is shown.
				activity.getMiniPlayer().setVisibility(View.GONE);
				activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			case R.id.tab_playlist :
				activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
				if (!(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof PlaylistsFragment)) {
					FragmentManager playlistManager = activity.getSupportFragmentManager();
					FragmentTransaction playlistTransaction = playlistManager.beginTransaction();
					playlistTransaction.replace(R.id.frame, new PlaylistsFragment());
					playlistTransaction.commit();
				}
				break;
		}
		// true is returned for every id, including ids not matched above, so the bar shows the
		// tapped item as selected.
		return true;
	}
}
