package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import app.home.data.entities.Song as SongEntity
import kotlin.jvm.internal.Ref

internal suspend fun RefreshPlaylistsTask(
    `this$0`: HomeFragment,
    playlistsRef: Ref.ObjectRef<List<SongEntity>?>
) {
    // The ref receives every song from the songs database, with no filtering applied here.
    playlistsRef.element = HomeFragment.allSongsViewModel(`this$0`).repository.songDao.getAllSongs()
}
