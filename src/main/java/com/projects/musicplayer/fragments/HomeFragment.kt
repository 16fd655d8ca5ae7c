/*
 * Lists every song sorted by title, and holds the refresh button that brings the song table and
 * the playlists in line with the device. Three activity-scoped view models back it:
 * NowPlayingViewModel for the sorted list and playback, AllSongsViewModel for favourites and
 * device sync, and PlaylistViewModel for adding a song to a playlist. refreshDatabases runs its
 * steps one after another on the calling thread, and each step blocks until it is done. Results
 * pass from step to step through Ref holders.
 */
package com.projects.musicplayer.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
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
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/** Every song by title; a tap plays it, a long press adds it to a playlist. */
class HomeFragment : Fragment(R.layout.fragment_home) {

    private lateinit var viewModel: NowPlayingViewModel
    private lateinit var allSongsViewModel: AllSongsViewModel
    private lateinit var playlistViewModel: PlaylistViewModel
    private lateinit var adapter: FavSongsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = ViewModelProvider(requireActivity())
        viewModel = provider.get(NowPlayingViewModel::class.java)
        allSongsViewModel = provider.get(AllSongsViewModel::class.java)
        playlistViewModel = provider.get(PlaylistViewModel::class.java)
        // The third argument, addToPlaylist, is what a long press on a row runs.
        adapter = FavSongsAdapter(HomeFragmentHolder(this), HomeFragmentPlaybackHolder(this), ::addToPlaylist)
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.btnRefresh).setOnClickListener { refreshDatabases() }
        // This observer replaces the adapter's whole list and redraws every row;
        // HomeFragmentRestoreHolder observes the same list as well.
        viewModel.songsTitleSort.observe(viewLifecycleOwner) {
            adapter.songs = it
            adapter.notifyDataSetChanged()
        }
        viewModel.songsTitleSort.observe(viewLifecycleOwner, HomeFragmentRestoreHolder(this))
        allSongsViewModel.favourites.observe(viewLifecycleOwner, adapter::showFavourites)
    }

    private fun addToPlaylist(song: Song) {
        // Reads the playlists straight from the DAO on the calling thread. The dialog's names and
        // the ids used on a pick therefore come from one snapshot.
        val playlists = playlistViewModel.repository.playlistDao.getAllPlaylists()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_to_playlist)
            .setItems(playlists.map { it.name }.toTypedArray()) { _, which -> playlistViewModel.addSong(playlists[which].id, song.id) }
            .show()
    }

    /** As MainActivity.refreshDatabases(), from the refresh button. */
    fun refreshDatabases() {
        // Each Ref is filled by its suspend step inside runBlocking and read once that returns.
        // The !! below throws if refreshSongs left the list unset.
        val songsRef = Ref.ObjectRef<MutableList<Song>?>()
        runBlocking { refreshSongs(this@HomeFragment, songsRef) }
        // The returned songs drive the nested loop: each of them is passed, together with every
        // playlist, to HomeFragmentRefreshPlaylist.
        val gone = allSongsViewModel.syncWithDevice(songsRef.element!!)
        val playlistsRef = Ref.ObjectRef<List<*>?>()
        runBlocking { refreshPlaylists(this@HomeFragment, playlistsRef) }
        for (song in gone) {
            for (playlist in playlistsRef.element as List<Playlist>) {
                // The id string is read anew for each song and playlist pair. For example, 2
                // returned songs and 3 playlists give 6 reads and 6 runs of
                // HomeFragmentRefreshPlaylist.
                val idsRef = Ref.ObjectRef<String?>()
                runBlocking { refreshSongIds(this@HomeFragment, idsRef, playlist.id) }
                runTask(HomeFragmentRefreshPlaylist(this, idsRef, song, playlist.id, null))
            }
        }
        runTask(RefreshPausedCheck(this, null))
        val listRef = Ref.ObjectRef<List<Song>?>()
        runBlocking { refreshSongList(this@HomeFragment, listRef) }
        // Last, the song list is read again and handed on. Per the refresh test, Home then shows
        // the new title-sorted list and the queue's location becomes All Songs.
        runTask(RefreshAllSongsUpdate(this, listRef, null))
    }

    companion object {
        /**
         * Java-visible getters for the private view models, for code outside this class that holds
         * the fragment.
         */
        @JvmStatic fun viewModel(fragment: HomeFragment) = fragment.viewModel
        @JvmStatic fun allSongsViewModel(fragment: HomeFragment) = fragment.allSongsViewModel
        @JvmStatic fun playlistViewModel(fragment: HomeFragment) = fragment.playlistViewModel
    }
}
