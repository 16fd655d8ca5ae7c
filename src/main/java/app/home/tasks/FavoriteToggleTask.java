package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$2$1", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoriteToggleTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope scope;

    public final com.projects.musicplayer.fragments.SinglePlaylistFragment.SongClickListener listener;
    public final int songId;

    public FavoriteToggleTask(com.projects.musicplayer.fragments.SinglePlaylistFragment.SongClickListener listener, int songId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.songId = songId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.FavoriteToggleTask favoriteToggleTask = new app.home.tasks.FavoriteToggleTask(this.listener, this.songId, p2);
        favoriteToggleTask.scope = (kotlinx.coroutines.CoroutineScope) p1;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) favoriteToggleTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each call runs on a fresh instance from create carrying the same listener and songId.
        return ((app.home.tasks.FavoriteToggleTask) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        kotlin.ResultKt.throwOnFailure(p1);
        int it = this.songId;
        app.home.data.entities.Song nowPlaying = com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue();
        // A null nowPlaying or a different id leaves everything untouched and skips the log.
        if (nowPlaying != null && it == nowPlaying.id) {
            app.home.data.entities.Song target = com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue();
            if (target != null) {
                app.home.data.entities.Song source = com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue();
                // flip the sign of the now playing song's favourite flag
                java.lang.Integer flipped = source != null ? java.lang.Integer.valueOf(source.favourite * (-1)) : null;
                // flipped is null only when source was null. Example: a flag of 1 becomes -1, -1
                // becomes 1, and 0 stays 0.
                if (flipped == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                // This changes the SongItem object itself. nowPlaying is not given a new value, so
                // LiveData observers are not notified by this assignment.
                target.favourite = flipped;
            }
            // The log runs whenever the id matched, even if target was null and nothing was
            // flipped.
            java.lang.StringBuilder sb = new java.lang.StringBuilder();
            sb.append("Value of nowPlaying is fav = ");
            sb.append(com.projects.musicplayer.fragments.SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue());
            android.util.Log.i("PLAYINGFAV", sb.toString());
        }
        return kotlin.Unit.INSTANCE;
    }
}
