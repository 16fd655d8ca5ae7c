package app.activity.coroutines

import com.projects.musicplayer.activity.MainActivity
import com.projects.musicplayer.database.allSongs.SongEntity
import kotlin.jvm.internal.Ref

suspend fun refreshSongList(
    mainActivity: MainActivity,
    result: Ref.ObjectRef<List<SongEntity?>?>
) {
    // This runs the same query as refreshSongs, typed as a read-only list with nullable elements.
    result.element = MainActivity.songDatabase(mainActivity).repository.songDao.getAllSongs()
}
