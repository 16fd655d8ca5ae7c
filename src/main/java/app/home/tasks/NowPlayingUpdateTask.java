/*
 * Coroutine body run when a song in a playlist is played. It posts the chosen song, the list it
 * came from and the fragment's library name to the fragment's now-playing view model, then logs
 * the song. create copies the listener, song and list into a fresh instance with the scope, and
 * invoke runs it straight away without suspending.
 */
package app.home.tasks;

import android.util.Log;

import com.projects.musicplayer.fragments.SinglePlaylistFragment;

import app.home.data.entities.Song;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$3$1", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class NowPlayingUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public final SinglePlaylistFragment.SongPlayListener listener;
    public final Song song;
    // songs is handed to the view model as the same instance, not copied.
    public final List songs;

    public NowPlayingUpdateTask(SinglePlaylistFragment.SongPlayListener listener, Song song, List songs, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.song = song;
        this.songs = songs;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        NowPlayingUpdateTask nowPlayingUpdateTask = new NowPlayingUpdateTask(this.listener, this.song, this.songs, completion);
        nowPlayingUpdateTask.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) nowPlayingUpdateTask;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((NowPlayingUpdateTask) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // postValue hands each value to the main thread to be set later, so the three LiveData
        // fields change in separate steps and an observer of one may run before the others change.
        SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).nowPlaying.postValue(this.song);
        SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).songs.postValue(this.songs);
        // libraryName is read from the fragment when this runs, not when the task was built.
        SinglePlaylistFragment.nowPlayingViewModel(this.listener.fragment).songLocation.postValue(this.listener.fragment.libraryName);
        Log.d("NOWPLAYING-VIEWMODEL", "Now Playing from HOME FRAGMENT " + this.song + " updated");
        return Unit.INSTANCE;
    }
}
