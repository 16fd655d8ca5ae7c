/*
 * Shows the songs of one playlist, whose name comes from the fragment's arguments. The list is
 * reloaded each time the playlists LiveData changes: PlaylistNameListener passes the stored name
 * to a SinglePlaylistObserver. Row actions are listener objects that hold this fragment and run
 * their blocks to completion on the calling thread. The public lateinit fields are how those
 * blocks reach the adapter, the empty layout, the name and the song view model, so onViewCreated
 * must set them before any block runs.
 */
package com.projects.musicplayer.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapters.FavSongsAdapter
import app.home.data.entities.Playlist
import app.home.data.entities.Song
import app.home.tasks.*
import app.home.viewmodels.nowplaying.NowPlayingViewModel
import app.home.viewmodels.playlists.PlaylistViewModel
import app.home.viewmodels.songs.AllSongsViewModel
import com.projects.musicplayer.R
import com.projects.musicplayer.activity.runTask

/** One playlist's songs, or emptyPlaylistLayout; a tap plays a song with the playlist as the queue. */
class SinglePlaylistFragment : Fragment(R.layout.fragment_single_playlist) {

    private lateinit var nowPlayingViewModel: NowPlayingViewModel
    lateinit var mAllSongsViewModel: AllSongsViewModel
    lateinit var singlePlaylistRecyclerViewAdapter: FavSongsAdapter
    lateinit var emptyPlaylistLayout: RelativeLayout
    lateinit var libraryName: String

    /** Shows the playlist's songs again whenever the playlists change. */
    class PlaylistNameListener(@JvmField val fragment: SinglePlaylistFragment) : Observer<List<Playlist>> {
        /**
         * A new SinglePlaylistObserver is made on each change and fed the stored name, not the
         * changed list. The screen therefore reloads by name, whichever playlist changed.
         */
        override fun onChanged(value: List<Playlist>) = SinglePlaylistObserver<String>(this).onChanged(fragment.libraryName)
    }

    /** A row's favourite toggle. */
    class SongClickListener(@JvmField val fragment: SinglePlaylistFragment) : (Song) -> Unit {
        override fun invoke(song: Song) {
            // The first block is finished before the second starts, and both get the same song id.
            runTask(FavoriteToggleTask(this, song.id, null))
            runTask(AllSongsSelectTask(this, song.id, null))
        }
    }

    /** A tap on a row. */
    class SongPlayListener(@JvmField val fragment: SinglePlaylistFragment) : (Song) -> Unit {
        override fun invoke(song: Song) {
            // The queue handed over is the adapter's current list. Per the tests, playback then
            // follows this playlist and its name becomes the song location.
            runTask(NowPlayingUpdateTask(this, song, fragment.singlePlaylistRecyclerViewAdapter.songs, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = ViewModelProvider(requireActivity())
        nowPlayingViewModel = provider.get(NowPlayingViewModel::class.java)
        mAllSongsViewModel = provider.get(AllSongsViewModel::class.java)
        // The name is put in only by of(); the !! throws if the fragment was made without it.
        libraryName = requireArguments().getString(NAME)!!
        view.findViewById<TextView>(R.id.txtHeader).text = libraryName
        emptyPlaylistLayout = view.findViewById(R.id.emptyPlaylistLayout)
        singlePlaylistRecyclerViewAdapter = FavSongsAdapter(SongClickListener(this), SongPlayListener(this))
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = singlePlaylistRecyclerViewAdapter
        }
        // PlaylistViewModel is fetched here only to be observed; the fragment keeps no reference
        // to it.
        provider.get(PlaylistViewModel::class.java).playlists.observe(viewLifecycleOwner, PlaylistNameListener(this))
        // Favourites are observed apart from the song list, so a toggle made on another screen
        // updates these rows' toggles.
        mAllSongsViewModel.favourites.observe(viewLifecycleOwner, singlePlaylistRecyclerViewAdapter::showFavourites)
    }

    companion object {
        /**
         * Bundle key shared by of() and onViewCreated.
         */
        private const val NAME = "playlistName"

        /**
         * The name travels in the arguments Bundle, which the platform restores when it recreates
         * the fragment, unlike constructor parameters.
         */
        fun of(name: String) = SinglePlaylistFragment().apply { arguments = Bundle().apply { putString(NAME, name) } }

        @JvmStatic fun nowPlayingViewModel(fragment: SinglePlaylistFragment) = fragment.nowPlayingViewModel
    }
}
