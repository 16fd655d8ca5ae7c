/*
 * Lists the favourite songs under a favourites header. Both view models come from the activity, so
 * their data outlives this fragment. The adapter's row callback and the favourites observer are
 * objects built with this fragment, and they reach back into it through its public fields and the
 * static viewModel accessor.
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
import app.home.tasks.FavFragmentHolder
import app.home.tasks.FavFragmentObserver
import app.home.viewmodels.nowplaying.NowPlayingViewModel
import app.home.viewmodels.songs.AllSongsViewModel
import com.projects.musicplayer.R

/** The favourite songs. */
class FavFragment : Fragment(R.layout.fragment_songs) {

    private lateinit var viewModel: NowPlayingViewModel
    lateinit var mAllSongsViewModel: AllSongsViewModel
    lateinit var favRecyclerViewAdapter: FavSongsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = ViewModelProvider(requireActivity())
        viewModel = provider.get(NowPlayingViewModel::class.java)
        mAllSongsViewModel = provider.get(AllSongsViewModel::class.java)
        view.findViewById<TextView>(R.id.txtHeader).setText(R.string.favourites)
        favRecyclerViewAdapter = FavSongsAdapter(FavFragmentHolder(this))
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = favRecyclerViewAdapter
        }
        // viewLifecycleOwner stops updates once the view is destroyed, even while the fragment
        // itself waits on the back stack.
        mAllSongsViewModel.favourites.observe(viewLifecycleOwner, FavFragmentObserver(this))
    }

    companion object {
        /**
         * Lets Java code outside this class read the private view model of a given fragment.
         */
        @JvmStatic fun viewModel(fragment: FavFragment) = fragment.viewModel
    }
}
