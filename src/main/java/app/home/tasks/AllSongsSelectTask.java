package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$2$2", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class AllSongsSelectTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope scope;

    public final com.projects.musicplayer.fragments.SinglePlaylistFragment.SongClickListener listener;
    public final int songId;

    public AllSongsSelectTask(com.projects.musicplayer.fragments.SinglePlaylistFragment.SongClickListener listener, int songId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.songId = songId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.AllSongsSelectTask allSongsSelectTask = new app.home.tasks.AllSongsSelectTask(this.listener, this.songId, p2);
        allSongsSelectTask.scope = (kotlinx.coroutines.CoroutineScope) p1;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) allSongsSelectTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each call runs on a new instance from create. The song id is copied across, so the
        // original task's value is unchanged.
        return ((app.home.tasks.AllSongsSelectTask) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        kotlin.ResultKt.throwOnFailure(p1);
        app.home.viewmodels.songs.AllSongsViewModel mAllSongsViewModel = this.listener.fragment.mAllSongsViewModel;
        // mAllSongsViewModel is lateinit. If it was never assigned, this throws
        // UninitializedPropertyAccessException and no favourite is flipped.
        if (mAllSongsViewModel != null) {
            // songId is passed on unchanged, with no range check here.
            mAllSongsViewModel.updateFavorite(this.songId);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAllSongsViewModel");
        throw null;
    }
}
