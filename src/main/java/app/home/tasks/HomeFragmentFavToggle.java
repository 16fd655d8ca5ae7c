/*
 * Coroutine body run from the home list: when the view model's nowPlaying song has the given id,
 * its favourite value is negated and the new state is logged. create copies holder and id into a
 * new instance for each start, and invoke passes Unit straight to invokeSuspend. There is no
 * suspension point, so the check and the flip happen within one call.
 */
package app.home.tasks;

import android.util.Log;

import com.projects.musicplayer.fragments.HomeFragment;

import app.home.data.entities.Song;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Toggles the favourite sign of the now-playing song from the home list when its id matches
 * songId.
 */
@DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$onViewCreated$2$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class HomeFragmentFavToggle extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
  // Gives access to the home fragment, whose view model owns nowPlaying.
  public final HomeFragmentHolder holder;
  public final int                songId;
  public CoroutineScope           scope;

  public HomeFragmentFavToggle(HomeFragmentHolder holder, int songId, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songId = songId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    // A new instance per start keeps each run's scope apart while the holder and songId stay
    // shared.
    HomeFragmentFavToggle copy = new HomeFragmentFavToggle(this.holder, this.songId, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((HomeFragmentFavToggle) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // If the coroutine was resumed with a failure, it is rethrown and no song is changed.
    ResultKt.throwOnFailure(result);
    Song current = HomeFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
    // A null nowPlaying or a different id ends the method with no change and no log line.
    if(current != null && songId == current.id) {
      Song playing = HomeFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
      if(playing != null) {
        // Read once more; should nowPlaying turn null between reads, flipped stays null and a
        // NullPointerException is thrown below.
        Song latest = HomeFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
        Integer flipped = null;
        if(latest != null) {
          // Example: a favourite of -1 gives 1, a favourite of 1 gives -1, and 0 gives 0.
          flipped = latest.favourite * -1;
        }
        if(flipped == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // Writes to the object held by nowPlaying rather than posting a new value, so nowPlaying
        // is not set again.
        playing.favourite = flipped;
      }
      Log.i("PLAYINGFAV", "Value of nowPlaying is fav = " + HomeFragment.viewModel(this.holder.fragment).nowPlaying.getValue());
    }
    return Unit.INSTANCE;
  }
}
