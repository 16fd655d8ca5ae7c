/*
 * Removes one song's id from a playlist's stored id list and saves the shorter list through the
 * fragment's playlist view model, logging whether the song was present. The id list comes as a
 * string inside a shared Ref box and is parsed by IdListParser. Only a removal that succeeds leads
 * to updatePlaylist. create passes the same fragment, ref, song and playlist id to each new
 * instance, and invoke runs it at once.
 */
package app.home.tasks;

import android.util.Log;

import com.projects.musicplayer.fragments.HomeFragment;

import app.home.data.converters.IdListParser;
import app.home.data.entities.Song;

import java.util.List;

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

@DebugMetadata(c = "com.projects.musicplayer.fragments.HomeFragment$refreshDatabases$4", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class HomeFragmentRefreshPlaylist extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>,
        Object> {
  public final HomeFragment   fragment;
  public final int            playlistId;
  // Shared box whose element is read only when invokeSuspend runs, so the string parsed is
  // whatever the box holds at that moment.
  public final Ref.ObjectRef  playlistRef;
  public final Song           song;
  public CoroutineScope       scope;

  public HomeFragmentRefreshPlaylist(HomeFragment fragment, Ref.ObjectRef playlistRef, Song song, int playlistId,
                                     Continuation completion) {
    super(2, completion);
    this.fragment = fragment;
    this.playlistRef = playlistRef;
    this.song = song;
    this.playlistId = playlistId;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    HomeFragmentRefreshPlaylist copy = new HomeFragmentRefreshPlaylist(this.fragment, this
            .playlistRef, this.song, this.playlistId, completion);
    copy.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) copy;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((HomeFragmentRefreshPlaylist) (Object) create(value, completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // The element must be a String or null; any other type makes this cast throw a
    // ClassCastException.
    String songIds = (String) this.playlistRef.element;
    List<Integer> ids = IdListParser.parse(songIds);
    // A null parse result is logged as an empty playlist, and nothing is saved.
    if(ids == null) {
      Log.e("Refresh", "Empty Playlist");
    }
    else {
      // Takes the parsed list as mutable so an entry can be removed; that same list object is what
      // gets saved.
      List remaining = TypeIntrinsics.asMutableList(ids);
      int id = this.song.id;
      // Integer.valueOf makes remove match by value rather than by index. Only the first match is
      // removed, so ids [4, 7, 4] with song id 4 leave [7, 4].
      if(remaining.remove(Integer.valueOf(id))) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.song.title);
        stringBuilder.append(" found in ");
        stringBuilder.append(this.playlistId);
        Log.i("Refresh", stringBuilder.toString());
        // Reached only after a removal, so a song that is absent from the playlist causes no
        // write.
        HomeFragment.playlistViewModel(this.fragment).updatePlaylist(this.playlistId, remaining);
      }
      else {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.song.title);
        stringBuilder.append(" not found in ");
        stringBuilder.append(this.playlistId);
        Log.i("Refresh", stringBuilder.toString());
      }
    }
    return Unit.INSTANCE;
  }
}
