/*
 * Shows each playlist's name as one row of the platform's one-line list layout, and hands the
 * tapped playlist to the callback given at construction. The rows come from the public mPlaylists
 * field; assigning it does not by itself tell the RecyclerView to redraw.
 */
package com.projects.musicplayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.data.entities.Playlist

class PlaylistAdapter(private val onPlaylistClick: (Playlist) -> Unit) :
    RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder>() {

    @JvmField var mPlaylists: List<Playlist> = emptyList()

    class PlaylistViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The inflated root of simple_list_item_1 is cast to TextView, and the holder keeps it as both
     * the row view and its label.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaylistViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = mPlaylists.size

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = mPlaylists[position]
        holder.name.text = playlist.name
        // The listener captures this position's playlist, so a recycled holder gets a new listener
        // at each bind.
        holder.name.setOnClickListener { onPlaylistClick(playlist) }
    }
}
