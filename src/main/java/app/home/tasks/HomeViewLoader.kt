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
    songRef: Ref.ObjectRef<Song?>,
    song: Song,
    listRef: Ref.ObjectRef<List<Song>?>
) {
    songRef.element = HomeFragment.allSongsViewModel(holder.fragment).repository.songDao.getSong(song.id)
    // Runs after the single-song lookup; both queries go through the same songs table.
    listRef.element = HomeFragment.allSongsViewModel(holder.fragment).repository.songDao.getAllSongs()
}
