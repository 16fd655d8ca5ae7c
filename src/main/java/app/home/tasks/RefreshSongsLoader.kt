/*
 * Reads every row of the songs table through the song DAO and stores it in songsRef, typed as a
 * changeable list.
 */
package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import app.home.data.entities.Song
import kotlin.jvm.internal.Ref

internal suspend fun refreshSongs(
    fragment: HomeFragment,
    songsRef: Ref.ObjectRef<MutableList<Song>?>
) {
    songsRef.element = HomeFragment.allSongsViewModel(fragment).repository.songDao.getAllSongs() as MutableList<Song>
}
