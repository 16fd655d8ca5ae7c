package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import kotlin.jvm.internal.Ref

internal suspend fun RefreshAlbumsTask(
    `this$0`: HomeFragment,
    albumsRef: Ref.ObjectRef<List<*>?>
) {
    // Albums come from the library database, not the songs database the other tasks query.
    albumsRef.element = HomeFragment.playlistViewModel(`this$0`).repository.playlistDao.getAllPlaylists()
}
