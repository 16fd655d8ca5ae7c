/*
 * Sets home playback to a given song and song list by posting both, together with a location
 * label, to the fragment's view model. The values are fixed when the instance is built. create
 * copies holder, song and list into each new instance, and invoke runs it at once with no
 * suspension point.
 */
package app.home.tasks;

import com.projects.musicplayer.fragments.HomeFragment;

import app.home.data.entities.Song;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$onViewCreated$5$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class HomeFragmentSetPlayback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
  public final HomeFragmentPlaybackHolder holder;
  // Posted to nowPlaying as it is; no null check is made on it.
  public final Song                       song;
  // Raw List posted to songs by reference, not copied.
  public final List                       songs;
  public CoroutineScope                   scope;

  public HomeFragmentSetPlayback(HomeFragmentPlaybackHolder holder, Song song, List songs, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.song = song;
    this.songs = songs;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    HomeFragmentSetPlayback copy = new HomeFragmentSetPlayback(this.holder, this.song, this
            .songs, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((HomeFragmentSetPlayback) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // If the coroutine was resumed with a failure, it is rethrown and nothing is posted.
    ResultKt.throwOnFailure(result);
    // The three posts are made in this order; postValue delivers on the main thread, so observers
    // receive them after this method returns.
    HomeFragment.viewModel(this.holder.fragment).nowPlaying.postValue(this.song);
    HomeFragment.viewModel(this.holder.fragment).songs.postValue(this.songs);
    // The title is always "All Songs", regardless of what songs holds.
    HomeFragment.viewModel(this.holder.fragment).songLocation.postValue("All Songs");
    return Unit.INSTANCE;
  }
}
