/*
 * On each change of the observed song list it starts, via runTask, a FavSongsUpdate task given
 * this observer and the new list; fragment is the FavFragment it serves.
 */
package app.home.tasks;

import androidx.lifecycle.Observer;

import com.projects.musicplayer.activity.TasksKt;
import com.projects.musicplayer.fragments.FavFragment;

import app.home.data.entities.Song;

import java.util.List;

/**
 * Shows the favourite songs whenever they change.
 */
public final class FavFragmentObserver implements Observer<List<Song>> {
  public final FavFragment fragment;

  public FavFragmentObserver(FavFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(List<Song> songs) {
    TasksKt.runTask(new FavSongsUpdate(this, songs, null));
  }
}
