package app.home.tasks

import com.projects.musicplayer.database.allSongs.SongEntity
import kotlin.jvm.internal.Ref

internal suspend fun RefreshPlaylistsTask(
    `this$0`: HomeFragment,
    playlistsRef: Ref.ObjectRef<List<SongEntity>?>
) {
    // The ref receives every song from the songs database, with no filtering applied here.
    playlistsRef.element = HomeFragment.database(`this$0`).repository.dao.getAllSongs()
}
