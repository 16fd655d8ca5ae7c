/*
 * Coroutine body that asks the home fragment's all-songs view model to update the favourite state
 * of one song id. It reaches the view model through HomeFragment.allSongsViewModel and makes no
 * null check of its own. create gives each start its own instance with the same holder and id, and
 * invoke runs it at once.
 */
package app.home.tasks;

import com.projects.musicplayer.fragments.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$onViewCreated$2$2", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class HomeFragmentSelection extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
  public final HomeFragmentHolder holder;
  public final int                songId;
  public CoroutineScope           scope;

  public HomeFragmentSelection(HomeFragmentHolder holder, int songId, Continuation completion) {
    super(2, completion);
    this.holder = holder;
    this.songId = songId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    // Only the scope differs between copies; holder and songId are the same values as on this
    // instance.
    HomeFragmentSelection copy = new HomeFragmentSelection(holder, songId, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((HomeFragmentSelection) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown, and no update is requested.
    ResultKt.throwOnFailure(result);
    // songId is passed straight through, and nothing here checks it against the song now playing.
    HomeFragment.allSongsViewModel(holder.fragment).updateFavorite(songId);
    return Unit.INSTANCE;
  }
}
