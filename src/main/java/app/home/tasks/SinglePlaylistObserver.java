/*
 * Reacts to a new playlist name by loading that playlist's songs, showing or hiding the
 * empty-playlist layout, and giving the songs to the fragment's playlist adapter. The load runs
 * inside runBlocking, so onChanged waits on its thread until LoadPlaylistSongs completes, then
 * reads the list left in songsRef. The fragment's emptyPlaylistLayout and
 * singlePlaylistRecyclerViewAdapter must both be assigned before a value arrives.
 */
package app.home.tasks;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.projects.musicplayer.fragments.LoadPlaylistSongs;
import com.projects.musicplayer.fragments.SinglePlaylistFragment;

import app.home.adapters.FavSongsAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

public final class SinglePlaylistObserver<T> implements Observer {
    public final SinglePlaylistFragment.PlaylistNameListener listener;

    public SinglePlaylistObserver(SinglePlaylistFragment.PlaylistNameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(Object value) {
        // Casts the LiveData value; a value that is not a String throws ClassCastException.
        String playlistName = (String) value;
        Ref.ObjectRef songsRef = new Ref.ObjectRef();
        // Starts as an empty list, so if the loader leaves element untouched the playlist shows as
        // empty.
        songsRef.element = new ArrayList();
        // runBlocking declares InterruptedException
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadPlaylistSongs(this, playlistName, songsRef, null));
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, so the layout and adapter are left as they were.
            throw new RuntimeException(e);
        }
        Log.i("LIVEDATAPLAYLISTUPDATE", ((List) songsRef.element).toString());
        List songs = (List) songsRef.element;
        // A null or empty list shows the empty layout, and any songs hide it.
        if (songs == null || songs.isEmpty()) {
            RelativeLayout emptyPlaylistLayout = this.listener.fragment.emptyPlaylistLayout;
            if (emptyPlaylistLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyPlaylistLayout");
                throw null;
            }
            emptyPlaylistLayout.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout emptyPlaylistLayout = this.listener.fragment.emptyPlaylistLayout;
            if (emptyPlaylistLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyPlaylistLayout");
                throw null;
            }
            emptyPlaylistLayout.setVisibility(View.GONE);
        }
        FavSongsAdapter singlePlaylistAdapter = this.listener.fragment.singlePlaylistRecyclerViewAdapter;
        if (singlePlaylistAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("singlePlaylistRecyclerViewAdapter");
            throw null;
        }
        // A null songs list fails this check with an exception after the empty layout has already
        // been shown.
        Intrinsics.checkNotNullParameter(songs, "mSongs");
        singlePlaylistAdapter.songs = songs;
        singlePlaylistAdapter.notifyDataSetChanged();
    }
}
