package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import app.home.data.entities.Song as SongEntity
import app.home.data.entities.Song as SongItem
import app.home.data.entities.Song as LibraryEntry
import kotlin.jvm.internal.Ref

/**
 * Results are written into the Ref holders rather than returned, so the caller reads both after
 * this suspends and resumes.
 */
internal suspend fun HomeViewLoader(
    _this_: HomeFragmentRestoreHolder,
    songsRef: Ref.ObjectRef<SongItem?>,
    item: LibraryEntry,
    listRef: Ref.ObjectRef<List<SongEntity>?>
) {
    songsRef.element = HomeFragment.allSongsViewModel(_this_.`this$0`).repository.songDao.getSong(item.id)
    // Runs after the single-song lookup; both queries go through the same songs database.
    listRef.element = HomeFragment.allSongsViewModel(_this_.`this$0`).repository.songDao.getAllSongs()
}
