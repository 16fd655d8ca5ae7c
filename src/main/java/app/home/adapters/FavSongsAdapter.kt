package app.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import app.home.data.entities.Song
import com.projects.musicplayer.R

/**
 * A song a row, title and artist, with its favourite toggle: the lists of Home, the favourites,
 * the queue and a playlist.
 */
class FavSongsAdapter(
    private val onFavouriteClick: (Song) -> Unit,
    private val onSongClick: ((Song) -> Unit)? = null,
    private val onSongLongClick: ((Song) -> Unit)? = null
) : RecyclerView.Adapter<FavSongsAdapter.SongViewHolder>() {

    @JvmField var songs: List<Song> = emptyList()

    /** The ids of the favourite songs, as the database has them: each list holds its own copies of the songs. */
    private var favouriteIds: Set<Int>? = null

    fun showFavourites(favourites: List<Song>) {
        favouriteIds = favourites.map { it.id }.toSet()
        notifyDataSetChanged()
    }

    class SongViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txtSongName)
        val artist: TextView = view.findViewById(R.id.txtArtistName)
        val favourite: ToggleButton = view.findViewById(R.id.btnFavourite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SongViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.song_row, parent, false))

    override fun getItemCount() = songs.size

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val song = songs[position]
        holder.title.text = song.title
        holder.artist.text = song.artist
        favouriteIds?.let { song.favourite = if (song.id in it) 1 else -1 }
        holder.favourite.isChecked = song.favourite == 1
        holder.favourite.setOnClickListener {
            onFavouriteClick(song)
            // at once, before the database's favourites come back
            song.favourite = if (holder.favourite.isChecked) 1 else -1
        }
        holder.itemView.setOnClickListener { onSongClick?.invoke(song) }
        holder.itemView.setOnLongClickListener { onSongLongClick?.invoke(song); onSongLongClick != null }
    }
}
