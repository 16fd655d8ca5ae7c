/*
 * Fetches songs through the song view model's repository DAO and writes them into the caller's
 * reference holder.
 */
package app.activity.coroutines

import com.projects.musicplayer.activity.MainActivity
import app.home.data.entities.Song
import kotlin.jvm.internal.Ref

suspend fun refreshSongList(
    mainActivity: MainActivity,
    result: Ref.ObjectRef<List<Song?>?>
) {
    // Any earlier value in result is overwritten.
    result.element = MainActivity.getSongViewModel(mainActivity).repository.songDao.getAllSongs()
}
