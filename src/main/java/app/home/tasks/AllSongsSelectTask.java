package app.home.tasks;

import com.projects.musicplayer.fragments.SinglePlaylistFragment;

import app.home.viewmodels.songs.AllSongsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$2$2", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class AllSongsSelectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public final SinglePlaylistFragment.SongClickListener listener;
    public final int songId;

    public AllSongsSelectTask(SinglePlaylistFragment.SongClickListener listener, int songId, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.songId = songId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AllSongsSelectTask allSongsSelectTask = new AllSongsSelectTask(this.listener, this.songId, completion);
        allSongsSelectTask.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) allSongsSelectTask;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Each call runs on a new instance from create. The song id is copied across, so the
        // original task's value is unchanged.
        return ((AllSongsSelectTask) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AllSongsViewModel mAllSongsViewModel = this.listener.fragment.mAllSongsViewModel;
        // mAllSongsViewModel is lateinit. If it was never assigned, this throws
        // UninitializedPropertyAccessException and no favourite is flipped.
        if (mAllSongsViewModel != null) {
            // songId is passed on unchanged, with no range check here.
            mAllSongsViewModel.updateFavorite(this.songId);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAllSongsViewModel");
        throw null;
    }
}
