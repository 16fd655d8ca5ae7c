/*
 * Coroutine body run during a refresh that checks the view model's isPlaying value and logs which
 * state playback was in. create and invoke each build a new task bound to the same activity.
 * invoke then runs invokeSuspend on that task at once and returns whatever it produced.
 */
package app.activity.coroutines;

import android.util.Log;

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
 * Coroutine. Records isPaused when playback was already paused before the refresh.
 */
@DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$refreshDatabases$6", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshPauseCheckTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
	public final MainActivity activity;
	public CoroutineScope scope;

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Object> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		RefreshPauseCheckTask refreshPauseCheckTask = new RefreshPauseCheckTask(activity, completion);
		refreshPauseCheckTask.scope = value;
		return refreshPauseCheckTask.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		RefreshPauseCheckTask refreshPauseCheckTask = new RefreshPauseCheckTask(activity, completion);
		refreshPauseCheckTask.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) refreshPauseCheckTask;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		// areEqual against false matches only a stored false; a null isPlaying takes the else
		// branch and is logged as played.
		if (Intrinsics.areEqual(MainActivity.getViewModel(activity).isPlaying.getValue(), false)) {
			Log.i("Refresh", "song was paused already");
			MainActivity.getViewModel(activity).isPaused.postValue(true);
			return Unit.INSTANCE;
		} else {
			// Log.i returns the number of bytes written, and that count, boxed, becomes the result
			// in place of Unit, which the Object result type allows.
			int logResult = Log.i("Refresh", "song was played already");
			return Integer.valueOf(logResult);
		}
	}

	public RefreshPauseCheckTask(MainActivity activity, Continuation completion) {
		super(2, completion);
		this.activity = activity;
	}
}
