/*
 * Runs as a coroutine body: it compares the song now playing in the favourites fragment's view
 * model with a fixed id and, on a match, negates that song's favourite value and logs the result.
 * create builds a new instance tied to a completion and stores its scope. invoke chains create
 * into invokeSuspend, which does all the work in one pass with no suspension point. The only state
 * it changes is the Song object held by nowPlaying, reached through holder.fragment.
 */
package app.home.tasks;

import android.util.Log;

import com.projects.musicplayer.fragments.FavFragment;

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
 * Toggles the favourite sign of the now-playing song from the favourites screen when the song's id
 * equals songId.
 */
@DebugMetadata(c = "com.projects.musicplayer.fragments.FavFragment$onViewCreated$2$1", f = "FavFragment.kt", l = {}, m = "invokeSuspend")
public final class FavFragmentFavToggle extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
  // Route to the fragment whose view model holds nowPlaying; every copy made by create shares this
  // same holder.
  public final FavFragmentHolder holder;
  public final int               songId;
  public CoroutineScope          scope;

  public FavFragmentFavToggle(FavFragmentHolder holder, int songId, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songId = songId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    FavFragmentFavToggle copy = new FavFragmentFavToggle(this.holder, this.songId, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((FavFragmentFavToggle) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows when the coroutine was resumed with a failure, so no favourite value is touched
    // after an error.
    ResultKt.throwOnFailure(result);
    Song current = FavFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
    // With nothing playing, or with another song playing (songId 5 against a playing id 9), the
    // method only returns Unit.
    if(current != null && songId == current.id) {
      Song playing = FavFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
      if(playing != null) {
        // nowPlaying is read a third time; if it became null after the earlier reads, flipped
        // stays null and the check below throws a NullPointerException.
        Song latest = FavFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
        Integer flipped = null;
        if(latest != null) {
          // Negation flips the sign, so 1 becomes -1 and -1 becomes 1, while 0 stays 0.
          flipped = latest.favourite * -1;
        }
        if(flipped == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // The Song object inside nowPlaying is changed in place; nowPlaying itself is not set or
        // posted again here.
        playing.favourite = flipped;
      }
      Log.i("PLAYINGFAV", "Value of nowPlaying is fav = " + FavFragment.viewModel(this.holder.fragment)
              .nowPlaying.getValue());
    }
    return Unit.INSTANCE;
  }
}
