/*
 * Fetches songs through the song view model's DAO and stores them as a MutableList in the caller's
 * reference holder.
 */
package app.activity.coroutines

import com.projects.musicplayer.activity.MainActivity
import app.home.data.entities.Song
import kotlin.jvm.internal.Ref

suspend fun refreshSongs(
    mainActivity: MainActivity,
    result: Ref.ObjectRef<MutableList<Song>?>
) {
    // The cast target is non-nullable, so a null DAO result throws here.
    result.element = MainActivity.getSongViewModel(mainActivity).repository.songDao
        .getAllSongs() as MutableList<Song>
}
