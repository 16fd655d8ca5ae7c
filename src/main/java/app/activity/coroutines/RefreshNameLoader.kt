package app.activity.coroutines

import com.projects.musicplayer.activity.MainActivity
import kotlin.jvm.internal.Ref

suspend fun refreshName(
    mainActivity: MainActivity,
    result: Ref.ObjectRef<String>,
    position: Int
) {
    // Position is passed through unchanged; result.element becomes the playlist's song ids, as one string.
    result.element = MainActivity.getPlaylistViewModel(mainActivity).getSongIds(position)
}
