/*
 * Handles taps on the next button by choosing a Song from the view model's songs list and posting
 * it to nowPlaying. onClick reads nowPlaying, songs and repeatState once, finds the current index
 * with indexOf, and branches on repeatState. Only the no-repeat wrap from the last song uses
 * coroutines. In that case SetLoadingTrue and PlayFirstSong run to completion on the calling
 * thread, and SetLoadingFalse is then launched on the activity's coroutineScope. Every other
 * branch posts straight away, so observers of nowPlaying see the new Song later through postValue.
 */
package app.activity.coroutines;

import android.util.Log;
import android.view.View;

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
import kotlinx.coroutines.CoroutineStart;

/**
 * Skips to the next song in songs, following the repeat mode: 0 stops wrapping, 1 wraps to the
 * start and 2 replays the current song.
 */
public final class NextSongClickListener implements View.OnClickListener {
    /**
     * Activity whose view model and coroutineScope supply all the state; the listener holds none
     * of its own beyond this reference.
     */
    public final MainActivity activity;

    public NextSongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Log.i("NEXTPREV", String.valueOf(MainActivity.getViewModel(this.activity).nowPlaying.getValue()));
        Song songItem = MainActivity.getViewModel(this.activity).nowPlaying.getValue();
        // The queue is held in a Ref so PlayFirstSong reads the list captured at click time, not
        // whatever songs holds later.
        Ref.ObjectRef<List<Song>> songsRef = new Ref.ObjectRef<>();
        // Raw List taken from the LiveData. It is null until songs has first been set.
        List songs = MainActivity.getViewModel(this.activity).songs.getValue();
        songsRef.element = songs;
        // indexOf compares with Song.equals and gives -1 when the playing song is not in the list.
        // The guard below does not stop -1, and every branch then lands on index 0.
        Integer currentPosition = songs != null ? Integer.valueOf(songs.indexOf(songItem)) : null;
        // For a list of 5 songs this is 4. It equals currentPosition only when the last entry is
        // playing.
        Integer lastPosition = songs != null ? Integer.valueOf(songs.size() - 1) : null;
        Integer repeatState = MainActivity.getViewModel(this.activity).repeatState.getValue();
        Log.i("NEXTPREV", String.valueOf(songItem));
        Log.i("NEXTPREV", String.valueOf(currentPosition));
        Log.i("NEXTPREV", String.valueOf(lastPosition));
        // lastPosition needs no check of its own, because it is non-null whenever currentPosition
        // is: both come from the same list.
        // An empty queue has no song to go to.
        if (songItem == null || currentPosition == null || songs.isEmpty() || repeatState == null) {
            // The message names only two values, but this branch also covers a null Song and an
            // empty list.
            Log.e("NEXTPREV", "currSongPosition or repeatState is null");
            return;
        } else if (repeatState.intValue() == 0) {
            // areEqual compares the boxed Integers by value, so the check stays correct for
            // positions outside the small Integer cache.
            if (Intrinsics.areEqual(currentPosition, lastPosition)) {
                // At the end of the queue with no repeat, the first song is posted between setting
                // isLoading true and false. The last step goes through the activity's
                // coroutineScope.
                // runBlocking declares InterruptedException
                try {
                    // Each runBlocking call returns only after its body has posted, so true is
                    // posted to isLoading before the first song is posted.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SetLoadingTrue(null));
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PlayFirstSong(songsRef, null));
                } catch (InterruptedException e) {
                    // On interruption SetLoadingFalse is never launched, so a true already posted
                    // to isLoading is not reset here.
                    throw new RuntimeException(e);
                }
                // Launched rather than awaited, so onClick returns before isLoading is set back to
                // false.
                BuildersKt.launch(this.activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetLoadingFalse(null));
                return;
            }
            // Example: with 5 songs and index 2 playing, index 3 is posted. A currentPosition of
            // -1 gives index 0.
            MainActivity.getViewModel(this.activity).nowPlaying.postValue(songsRef.element.get(currentPosition.intValue() + 1));
        } else if (repeatState.intValue() == 2) {
            // A song gone from the queue (its file left the device) gives way to the first.
            MainActivity.getViewModel(this.activity).nowPlaying.postValue(songsRef.element.get(Math.max(currentPosition.intValue(), 0)));
        } else if (repeatState.intValue() == 1) {
            // Wrap check for repeat all. From index 4 of 5 songs the next post is index 0; any
            // other index moves forward by one.
            if (Intrinsics.areEqual(currentPosition, lastPosition)) {
                MainActivity.getViewModel(this.activity).nowPlaying.postValue(songsRef.element.get(0));
            } else {
                MainActivity.getViewModel(this.activity).nowPlaying.postValue(songsRef.element.get(currentPosition.intValue() + 1));
            }
        } else {
            // Any value other than 0, 1 and 2 only logs, and nowPlaying is left as it is.
            Log.e("NEXTPREV", "repeatState invalid");
        }
    }

    /**
     * Coroutine body that posts true to the view model's isLoading before the wrap to the first
     * song.
     */
    @DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$setUpExpandedNowPlaying$3$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
    private final class SetLoadingTrue extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public CoroutineScope scope;

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            SetLoadingTrue setLoadingTrue = new SetLoadingTrue(completion);
            setLoadingTrue.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) setLoadingTrue;
        }

        @Override
        public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            // invoke builds a fresh instance for each run, the same way the other coroutine bodies
            // here do.
            return ((SetLoadingTrue) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows a failure carried by the resume value. A first start passes Unit, so it
            // continues.
            ResultKt.throwOnFailure(result);
            MainActivity.getViewModel(NextSongClickListener.this.activity).isLoading.postValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }

        public SetLoadingTrue(Continuation continuation) {
            super(2, continuation);
        }
    }

    /**
     * Coroutine body that posts index 0 of the list captured in onClick to nowPlaying.
     */
    @DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$setUpExpandedNowPlaying$3$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
    private final class PlayFirstSong extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Shared with onClick. create hands this same Ref to each new instance, so every instance
        // reads the same captured list.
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
            // The list is non-empty here, because onClick reaches this body only after its empty
            // check.
            MainActivity.getViewModel(NextSongClickListener.this.activity).nowPlaying.postValue(this.songsRef.element.get(0));
            return Unit.INSTANCE;
        }
    }

    /**
     * Coroutine body that posts false to isLoading, ending the loading period that SetLoadingTrue
     * began.
     */
    @DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$setUpExpandedNowPlaying$3$3", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
    private final class SetLoadingFalse extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public CoroutineScope scope;

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            SetLoadingFalse setLoadingFalse = new SetLoadingFalse(completion);
            setLoadingFalse.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) setLoadingFalse;
        }

        @Override
        public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            return ((SetLoadingFalse) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Runs on the activity's scope, possibly after onClick has already returned.
            MainActivity.getViewModel(NextSongClickListener.this.activity).isLoading.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        public SetLoadingFalse(Continuation continuation) {
            super(2, continuation);
        }
    }
}
