package app.home.tasks;

import com.projects.musicplayer.activity.TasksKt;
import com.projects.musicplayer.fragments.FavFragment;

import app.home.data.entities.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The favourite toggle of a favourites row; the list then drops the song.
 */
public final class FavFragmentHolder implements Function1<Song, Unit> {
  public final FavFragment fragment;

  public FavFragmentHolder(FavFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Song song) {
    TasksKt.runTask(new FavFragmentFavToggle(this, song.id, null));
    TasksKt.runTask(new FavFragmentSelection(this, song.id, null));
    return Unit.INSTANCE;
  }
}
