/*
 * Coroutine body that flips the view model's isPlaying flag: it reads the current Boolean and
 * posts its negation, so true becomes false and false becomes true. invoke and invokeSuspend carry
 * out the same steps; invoke does so on this instance without going through create.
 */
package app.activity.coroutines;

import androidx.lifecycle.MutableLiveData;

import com.projects.musicplayer.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$onTrackPlayPause$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class TogglePlayPauseTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final MainActivity activity;
	public CoroutineScope scope;

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		MutableLiveData<Boolean> isPlaying = MainActivity.getViewModel(activity).isPlaying;
		// getValue returns the last value delivered on the main thread, so a value still pending
		// from an earlier postValue is not seen. Two toggles posted back to back therefore both
		// negate the same value.
		Boolean current = MainActivity.getViewModel(activity).isPlaying.getValue();
		// A null flag throws NullPointerException, so isPlaying must hold a value before the first
		// toggle.
		if (current == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		isPlaying.postValue(!current.booleanValue());
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		TogglePlayPauseTask togglePlayPauseTask = new TogglePlayPauseTask(activity, completion);
		togglePlayPauseTask.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) togglePlayPauseTask;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		MutableLiveData<Boolean> isPlaying = MainActivity.getViewModel(activity).isPlaying;
		Boolean current = MainActivity.getViewModel(activity).isPlaying.getValue();
		if (current == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		isPlaying.postValue(!current.booleanValue());
		return Unit.INSTANCE;
	}

	public TogglePlayPauseTask(MainActivity activity, Continuation completion) {
		super(2, completion);
		this.activity = activity;
	}
}
