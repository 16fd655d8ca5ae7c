/*
 * Handles taps on the favorite toggle in the expanded now-playing view. onClick logs the button's
 * checked state and runs ToggleFavorite to completion on the calling thread. Only after that does
 * it launch SaveFavorite on the activity's coroutineScope, so the save step always reads a Song
 * whose flag is already flipped. Each coroutine body reads nowPlaying from the activity's view
 * model when it runs, rather than sharing a captured value. The checked state is only logged: the
 * stored flag is flipped by its sign whatever the button shows.
 */
package app.activity.coroutines;

import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

import com.projects.musicplayer.activity.MainActivity;

import app.home.data.entities.Song;
import app.home.viewmodels.songs.AllSongsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Flips the favorite flag of the now-playing song in memory, then persists it through
 * AllSongsViewModel. The two steps are handed off in that order.
 */
public final class FavClickListener implements View.OnClickListener {
    /**
     * Activity whose btnFav, view models and coroutineScope are read at run time by onClick and by
     * both coroutine bodies.
     */
    public final MainActivity activity;

    public FavClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder message = new StringBuilder("btnFav is clicked and value = ");
        ToggleButton toggleButton = this.activity.btnFav;
        // btnFav is a late-set field. While it is still null, the method skips logging and any
        // state change and falls through to throw UninitializedPropertyAccessException naming
        // btnFav.
        if (toggleButton != null) {
            message.append(toggleButton.isChecked());
            Log.i("PLAYINGFAV", message.toString());
            // ToggleFavorite is dispatched first, then SaveFavorite on the activity's
            // coroutineScope.
            // runBlocking declares InterruptedException
            try {
                // runBlocking returns only after ToggleFavorite has finished, so the flip is done
                // before SaveFavorite is launched. The clicking thread is blocked for that time.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ToggleFavorite(null));
            } catch (InterruptedException e) {
                // An interruption while blocked is rethrown unchecked, and SaveFavorite is then
                // never launched.
                throw new RuntimeException(e);
            }
            // launch returns at once. SaveFavorite runs later on the activity's scope and reads
            // nowPlaying again at that point.
            BuildersKt.launch(this.activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFavorite(null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnFav");
        throw null;
    }

    /**
     * Coroutine body that negates the favourite field of the now-playing Song in place. Its result
     * is the int returned by Log.i, which fits the Integer type of its continuation.
     */
    @DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$setUpExpandedNowPlaying$5$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
    private final class ToggleFavorite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
        public CoroutineScope scope;

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            ToggleFavorite toggleFavorite = new ToggleFavorite(completion);
            toggleFavorite.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) toggleFavorite;
        }

        @Override
        public final Object invoke(CoroutineScope value, Continuation<? super Integer> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            // Each call to invoke builds a fresh instance through create and runs its body with
            // Unit, so no state is carried from one run to the next.
            return ((ToggleFavorite) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the resume value carries a failure. On a first start the value is Unit
            // and this check passes.
            ResultKt.throwOnFailure(result);
            Song songItem = MainActivity.getViewModel(FavClickListener.this.activity).nowPlaying.getValue();
            // Does nothing if no song is playing. Only the shared Song instance held by
            // nowPlaying is changed.
            if (songItem != null) {
                Song nowPlaying = MainActivity.getViewModel(FavClickListener.this.activity).nowPlaying.getValue();
                // Multiplying by -1 flips the sign: a favourite of 1 becomes -1, -1 becomes 1, and
                // 0 stays 0.
                Integer favorite = nowPlaying != null ? Integer.valueOf(nowPlaying.favourite * -1) : null;
                if (favorite == null) {
                    // Reached only if nowPlaying became null between the two reads. It throws
                    // NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
                songItem.favourite = favorite;
            }
            return Log.i("PLAYINGFAV", "Value of nowPlaying is fav from clickListener= " + MainActivity.getViewModel(FavClickListener.this.activity).nowPlaying.getValue());
        }

        // Arity 2 matches Function2, whose two arguments are the scope and the completion.
        public ToggleFavorite(Continuation continuation) {
            super(2, continuation);
        }
    }

    /**
     * Coroutine body that passes the now-playing song's id to AllSongsViewModel.updateFavorite
     * once the flip has been made.
     */
    @DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$setUpExpandedNowPlaying$5$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
    private final class SaveFavorite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public CoroutineScope scope;

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            SaveFavorite saveFavorite = new SaveFavorite(completion);
            saveFavorite.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) saveFavorite;
        }

        @Override
        public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            return ((SaveFavorite) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Only the song id is passed on. Does nothing if nowPlaying is empty when this runs,
            // as ToggleFavorite.
            AllSongsViewModel songViewModel = MainActivity.getSongViewModel(FavClickListener.this.activity);
            Song songItem = MainActivity.getViewModel(FavClickListener.this.activity).nowPlaying.getValue();
            Integer songId = songItem != null ? Integer.valueOf(songItem.id) : null;
            if (songId != null) {
                songViewModel.updateFavorite(songId);
            }
            return Unit.INSTANCE;
        }

        public SaveFavorite(Continuation continuation) {
            super(2, continuation);
        }
    }
}
