package app.home.tasks;

/**
 * Observer for a playlist name. It loads that playlist's songs, toggles the empty-playlist layout
 * and hands the songs to the adapter.
 */
public final class SinglePlaylistObserver<T> implements androidx.lifecycle.Observer {
    public final com.projects.musicplayer.fragments.SinglePlaylistFragment.PlaylistNameListener listener;

    public SinglePlaylistObserver(com.projects.musicplayer.fragments.SinglePlaylistFragment.PlaylistNameListener playlistNameListener) {
        this.listener = playlistNameListener;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(java.lang.Object o) {
        java.lang.String it = (java.lang.String) o;
        kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
        objectRef.element = new java.util.ArrayList();
        // runBlocking declares InterruptedException
        try {
            // runBlocking holds the calling thread until LoadPlaylistSongs finishes. LiveData
            // calls onChanged on the main thread, so the UI waits for the load.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new com.projects.musicplayer.fragments.LoadPlaylistSongs(this, it, objectRef, null));
        } catch (java.lang.InterruptedException e) {
            throw new java.lang.RuntimeException(e);
        }
        // runBlocking has returned by here, so element holds the loaded list. It starts as an
        // empty ArrayList if nothing replaces it.
        android.util.Log.i("LIVEDATAPLAYLISTUPDATE", ((java.util.List) objectRef.element).toString());
        java.util.Collection songs = (java.util.List) objectRef.element;
        // 0 is View.VISIBLE and 8 is View.GONE. A null or empty list shows the empty layout, and
        // any songs hide it.
        if (songs == null || songs.isEmpty()) {
            android.widget.RelativeLayout relativeLayout = this.listener.fragment.emptyPlaylistLayout;
            if (relativeLayout == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("emptyPlaylistLayout");
                throw null;
            }
            relativeLayout.setVisibility(0);
        } else {
            android.widget.RelativeLayout relativeLayout2 = this.listener.fragment.emptyPlaylistLayout;
            if (relativeLayout2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("emptyPlaylistLayout");
                throw null;
            }
            relativeLayout2.setVisibility(8);
        }
        app.home.adapters.FavSongsAdapter singlePlaylistAdapter = this.listener.fragment.singlePlaylistRecyclerViewAdapter;
        if (singlePlaylistAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singlePlaylistRecyclerViewAdapter");
            throw null;
        }
        java.util.List it2 = (java.util.List) objectRef.element;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "mSongs");
        singlePlaylistAdapter.songs = it2;
        singlePlaylistAdapter.notifyDataSetChanged();
    }
}
