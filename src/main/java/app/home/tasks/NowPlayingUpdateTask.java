package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$3$1", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class NowPlayingUpdateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope scope;

    public final com.projects.musicplayer.fragments.SinglePlaylistFragment.SongPlayListener listener;
    public final app.home.data.entities.Song song;
    // songs is handed to the view model as the same instance, not copied.
    public final java.util.List songs;

    public NowPlayingUpdateTask(com.projects.musicplayer.fragments.SinglePlaylistFragment.SongPlayListener listener, app.home.data.entities.Song song, java.util.List songs, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.song = song;
        this.songs = songs;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.NowPlayingUpdateTask nowPlayingUpdateTask = new app.home.tasks.NowPlayingUpdateTask(this.listener, this.song, this.songs, p2);
        nowPlayingUpdateTask.scope = (kotlinx.coroutines.CoroutineScope) p1;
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
        com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.postValue(this.song);
        com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).songs.postValue(this.songs);
        // libraryName is read when this task runs, not when it was created, so a later rename
        // before it runs is picked up.
        com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).songLocation.postValue(this.listener.fragment.libraryName);
        android.util.Log.d("NOWPLAYING-VIEWMODEL", "Now Playing from HOME FRAGMENT " + this.song + " updated");
        return kotlin.Unit.INSTANCE;
    }
}
