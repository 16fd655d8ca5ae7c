package app.home.tasks;

import com.projects.musicplayer.activity.TasksKt;
import com.projects.musicplayer.fragments.HomeFragment;

import app.home.data.entities.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a Home row: plays the song, with the Home list as the queue.
 */
public final class HomeFragmentPlaybackHolder implements Function1<Song, Unit> {
  public final HomeFragment fragment;

  public HomeFragmentPlaybackHolder(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Song song) {
    TasksKt.runTask(new HomeFragmentSetPlayback(this, song, HomeFragment.viewModel(fragment).songsTitleSort.getValue(), null));
    return Unit.INSTANCE;
  }
}
