/*
 * Coroutine body that ends a database refresh by publishing the full song list to the home
 * fragment's view model. It sets the song location to "All Songs", posts the list as loaded, and
 * posts a copy sorted by Song.TITLE_ORDER. create copies the fragment and the shared list holder
 * into a fresh instance, and invoke runs it at once without suspending.
 */
package app.home.tasks;

import com.projects.musicplayer.fragments.HomeFragment;

import app.home.data.entities.Song;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$refreshDatabases$7", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshAllSongsUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create; not read by invokeSuspend.
    public CoroutineScope scope;

    public final HomeFragment fragment;
    // songsRef is an ObjectRef, so the enclosing code can replace the list after this task is built.
    // element is read only when invokeSuspend runs.
    public final Ref.ObjectRef songsRef;

    public RefreshAllSongsUpdate(HomeFragment fragment, Ref.ObjectRef songsRef, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.songsRef = songsRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RefreshAllSongsUpdate refreshAllSongsUpdate = new RefreshAllSongsUpdate(this.fragment, this.songsRef, completion);
        refreshAllSongsUpdate.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) refreshAllSongsUpdate;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((RefreshAllSongsUpdate) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HomeFragment.viewModel(this.fragment).songLocation.postValue("All Songs");
        // element is read separately for each of the two posts, so each uses whatever list the
        // holder has at that moment.
        HomeFragment.viewModel(this.fragment).songs.postValue((List) this.songsRef.element);
        // sortedWith returns a new sorted list, leaving the list posted to songs in its loaded
        // order.
        HomeFragment.viewModel(this.fragment).songsTitleSort.postValue(CollectionsKt.sortedWith((List) this.songsRef.element, Song.TITLE_ORDER));
        return Unit.INSTANCE;
    }
}
