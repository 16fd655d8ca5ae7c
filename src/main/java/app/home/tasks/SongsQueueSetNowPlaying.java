/*
 * Makes a given song the current one for the queue screen by posting it to nowPlaying on the
 * fragment's view model. The item holder supplies the fragment. create builds a new instance for
 * each start with the same holder and song, and invoke runs it at once with no suspension point.
 */
package app.home.tasks;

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

@DebugMetadata(c = "com.projects.musicplayer.fragments.SongsQueueFragment$onViewCreated$6$1", f = "SongsQueueFragment.kt", l = {}, m = "invokeSuspend")
public final class SongsQueueSetNowPlaying extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
  public final SongsQueueItemHolder  holder;
  // The Song to post, fixed when the instance is built and shared by every copy made from it.
  public final Song                  song;
  public CoroutineScope              scope;

  public SongsQueueSetNowPlaying(SongsQueueItemHolder holder, Song song, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.song = song;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    // Each start gets its own instance, so runs do not share a scope field.
    SongsQueueSetNowPlaying copy = new SongsQueueSetNowPlaying(this.holder, this.song, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((SongsQueueSetNowPlaying) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown, so nothing is posted after an error.
    ResultKt.throwOnFailure(result);
    // song is passed without a null check, so a null song reaches nowPlaying unchanged.
    SongsQueueFragment.viewModel(this.holder.fragment).nowPlaying.postValue(this.song);
    // Returns as soon as the value is posted; observers receive it later on the main thread.
    return Unit.INSTANCE;
  }
}
