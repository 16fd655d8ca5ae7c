package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$refreshDatabases$7", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshAllSongsUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope p$;

    public final /* synthetic */ com.projects.musicplayer.fragments.HomeFragment this$0;
    // $songs is an ObjectRef, so the enclosing code can replace the list after this task is built.
    // element is read only when invokeSuspend runs.
    public final /* synthetic */ kotlin.jvm.internal.Ref.ObjectRef $songs;

    public RefreshAllSongsUpdate(com.projects.musicplayer.fragments.HomeFragment _this, kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation p3) {
        super(2, p3);
        this.this$0 = _this;
        this.$songs = objectRef;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.RefreshAllSongsUpdate refreshAllSongsUpdate = new app.home.tasks.RefreshAllSongsUpdate(this.this$0, this.$songs, p2);
        refreshAllSongsUpdate.p$ = (kotlinx.coroutines.CoroutineScope) p1;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) refreshAllSongsUpdate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return ((app.home.tasks.RefreshAllSongsUpdate) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        kotlin.ResultKt.throwOnFailure(p1);
        com.projects.musicplayer.fragments.HomeFragment.viewModel(this.this$0).songLocation.postValue("All Songs");
        // songs gets the same list instance. songsTitleSort gets the new list returned by
        // sortedWith, so the original order survives in songs.
        com.projects.musicplayer.fragments.HomeFragment.viewModel(this.this$0).songs.postValue((java.util.List) this.$songs.element);
        com.projects.musicplayer.fragments.HomeFragment.viewModel(this.this$0).songsTitleSort.postValue(kotlin.collections.CollectionsKt.sortedWith((java.util.List) this.$songs.element, app.home.data.entities.Song.TITLE_ORDER));
        return kotlin.Unit.INSTANCE;
    }
}
