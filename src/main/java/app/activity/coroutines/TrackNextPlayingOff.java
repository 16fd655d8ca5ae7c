/*
 * Coroutine body that posts false to the view model's isPlaying flag, so observers see playback as
 * stopped once the main thread delivers the value.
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

@DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$onTrackNext$3", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class TrackNextPlayingOff extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final MainActivity activity;
	public CoroutineScope scope;

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		// invoke posts directly on this instance without calling create, so scope stays unset on
		// this path.
		MainActivity.getViewModel(activity).isPlaying.postValue(false);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		// The new task shares only the activity reference; each call returns a separate instance
		// ready to be resumed.
		TrackNextPlayingOff trackNextPlayingOff = new TrackNextPlayingOff(activity, completion);
		trackNextPlayingOff.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) trackNextPlayingOff;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A failure carried in result is rethrown before anything is posted.
		ResultKt.throwOnFailure(result);
		MainActivity.getViewModel(activity).isPlaying.postValue(false);
		return Unit.INSTANCE;
	}

	public TrackNextPlayingOff(MainActivity activity, Continuation completion) {
		super(2, completion);
		this.activity = activity;
	}
}
