package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import app.home.data.entities.Song
import kotlin.jvm.internal.Ref

internal suspend fun refreshSongList(
    fragment: HomeFragment,
    songsRef: Ref.ObjectRef<List<Song>?>
) {
    // The ref receives every song from the songs table, with no filtering applied here.
    songsRef.element = HomeFragment.allSongsViewModel(fragment).repository.songDao.getAllSongs()
}
