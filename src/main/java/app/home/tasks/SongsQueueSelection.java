/*
 * Coroutine body that passes one song id from the queue screen to updateFavorite on the fragment's
 * AllSongsViewModel. The holder gives the fragment, whose mAllSongsViewModel field must be
 * assigned before this runs. create makes a new instance for each start with the same holder and
 * id, and invoke runs it immediately with no suspension point.
 */
package app.home.tasks;

import com.projects.musicplayer.fragments.SongsQueueFragment;

import app.home.viewmodels.songs.AllSongsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.SongsQueueFragment$onViewCreated$5$2", f = "SongsQueueFragment.kt", l = {}, m = "invokeSuspend")
public final class SongsQueueSelection extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
  // Route to the queue fragment that owns mAllSongsViewModel.
  public final SongsQueueHolder  holder;
  public final int               songId;
  public CoroutineScope          scope;

  public SongsQueueSelection(SongsQueueHolder holder, int songId, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songId = songId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    // A new instance per start; only the scope field differs from this one.
    SongsQueueSelection copy = new SongsQueueSelection(this.holder, this.songId, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((SongsQueueSelection) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows when the coroutine was resumed with a failure, so updateFavorite is not reached.
    ResultKt.throwOnFailure(result);
    // Reading the field once means the check and the call use one reference.
    AllSongsViewModel allSongsViewModel = this.holder.fragment.mAllSongsViewModel;
    // A null reference means mAllSongsViewModel was never assigned. This throws an error naming
    // the property rather than silently flipping nothing.
    if(allSongsViewModel != null) {
      // The id is passed through unchanged, with no check that it belongs to a queued song.
      allSongsViewModel.updateFavorite(songId);
    }
    else {
      Intrinsics.throwUninitializedPropertyAccessException("mAllSongsViewModel");
      throw null;
    }
    return Unit.INSTANCE;
  }
}
