/*
 * Coroutine body whose whole effect is one updateFavorite call on a view model reached through
 * holder.fragment. create makes a new instance for each start, carrying the same holder and id and
 * recording the scope. invoke runs that instance's invokeSuspend at once with Unit. There is no
 * suspension point, so the request is made within that single call.
 */
package app.home.tasks;

import com.projects.musicplayer.fragments.FavFragment;

import app.home.viewmodels.songs.AllSongsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands the song id of the favourites row whose toggle was tapped to updateFavorite on the
 * fragment's AllSongsViewModel.
 */
@DebugMetadata(c = "com.projects.musicplayer.fragments.FavFragment$onViewCreated$2$2", f = "FavFragment.kt", l = {}, m = "invokeSuspend")
public final class FavFragmentSelection extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
  public final FavFragmentHolder holder;
  public final int               songId;
  public CoroutineScope          scope;

  public FavFragmentSelection(FavFragmentHolder holder, int songId, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songId = songId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    FavFragmentSelection copy = new FavFragmentSelection(this.holder, this.songId, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((FavFragmentSelection) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown here, before any view model is touched.
    ResultKt.throwOnFailure(result);
    // The field is read once into a local, so the null check and the call below use the same
    // reference.
    AllSongsViewModel allSongsViewModel = this.holder.fragment.mAllSongsViewModel;
    if(allSongsViewModel != null) {
      allSongsViewModel.updateFavorite(songId);
    }
    else {
      // Throws an exception naming mAllSongsViewModel; the throw null after it is never reached,
      // and updateFavorite is not called.
      Intrinsics.throwUninitializedPropertyAccessException("mAllSongsViewModel");
      throw null;
    }
    return Unit.INSTANCE;
  }
}
