package app.home.tasks;

import androidx.lifecycle.Observer;

import com.projects.musicplayer.activity.TasksKt;
import com.projects.musicplayer.fragments.HomeFragment;

import app.home.data.entities.Song;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * When Home lists its songs and none is current, the first becomes current, with every song as
 * the queue. A refresh at start has set isPaused, so it is not played.
 */
public final class HomeFragmentRestoreHolder implements Observer<List<Song>> {
  public final HomeFragment fragment;

  public HomeFragmentRestoreHolder(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(List<Song> songs) {
    if (HomeFragment.viewModel(fragment).nowPlaying.getValue() != null || songs.isEmpty()) {
      return;
    }
    Ref.ObjectRef songRef = new Ref.ObjectRef();
    Ref.ObjectRef listRef = new Ref.ObjectRef();
    TasksKt.runTask((Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) ->
            HomeViewLoaderKt.loadHomeView(this, songRef, songs.get(0), listRef, completion));
    TasksKt.runTask(new HomeFragmentRestoreState(this, songRef, listRef, null));
  }
}
