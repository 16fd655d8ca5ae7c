package app.activity.coroutines;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.projects.musicplayer.R;
import com.projects.musicplayer.activity.MainActivity;

import app.home.tasks.HomeFragment;
import app.home.tasks.PlaylistFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom navigation handler. It swaps the fragment in R.id.frame or opens the now-playing sheet.
 */
public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;

	public NavigationItemListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		switch (item.getItemId()) {
			case R.id.home_button :
				// The sheet call happens before the fragment check, so it also runs when Home is
				// already showing.
				activity.getBottomSheetBehavior().K(4);
				// If HomeFragment is already in the frame, no new instance or transaction is made.
				if (activity.l().E(R.id.frame) instanceof HomeFragment) break;
				l.l.b.r homeManager = activity.l();
				l.l.b.a homeTransaction = new l.l.b.a(homeManager);
				homeTransaction.e(R.id.frame, new HomeFragment());
				homeTransaction.c();
				break;
			case R.id.nowPlaying :
				// 8 is View.GONE, so the mini player is hidden while the sheet is shown.
				activity.getMiniPlayer().setVisibility(8);
				activity.getBottomSheetBehavior().K(3);
				break;
			case R.id.tab_playlist :
				activity.getBottomSheetBehavior().K(4);
				// The playlist fragment is replaced only when the frame holds something else.
				if (!(activity.l().E(R.id.frame) instanceof PlaylistFragment)) {
					l.l.b.r playlistManager = activity.l();
					l.l.b.a playlistTransaction = new l.l.b.a(playlistManager);
					playlistTransaction.e(R.id.frame, new PlaylistFragment());
					playlistTransaction.c();
				}
				break;
		}
		return true;
	}
}
