/*
 * Coroutine body run when the playlists LiveData changes: it puts the new list into the fragment's
 * playlist adapter and asks the RecyclerView to redraw. create makes a fresh instance holding the
 * observer and list plus the scope, and invoke runs it at once; invokeSuspend never suspends. The
 * adapter must be assigned and the list must be non-null before this runs, or an exception is
 * thrown before the adapter is touched.
 */
package app.home.tasks;

import com.projects.musicplayer.adapters.PlaylistAdapter;
import com.projects.musicplayer.fragments.PlaylistsFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.PlaylistsFragment$onViewCreated$1$1", f = "PlaylistsFragment.kt", l = {}, m = "invokeSuspend")
public final class PlaylistsUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create; not read by invokeSuspend.
    public CoroutineScope scope;

    public final PlaylistsFragment.PlaylistsListObserver observer;
    public final List playlists;

    public PlaylistsUpdate(PlaylistsFragment.PlaylistsListObserver observer, List playlists, Continuation completion) {
        super(2, completion);
        this.observer = observer;
        this.playlists = playlists;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        PlaylistsUpdate playlistsUpdate = new PlaylistsUpdate(this.observer, this.playlists, completion);
        playlistsUpdate.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) playlistsUpdate;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // create copies observer and playlists into the new instance, so every invocation sees the
        // same captured list.
        return ((PlaylistsUpdate) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlaylistAdapter playlistAdapter = this.observer.fragment.recyclerViewPlaylistAdapter;
        // recyclerViewPlaylistAdapter is lateinit; if it is unset this throws
        // UninitializedPropertyAccessException and the list is never applied.
        if (playlistAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPlaylistAdapter");
            throw null;
        }
        List playlists = this.playlists;
        // A null playlists throws NullPointerException, so the adapter never receives null.
        if (playlists == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(playlists, "mplaylists");
        // The list is assigned as the same instance, then notifyDataSetChanged makes every visible
        // row rebind; without that call the RecyclerView keeps showing the old rows.
        playlistAdapter.mPlaylists = playlists;
        playlistAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
