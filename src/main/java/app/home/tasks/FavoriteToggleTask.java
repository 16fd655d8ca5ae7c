/*
 * Coroutine body run when a song in a playlist is clicked. If that song is the one now playing, it
 * negates the favourite value on the now-playing Song held by the fragment's now-playing view
 * model and then logs it. create builds a fresh instance with the same listener and song id and
 * stores the scope, and invoke runs invokeSuspend on it at once. invokeSuspend makes no suspending
 * calls, so it finishes in one pass.
 */
package app.home.tasks;

import android.util.Log;

import com.projects.musicplayer.fragments.SinglePlaylistFragment;

import app.home.data.entities.Song;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$2$1", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoriteToggleTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create from its value argument; invokeSuspend never reads it.
    public CoroutineScope scope;

    public final SinglePlaylistFragment.SongClickListener listener;
    public final int songId;

    public FavoriteToggleTask(SinglePlaylistFragment.SongClickListener listener, int songId, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.songId = songId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        FavoriteToggleTask favoriteToggleTask = new FavoriteToggleTask(this.listener, this.songId, completion);
        favoriteToggleTask.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) favoriteToggleTask;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Each call runs on a fresh instance from create carrying the same listener and songId.
        return ((FavoriteToggleTask) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Song nowPlaying = SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue();
        // With no now-playing song, or a click on a different song, the block is skipped and
        // nothing is changed or logged.
        if (nowPlaying != null && songId == nowPlaying.id) {
            // nowPlaying is read again here and once more below instead of reusing nowPlaying;
            // each read returns whatever the LiveData holds at that moment.
            Song target = SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue();
            if (target != null) {
                Song source = SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue();
                // flip the sign of the now playing song's favourite flag
                Integer flipped = source != null ? Integer.valueOf(source.favourite * (-1)) : null;
                // flipped is null only when the third read found no value; then throwNpe raises
                // NullPointerException and target is left as it was. Example: favourite 1 becomes
                // -1, and -1 becomes 1.
                if (flipped == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // This changes the Song object itself. nowPlaying is not given a new value, so
                // LiveData observers are not notified by this assignment.
                target.favourite = flipped;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Value of nowPlaying is fav = ");
            sb.append(SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.getValue());
            Log.i("PLAYINGFAV", sb.toString());
        }
        return Unit.INSTANCE;
    }
}
