/*
 * Shows the current queue under the name of the list it came from. Both sources are the
 * activity-scoped NowPlayingViewModel: songLocation sets the header and songs fills the adapter.
 * AllSongsViewModel's favourites set the rows' toggles.
 */
package com.projects.musicplayer.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapters.FavSongsAdapter
import app.home.tasks.SongsQueueHolder
import app.home.tasks.SongsQueueItemHolder
import app.home.viewmodels.nowplaying.NowPlayingViewModel
import app.home.viewmodels.songs.AllSongsViewModel
import com.projects.musicplayer.R

/** The queue, under the name of where it came from. */
class SongsQueueFragment : Fragment(R.layout.fragment_songs) {

    private lateinit var viewModel: NowPlayingViewModel
    lateinit var mAllSongsViewModel: AllSongsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = ViewModelProvider(requireActivity())
        viewModel = provider.get(NowPlayingViewModel::class.java)
        mAllSongsViewModel = provider.get(AllSongsViewModel::class.java)
        // The adapter is a local; after this method only the row holders, built with this
        // fragment, and the observers below keep it.
        val adapter = FavSongsAdapter(SongsQueueHolder(this), SongsQueueItemHolder(this))
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // The header view is looked up on each change rather than kept in a field.
        viewModel.songLocation.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.txtHeader).text = it }
        // Each new queue replaces the adapter's whole list and redraws every row.
        viewModel.songs.observe(viewLifecycleOwner) {
            adapter.songs = it
            adapter.notifyDataSetChanged()
        }
        mAllSongsViewModel.favourites.observe(viewLifecycleOwner, adapter::showFavourites)
    }

    companion object {
        @JvmStatic fun viewModel(fragment: SongsQueueFragment) = fragment.viewModel
    }
}
