/*
 * Publishes a refreshed song list from songsRef to MainActivity's view model under the location
 * label "All Songs", along with a copy sorted by Song.TITLE_ORDER. create builds a fresh task
 * bound to the same activity and the same songsRef holder. The list is therefore read from the
 * shared holder when the task runs, not when the task is created. Each value goes through
 * postValue, so observers receive it on the main thread.
 */
package app.activity.coroutines;

import com.projects.musicplayer.activity.MainActivity;

import java.util.List;

import app.home.data.entities.Song;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$refreshDatabases$7", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshAllSongsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final MainActivity activity;
	// Holder shared with the caller; element is cast to List when read, so it must hold a List by
	// the time the task runs.
	public final Ref.ObjectRef songsRef;
	public CoroutineScope scope;

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		// invoke does the posting on this instance itself rather than through create, so value is
		// not stored in scope on this path.
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		MainActivity.getViewModel(activity).songLocation.postValue("All Songs");
		MainActivity.getViewModel(activity).songs.postValue((List) songsRef.element);
		MainActivity.getViewModel(activity).songsTitleSort.postValue(
				CollectionsKt.sortedWith((List) songsRef.element, Song.TITLE_ORDER));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		RefreshAllSongsTask refreshAllSongsTask = new RefreshAllSongsTask(activity, songsRef, completion);
		refreshAllSongsTask.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) refreshAllSongsTask;
	}

	// The steps run in a fixed order: name, then list, then songsTitleSort. songsTitleSort is
	// derived from the same songsRef list through sortedWith, so all three reflect one list.
	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		MainActivity.getViewModel(activity).songLocation.postValue("All Songs");
		MainActivity.getViewModel(activity).songs.postValue((List) songsRef.element);
		MainActivity.getViewModel(activity).songsTitleSort.postValue(
				CollectionsKt.sortedWith((List) songsRef.element, Song.TITLE_ORDER));
		return Unit.INSTANCE;
	}

	public RefreshAllSongsTask(MainActivity activity, Ref.ObjectRef songsRef, Continuation completion) {
		super(2, completion);
		this.activity = activity;
		this.songsRef = songsRef;
	}
}
