package app.home.tasks;

import com.projects.musicplayer.activity.TasksKt;
import com.projects.musicplayer.fragments.HomeFragment;

import app.home.data.entities.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The favourite toggle of a Home row: flips the song's favourite, in memory when it is the
 * current song, and in the database.
 */
public final class HomeFragmentHolder implements Function1<Song, Unit> {
  public final HomeFragment fragment;

  public HomeFragmentHolder(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Song song) {
    TasksKt.runTask(new HomeFragmentFavToggle(this, song.id, null));
    TasksKt.runTask(new HomeFragmentSelection(this, song.id, null));
    return Unit.INSTANCE;
  }
}
