/*
 * Lists the playlists by name and lets the user create one, open one, or open the favourites.
 * Opening replaces the fragment in R.id.frame and puts the change on the back stack, so Back
 * returns here. Each new playlists list from the LiveData goes to PlaylistsListObserver, which
 * runs a PlaylistsUpdate block to its end on the thread that delivers it.
 */
package com.projects.musicplayer.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.data.entities.Playlist
import app.home.tasks.PlaylistsUpdate
import app.home.viewmodels.playlists.PlaylistViewModel
import com.projects.musicplayer.R
import com.projects.musicplayer.activity.runTask
import com.projects.musicplayer.adapters.PlaylistAdapter

/** The playlists: a new one from a typed name, a tap opens one; and the way to the favourites. */
class PlaylistsFragment : Fragment(R.layout.fragment_playlists) {

    private lateinit var playlistViewModel: PlaylistViewModel
    lateinit var recyclerViewPlaylistAdapter: PlaylistAdapter

    class PlaylistsListObserver(@JvmField val fragment: PlaylistsFragment) : Observer<List<Playlist>> {
        override fun onChanged(value: List<Playlist>) {
            runTask(PlaylistsUpdate(this, value, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playlistViewModel = ViewModelProvider(requireActivity()).get(PlaylistViewModel::class.java)
        // The row callback opens the playlist by its name, not its id, so the next screen looks it
        // up by name.
        recyclerViewPlaylistAdapter = PlaylistAdapter { open(SinglePlaylistFragment.of(it.name)) }
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = recyclerViewPlaylistAdapter
        }
        playlistViewModel.playlists.observe(viewLifecycleOwner, PlaylistsListObserver(this))
        val name = view.findViewById<EditText>(R.id.edtPlaylistName)
        view.findViewById<View>(R.id.btnCreatePlaylist).setOnClickListener {
            // Blank or whitespace-only text creates nothing. Otherwise the name is trimmed, so "
            // Road Trip " becomes "Road Trip". No check against existing names is made here.
            if (name.text.isNotBlank()) playlistViewModel.create(name.text.toString().trim())
            // The field is cleared even when nothing was created.
            name.text.clear()
        }
        view.findViewById<View>(R.id.btnFavourites).setOnClickListener { open(FavFragment()) }
    }

    private fun open(fragment: Fragment) =
        parentFragmentManager.beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit()
}
