package app.activity.coroutines;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.projects.musicplayer.activity.MainActivity;

import java.util.List;

import app.home.data.entities.Song;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Skips to the previous song in songs. It uses the same repeat modes as NextSongClickListener,
 * but wraps from the first song instead of the last.
 */
public final class PrevSongClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrevSongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Log.i("NEXTPREV", String.valueOf(MainActivity.getViewModel(this.activity).nowPlaying.getValue()));
        Song songItem = MainActivity.getViewModel(this.activity).nowPlaying.getValue();
        Ref.ObjectRef<List<Song>> songsRef = new Ref.ObjectRef<>();
        List songs = MainActivity.getViewModel(this.activity).songs.getValue();
        songsRef.element = songs;
        Integer currentPosition = songs != null ? Integer.valueOf(songs.indexOf(songItem)) : null;
        Integer lastPosition = songs != null ? Integer.valueOf(songs.size() - 1) : null;
        Integer repeatState = MainActivity.getViewModel(this.activity).repeatState.getValue();
        Log.i("NEXTPREV", String.valueOf(songItem));
        Log.i("NEXTPREV", String.valueOf(currentPosition));
        Log.i("NEXTPREV", String.valueOf(lastPosition));
        // An empty queue has no song to go to.
        if (songItem == null || currentPosition == null || songs.isEmpty() || repeatState == null) {
            Log.e("NEXTPREV", "currSongPosition or repeatState is null");
            return;
        } else if (repeatState.intValue() == 0) {
            // With no repeat, pressing previous on the first song replays index 0. Unlike the next
            // button, the loading flag is not set. A song gone from the queue does the same.
            if (currentPosition.intValue() <= 0) {
                // runBlocking declares InterruptedException
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PlayFirstSong(songsRef, null));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
            MainActivity.getViewModel(this.activity).nowPlaying.postValue(songsRef.element.get(currentPosition.intValue() - 1));
        } else if (repeatState.intValue() == 2) {
            // A song gone from the queue (its file left the device) gives way to the first.
            MainActivity.getViewModel(this.activity).nowPlaying.postValue(songsRef.element.get(Math.max(currentPosition.intValue(), 0)));
        } else if (repeatState.intValue() == 1) {
            // With repeat all, going back from the first song wraps to the last index.
            // So does going back from a song gone from the queue.
            if (currentPosition.intValue() <= 0) {
                MutableLiveData<Song> nowPlaying = MainActivity.getViewModel(this.activity).nowPlaying;
                if (lastPosition == null) {
                    // Unreachable in practice, since lastPosition is non-null whenever
                    // currentPosition passed the null check above.
                    Intrinsics.throwNpe();
                    throw null;
                }
                nowPlaying.postValue(songsRef.element.get(lastPosition.intValue()));
            } else {
                MainActivity.getViewModel(this.activity).nowPlaying.postValue(songsRef.element.get(currentPosition.intValue() - 1));
            }
        } else {
            Log.e("NEXTPREV", "repeatState invalid");
        }
    }

    /**
     * Posts element 0 of the queue captured at click time as nowPlaying.
     */
    @DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$setUpExpandedNowPlaying$4$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
    private final class PlayFirstSong extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final Ref.ObjectRef<List<Song>> songsRef;
        public CoroutineScope scope;

        public PlayFirstSong(Ref.ObjectRef<List<Song>> songsRef, Continuation continuation) {
            super(2, continuation);
            this.songsRef = songsRef;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            PlayFirstSong playFirstSong = new PlayFirstSong(this.songsRef, completion);
            playFirstSong.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) playFirstSong;
        }

        @Override
        public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            return ((PlayFirstSong) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            MainActivity.getViewModel(PrevSongClickListener.this.activity).nowPlaying.postValue(this.songsRef.element.get(0));
            return Unit.INSTANCE;
        }
    }
}
