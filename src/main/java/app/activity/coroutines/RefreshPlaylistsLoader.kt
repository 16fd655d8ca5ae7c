/*
 * Fetches playlists through the playlist view model's repository DAO and stores them in the
 * caller's reference holder.
 */
package app.activity.coroutines

import com.projects.musicplayer.activity.MainActivity
import kotlin.jvm.internal.Ref

suspend fun refreshPlaylists(
    mainActivity: MainActivity,
    result: Ref.ObjectRef<List<*>?>
) {
    // The result is written into result.element, not returned.
    result.element = MainActivity.getPlaylistViewModel(mainActivity).repository.playlistDao.getAllPlaylists()
}
