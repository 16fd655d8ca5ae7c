/*
 * Restores the home screen's playback state by posting a location label, a current song and a song
 * list to the fragment's view model. The song and the list come from two shared Ref boxes, whose
 * elements are read when invokeSuspend runs, not when the instance is built. create copies the
 * holder and both refs into a new instance for each start, and invoke runs it immediately with no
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
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$onViewCreated$6$2", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class HomeFragmentRestoreState extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
  public final HomeFragmentRestoreHolder holder;
  // Its element must be a Song or null when invokeSuspend runs; it is posted to nowPlaying as it
  // is.
  public final Ref.ObjectRef             songRef;
  // Its element must be a List or null; it is posted to songs unchanged, with no copy.
  public final Ref.ObjectRef             listRef;
  public CoroutineScope                  scope;

  public HomeFragmentRestoreState(HomeFragmentRestoreHolder holder, Ref.ObjectRef songRef, Ref.ObjectRef
          listRef, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songRef = songRef;
    this.listRef = listRef;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    HomeFragmentRestoreState copy = new HomeFragmentRestoreState(this.holder, this.songRef, this
            .listRef, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((HomeFragmentRestoreState) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown before any of the three posts is made.
    ResultKt.throwOnFailure(result);
    // The label is a fixed string and does not depend on what the restored list holds.
    HomeFragment.viewModel(this.holder.fragment).songLocation.postValue("All Songs");
    // postValue hands each value to the main thread, so observers see these updates after this
    // method has returned, not while it runs.
    HomeFragment.viewModel(this.holder.fragment).nowPlaying.postValue((Song) this.songRef.element);
    HomeFragment.viewModel(this.holder.fragment).songs.postValue((List) this.listRef.element);
    return Unit.INSTANCE;
  }
}
