package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import kotlin.jvm.internal.Ref

internal suspend fun refreshPlaylists(
    fragment: HomeFragment,
    playlistsRef: Ref.ObjectRef<List<*>?>
) {
    // The playlists come from the playlists table, not the songs table the other loaders query.
    playlistsRef.element = HomeFragment.playlistViewModel(fragment).repository.playlistDao.getAllPlaylists()
}
