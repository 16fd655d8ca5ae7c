/*
 * Coroutine body used during a database refresh to mark playback as paused when the home view
 * model says nothing is playing, logging which case it found. create builds a fresh instance
 * holding the fragment and scope, and invoke runs it at once with no suspension.
 */
package app.home.tasks;

import android.util.Log;

import com.projects.musicplayer.fragments.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$refreshDatabases$6", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshPausedCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public CoroutineScope scope;

    public final HomeFragment fragment;

    public RefreshPausedCheck(HomeFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RefreshPausedCheck refreshPausedCheck = new RefreshPausedCheck(this.fragment, completion);
        refreshPausedCheck.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) refreshPausedCheck;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> completion) {
        return ((RefreshPausedCheck) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // areEqual against FALSE means a null isPlaying, before any value is set, takes the played
        // branch, not the paused one.
        if (Intrinsics.areEqual(HomeFragment.viewModel(this.fragment).isPlaying.getValue(), Boolean.FALSE)) {
            Log.i("Refresh", "song was paused already");
            HomeFragment.viewModel(this.fragment).isPaused.postValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        // Log.i returns an int, so this branch yields a boxed Integer, not Unit.
        return Log.i("Refresh", "song was played already");
    }
}
