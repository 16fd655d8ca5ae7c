/*
 * Coroutine body for the queue screen: it compares the view model's nowPlaying song with a fixed
 * id and, when they match, flips the sign of that song's favourite value, then logs it. create
 * binds holder and id to a new instance for each start and stores the scope, and invoke hands Unit
 * to invokeSuspend at once. Nothing suspends, so the whole check and flip run in one call.
 */
package app.home.tasks;

import android.util.Log;

import com.projects.musicplayer.fragments.SongsQueueFragment;

import app.home.data.entities.Song;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.SongsQueueFragment$onViewCreated$5$1", f = "SongsQueueFragment.kt", l = {}, m = "invokeSuspend")
public final class SongsQueueFavToggle extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
  // Reaches the queue fragment and, through it, the view model holding nowPlaying.
  public final SongsQueueHolder  holder;
  public final int               songId;
  public CoroutineScope          scope;

  public SongsQueueFavToggle(SongsQueueHolder holder, int songId, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songId = songId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    // Every start gets a separate instance, so the scope field is not shared between runs.
    SongsQueueFavToggle copy = new SongsQueueFavToggle(this.holder, this.songId, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((SongsQueueFavToggle) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown here, before nowPlaying is read.
    ResultKt.throwOnFailure(result);
    Song current = SongsQueueFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
    // Nothing changes unless a song is playing and its id equals songId.
    if(current != null && songId == current.id) {
      Song playing = SongsQueueFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
      if(playing != null) {
        // A third read of nowPlaying; if it is null by now, flipped stays null and a
        // NullPointerException is thrown below.
        Song latest = SongsQueueFragment.viewModel(this.holder.fragment).nowPlaying.getValue();
        Integer flipped = null;
        if(latest != null) {
          // Multiplying by -1 turns 1 into -1 and -1 into 1; a value of 0 stays 0.
          flipped = latest.favourite * -1;
        }
        if(flipped == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // Mutates the Song held by nowPlaying in place; no new value is posted to nowPlaying.
        playing.favourite = flipped;
      }
      // The logged value is read after the flip, so it shows the new favourite value.
      Log.i("PLAYINGFAV", "Value of nowPlaying is fav = " + SongsQueueFragment.viewModel(this.holder.fragment).nowPlaying.getValue());
    }
    return Unit.INSTANCE;
  }
}
