package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import kotlin.jvm.internal.Ref

internal suspend fun refreshSongIds(fragment: HomeFragment, idsRef: Ref.ObjectRef<String?>, playlistId: Int) {
    // The id is passed through unchecked: a playlist with no such id gives null.
    idsRef.element = HomeFragment.playlistViewModel(fragment).getSongIds(playlistId)
}
