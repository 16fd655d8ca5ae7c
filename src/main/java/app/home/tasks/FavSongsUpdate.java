/*
 * Pushes a song list that has just arrived into the favourites adapter and makes it redraw every
 * row. The holder supplies the fragment, and that fragment's favRecyclerViewAdapter is the only
 * state this code changes. create copies holder and list into a new instance for each start, and
 * invoke runs it at once. The adapter must be assigned before this runs, or an error naming it is
 * thrown.
 */
package app.home.tasks;

import com.projects.musicplayer.fragments.FavFragment;

import app.home.adapters.FavSongsAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.FavFragment$onViewCreated$1$1", f = "FavFragment.kt", l = {}, m = "invokeSuspend")
public final class FavSongsUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
  public final FavFragmentObserver   holder;
  // Raw List given by the caller; the adapter gets this reference, not a copy, so later changes to
  // the list object show up in the adapter.
  public final List                  songs;
  public CoroutineScope              scope;

  public FavSongsUpdate(FavFragmentObserver holder, List songs, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songs = songs;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    FavSongsUpdate copy = new FavSongsUpdate(this.holder, this
            .songs, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((FavSongsUpdate) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    FavFragment fragment = this.holder.fragment;
    FavSongsAdapter adapter = fragment.favRecyclerViewAdapter;
    // The adapter is checked first, so a missing adapter fails before the list is examined.
    if(adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("favRecyclerViewAdapter");
      throw null;
    }
    List songs = this.songs;
    // Both checks throw when songs is null, so the adapter never receives a null list.
    Intrinsics.checkExpressionValueIsNotNull(songs, "it");
    Intrinsics.checkParameterIsNotNull(songs, "mSongs");
    adapter.songs = songs;
    // Every row is rebound, because nothing here works out which entries differ from the old list.
    adapter.notifyDataSetChanged();
    return Unit.INSTANCE;
  }
}
