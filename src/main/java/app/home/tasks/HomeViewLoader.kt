package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import app.home.data.entities.Song
import kotlin.jvm.internal.Ref

/**
 * Results are written into the Ref holders rather than returned, so the caller reads both after
 * this suspends and resumes.
 */
internal suspend fun loadHomeView(
    holder: HomeFragmentRestoreHolder,
    songsRef: Ref.ObjectRef<Song?>,
    item: Song,
    listRef: Ref.ObjectRef<List<Song>?>
) {
    songsRef.element = HomeFragment.allSongsViewModel(holder.fragment).repository.songDao.getSong(item.id)
    // Runs after the single-song lookup; both queries go through the same songs table.
    listRef.element = HomeFragment.allSongsViewModel(holder.fragment).repository.songDao.getAllSongs()
}
