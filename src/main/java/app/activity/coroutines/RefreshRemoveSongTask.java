/*
 * Coroutine body that takes a playlist's id list, held as a string in songsRef, and drops
 * songItem's id from it. IdListParser parses the string when the task runs. If the id was present,
 * the shortened list goes to the playlist view model's updatePlaylist for playlistId; otherwise
 * only a log line is written. invoke goes through create to get a fresh task with scope set, runs
 * invokeSuspend on it and returns Unit.
 */
package app.activity.coroutines;

import android.util.Log;

import com.projects.musicplayer.activity.MainActivity;

import java.util.List;

import app.home.data.converters.IdListParser;
import app.home.data.entities.Song;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine. Removes songItem's id from the playlist with playlistId, whose ids are kept as a string
 * in songsRef.
 */
@DebugMetadata(c = "com.projects.musicplayer.activity.MainActivity$refreshDatabases$4", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshRemoveSongTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final MainActivity activity;
	public final Ref.ObjectRef songsRef;
	public final Song songItem;
	public final int playlistId;
	public CoroutineScope scope;

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		RefreshRemoveSongTask task = (RefreshRemoveSongTask) (Object) create(value, completion);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		RefreshRemoveSongTask refreshRemoveSongTask =
				new RefreshRemoveSongTask(activity, songsRef, songItem, playlistId, completion);
		refreshRemoveSongTask.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) refreshRemoveSongTask;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		List<Integer> ids = IdListParser.parse((String) songsRef.element);
		// A null parse result is logged as an empty playlist and nothing is updated.
		if (ids == null) {
			Log.e("Refresh", "Empty Playlist");
		} else {
			List mutableIds = TypeIntrinsics.asMutableList(ids);
			int songId = songItem.id;
			// The id is boxed so that List.remove(Object) is chosen, which removes the first
			// element equal to it; remove(int) would instead drop the element at that index. Only
			// one occurrence goes, so an id listed twice keeps its second copy.
			if (mutableIds.remove(Integer.valueOf(songId))) {
				StringBuilder sb = new StringBuilder();
				sb.append(songItem.title);
				sb.append(" found in ");
				sb.append(playlistId);
				Log.i("Refresh", sb.toString());
				// Reached only after a successful remove, so a playlist that did not change is not
				// saved again.
				MainActivity.getPlaylistViewModel(activity).updatePlaylist(playlistId, mutableIds);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(songItem.title);
				sb.append(" not found in ");
				sb.append(playlistId);
				Log.i("Refresh", sb.toString());
			}
		}
		return Unit.INSTANCE;
	}

	public RefreshRemoveSongTask(MainActivity activity,
						  Ref.ObjectRef songsRef,
						  Song songItem,
						  int playlistId,
						  Continuation completion) {
		super(2, completion);
		this.activity = activity;
		this.songsRef = songsRef;
		this.songItem = songItem;
		this.playlistId = playlistId;
	}
}
