package app.home.tasks

import com.projects.musicplayer.fragments.HomeFragment
import kotlin.jvm.internal.Ref

internal suspend fun RefreshStringTask(`this$0`: HomeFragment, stringRef: Ref.ObjectRef<String?>, position: Int) {
    // The position is passed through unchecked, so any range handling happens inside getString.
    stringRef.element = HomeFragment.playlistViewModel(`this$0`).getSongIds(position)
}
