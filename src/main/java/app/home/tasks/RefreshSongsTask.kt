package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import app.home.data.entities.Song as SongEntity
import kotlin.jvm.internal.Ref

internal suspend fun RefreshSongsTask(
    `this$0`: HomeFragment,
    songsRef: Ref.ObjectRef<MutableList<SongEntity>?>
) {
    // The caller receives the full song list through the ref, typed as a mutable list.
    songsRef.element = HomeFragment.allSongsViewModel(`this$0`).repository.songDao.getAllSongs() as MutableList<SongEntity>
}
