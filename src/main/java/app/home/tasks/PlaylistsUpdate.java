package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.PlaylistsFragment$onViewCreated$1$1", f = "PlaylistsFragment.kt", l = {}, m = "invokeSuspend")
public final class PlaylistsUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope scope;

    public final com.projects.musicplayer.fragments.PlaylistsFragment.PlaylistsListObserver observer;
    public final java.util.List playlists;

    public PlaylistsUpdate(com.projects.musicplayer.fragments.PlaylistsFragment.PlaylistsListObserver observer, java.util.List playlists, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.observer = observer;
        this.playlists = playlists;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.PlaylistsUpdate playlistsUpdate = new app.home.tasks.PlaylistsUpdate(this.observer, this.playlists, p2);
        playlistsUpdate.scope = (kotlinx.coroutines.CoroutineScope) p1;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) playlistsUpdate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // create copies observer and playlists into the new instance, so every invocation sees the
        // same captured list.
        return ((app.home.tasks.PlaylistsUpdate) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        kotlin.ResultKt.throwOnFailure(p1);
        com.projects.musicplayer.adapters.PlaylistAdapter playlistAdapter = this.observer.fragment.recyclerViewPlaylistAdapter;
        // A null adapter means the lateinit property was never assigned. This throws
        // UninitializedPropertyAccessException instead of continuing.
        if (playlistAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPlaylistAdapter");
            throw null;
        }
        java.util.List it = this.playlists;
        // A null playlists throws NullPointerException, so the adapter never receives null.
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "mplaylists");
        // The adapter holds this exact list instance, not a copy.
        playlistAdapter.mPlaylists = it;
        // Without this call the RecyclerView keeps showing the old rows, because the field was
        // assigned directly.
        playlistAdapter.notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }
}
