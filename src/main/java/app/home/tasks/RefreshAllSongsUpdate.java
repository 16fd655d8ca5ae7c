package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$refreshDatabases$7", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshAllSongsUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope scope;

    public final com.projects.musicplayer.fragments.HomeFragment fragment;
    // songsRef is an ObjectRef, so the enclosing code can replace the list after this task is built.
    // element is read only when invokeSuspend runs.
    public final kotlin.jvm.internal.Ref.ObjectRef songsRef;

    public RefreshAllSongsUpdate(com.projects.musicplayer.fragments.HomeFragment fragment, kotlin.jvm.internal.Ref.ObjectRef songsRef, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.songsRef = songsRef;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.RefreshAllSongsUpdate refreshAllSongsUpdate = new app.home.tasks.RefreshAllSongsUpdate(this.fragment, this.songsRef, p2);
        refreshAllSongsUpdate.scope = (kotlinx.coroutines.CoroutineScope) p1;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) refreshAllSongsUpdate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return ((app.home.tasks.RefreshAllSongsUpdate) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        kotlin.ResultKt.throwOnFailure(p1);
        com.projects.musicplayer.fragments.HomeFragment.viewModel(this.fragment).songLocation.postValue("All Songs");
        // songs gets the same list instance. songsTitleSort gets the new list returned by
        // sortedWith, so the original order survives in songs.
        com.projects.musicplayer.fragments.HomeFragment.viewModel(this.fragment).songs.postValue((java.util.List) this.songsRef.element);
        com.projects.musicplayer.fragments.HomeFragment.viewModel(this.fragment).songsTitleSort.postValue(kotlin.collections.CollectionsKt.sortedWith((java.util.List) this.songsRef.element, app.home.data.entities.Song.TITLE_ORDER));
        return kotlin.Unit.INSTANCE;
    }
}
