package app.home.tasks

import com.projects.musicplayer.database.allSongs.SongEntity
import com.projects.musicplayer.database.allSongs.SongItem
import com.projects.musicplayer.database.library.LibraryEntry
import kotlin.jvm.internal.Ref

/**
 * Results are written into the Ref holders rather than returned, so the caller reads both after
 * this suspends and resumes.
 */
internal suspend fun HomeViewLoader(
    _this_: HomeFragmentHolder,
    songsRef: Ref.ObjectRef<SongItem?>,
    item: LibraryEntry,
    listRef: Ref.ObjectRef<List<SongEntity>?>
) {
    songsRef.element = HomeFragment.database(_this_.fragment).repository.dao.getSong(item.id)
    // Runs after the single-song lookup; both queries go through the same songs database.
    listRef.element = HomeFragment.database(_this_.fragment).repository.dao.getAllSongs()
}
