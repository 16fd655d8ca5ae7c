package app.home.viewmodels.playlists

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.data.AppDatabase
import app.home.data.converters.IdListParser
import app.home.data.entities.Playlist
import com.projects.musicplayer.MusicPlayerApplication

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {

    val repository: AppDatabase = (application as MusicPlayerApplication).database

    val playlists: LiveData<List<Playlist>> = repository.playlistDao.getPlaylists()

    /** The name of each playlist the user creates. */
    val newPlaylistName = MutableLiveData<String>()

    /** The ids of the songs of the playlist with that id, as one string. */
    fun getSongIds(id: Int): String? = repository.playlistDao.getSongIds(id)

    fun updatePlaylist(id: Int, songIds: List<Int>) = repository.playlistDao.update(id, IdListParser.join(songIds))

    /** A playlist holds a song once. */
    fun addSong(id: Int, songId: Int) {
        val songIds = IdListParser.parse(getSongIds(id)) ?: emptyList()
        if (songId !in songIds) updatePlaylist(id, songIds + songId)
    }

    fun create(name: String) {
        repository.playlistDao.insert(Playlist().also { it.name = name })
        newPlaylistName.value = name
    }
}
