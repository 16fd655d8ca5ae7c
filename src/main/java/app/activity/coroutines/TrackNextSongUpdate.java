/*
 * Coroutine body that publishes a song from a list shared through a Ref.ObjectRef to the view
 * model's nowPlaying. create gives each new task the same songsRef holder, so every copy reads
 * whatever list the holder has at run time rather than a snapshot taken at creation.
 */
package app.activity.coroutines;

import com.projects.musicplayer.activity.MainActivity;

import java.util.List;

import app.home.data.entities.Song;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine. Sets nowPlaying to the first entry of the list held in songsRef when it runs.
 */
@DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$onTrackNext$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class TrackNextSongUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final MainActivity activity;
	// Read through element on every run; a null element makes get(0) throw NullPointerException.
	public final Ref.ObjectRef<List<Song>> songsRef;
	public CoroutineScope scope;

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		// invoke posts on this instance directly, skipping create, so scope is never set on this
		// path.
		MainActivity.getViewModel(activity).nowPlaying.postValue(songsRef.element.get(0));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		TrackNextSongUpdate trackNextSongUpdate = new TrackNextSongUpdate(activity, songsRef, completion);
		trackNextSongUpdate.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) trackNextSongUpdate;
	}

	// An empty list makes get(0) throw IndexOutOfBoundsException.
	@Override
	public final Object invokeSuspend(Object result) {
		// A failed result is rethrown before nowPlaying is read or posted.
		ResultKt.throwOnFailure(result);
		// For a list [a, b, c] this posts a.
		MainActivity.getViewModel(activity).nowPlaying.postValue(songsRef.element.get(0));
		return Unit.INSTANCE;
	}

	public TrackNextSongUpdate(MainActivity activity, Ref.ObjectRef<List<Song>> songsRef, Continuation completion) {
		super(2, completion);
		this.activity = activity;
		this.songsRef = songsRef;
	}
}
