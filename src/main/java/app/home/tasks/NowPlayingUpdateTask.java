package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$3$1", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class NowPlayingUpdateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope p$;

    public final /* synthetic */ com.projects.musicplayer.fragments.SinglePlaylistFragment.SongPlayListener this$0;
    public final /* synthetic */ app.home.data.entities.Song $nowPlaying;
    // $songs is handed to the view model as the same instance, not copied.
    public final /* synthetic */ java.util.List $songs;

    public NowPlayingUpdateTask(com.projects.musicplayer.fragments.SinglePlaylistFragment.SongPlayListener _this, app.home.data.entities.Song songItem, java.util.List list, kotlin.coroutines.Continuation p4) {
        super(2, p4);
        this.this$0 = _this;
        this.$nowPlaying = songItem;
        this.$songs = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.NowPlayingUpdateTask nowPlayingUpdateTask = new app.home.tasks.NowPlayingUpdateTask(this.this$0, this.$nowPlaying, this.$songs, p2);
        nowPlayingUpdateTask.p$ = (kotlinx.coroutines.CoroutineScope) p1;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) nowPlayingUpdateTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each call runs on a fresh instance from create holding the same song and list
        // references.
        return ((app.home.tasks.NowPlayingUpdateTask) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        kotlin.ResultKt.throwOnFailure(p1);
        // These three go out in order: song, list, location.
        com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.this$0.this$0).nowPlaying.postValue(this.$nowPlaying);
        com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.this$0.this$0).songs.postValue(this.$songs);
        // libraryName is read when this task runs, not when it was created, so a later rename
        // before it runs is picked up.
        com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.this$0.this$0).songLocation.postValue(this.this$0.this$0.libraryName);
        android.util.Log.d("NOWPLAYING-VIEWMODEL", "Now Playing from HOME FRAGMENT " + this.$nowPlaying + " updated");
        return kotlin.Unit.INSTANCE;
    }
}
