package app.home.viewmodels.songs

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.home.data.AppDatabase
import app.home.data.entities.Song
import com.projects.musicplayer.MusicPlayerApplication

class AllSongsViewModel(application: Application) : AndroidViewModel(application) {

    val repository: AppDatabase = (application as MusicPlayerApplication).database

    val favourites: LiveData<List<Song>> = repository.songDao.getFavourites()

    /** Flips the favourite of the song with that id. */
    fun updateFavorite(id: Int) = repository.songDao.flipFavourite(id)

    /**
     * Adds the device's new songs to the songs table and drops those gone from the device;
     * returns the dropped ones, so that the playlists can drop them too.
     */
    fun syncWithDevice(known: List<Song>): List<Song> {
        val device = readDeviceSongs()
        val knownPaths = known.map { it.path }.toSet()
        device.filter { it.path !in knownPaths }.forEach { repository.songDao.insert(it) }
        val devicePaths = device.map { it.path }.toSet()
        return known.filter { it.path !in devicePaths }.onEach { repository.songDao.delete(it) }
    }

    private fun readDeviceSongs(): List<Song> {
        val columns = arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA)
        val cursor = getApplication<Application>().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, "${MediaStore.Audio.Media.IS_MUSIC} != ?", arrayOf("0"), null
        ) ?: return emptyList()
        return cursor.use {
            generateSequence {
                if (!it.moveToNext()) null
                else Song().apply { title = it.getString(0); artist = it.getString(1); path = it.getString(2) }
            }.toList()
        }
    }
}
