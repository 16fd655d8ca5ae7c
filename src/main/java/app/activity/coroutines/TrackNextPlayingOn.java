/*
 * Coroutine body that marks playback as running by posting to the view model's isPlaying; the
 * value reaches observers on the main thread.
 */
package app.activity.coroutines;

import com.projects.musicplayer.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine. Sets isPlaying to true.
 */
@DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$onTrackNext$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class TrackNextPlayingOn extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final MainActivity activity;
	public CoroutineScope scope;

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		// Posts straight from invoke on this instance; create is not called here and scope is left
		// unset.
		MainActivity.getViewModel(activity).isPlaying.postValue(true);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		TrackNextPlayingOn trackNextPlayingOn = new TrackNextPlayingOn(activity, completion);
		// Stores the scope passed as value on the fresh copy, cast to CoroutineScope; a value of
		// another type fails with ClassCastException.
		trackNextPlayingOn.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) trackNextPlayingOn;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failure held in result, so isPlaying is not touched when the resume carries
		// an exception.
		ResultKt.throwOnFailure(result);
		MainActivity.getViewModel(activity).isPlaying.postValue(true);
		return Unit.INSTANCE;
	}

	public TrackNextPlayingOn(MainActivity activity, Continuation completion) {
		super(2, completion);
		this.activity = activity;
	}
}
