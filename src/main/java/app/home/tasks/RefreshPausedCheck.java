package app.home.tasks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$refreshDatabases$6", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshPausedCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super java.lang.Object>, java.lang.Object> {
    public kotlinx.coroutines.CoroutineScope scope;

    public final com.projects.musicplayer.fragments.HomeFragment fragment;

    public RefreshPausedCheck(com.projects.musicplayer.fragments.HomeFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object p1, kotlin.coroutines.Continuation<?> p2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
        app.home.tasks.RefreshPausedCheck refreshPausedCheck = new app.home.tasks.RefreshPausedCheck(this.fragment, p2);
        refreshPausedCheck.scope = (kotlinx.coroutines.CoroutineScope) p1;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) refreshPausedCheck;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super java.lang.Object> continuation) {
        // Each call runs on a fresh instance from create, so the same task object can be invoked
        // more than once.
        return ((app.home.tasks.RefreshPausedCheck) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        kotlin.ResultKt.throwOnFailure(p1);
        // areEqual with Boolean.FALSE fails for both TRUE and null. An unset isPlaying therefore
        // takes the "played already" branch and leaves isPaused alone.
        if (kotlin.jvm.internal.Intrinsics.areEqual(com.projects.musicplayer.fragments.HomeFragment.viewModel(this.fragment).isPlaying.getValue(), java.lang.Boolean.FALSE)) {
            android.util.Log.i("Refresh", "song was paused already");
            com.projects.musicplayer.fragments.HomeFragment.viewModel(this.fragment).isPaused.postValue(java.lang.Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        }
        // This returns Log.i's int result rather than Unit; the Object return type allows it.
        return android.util.Log.i("Refresh", "song was played already");
    }
}
