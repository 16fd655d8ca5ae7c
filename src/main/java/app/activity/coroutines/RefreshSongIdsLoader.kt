package app.activity.coroutines

import com.projects.musicplayer.activity.MainActivity
import kotlin.jvm.internal.Ref

suspend fun refreshSongIds(
    mainActivity: MainActivity,
    result: Ref.ObjectRef<String>,
    playlistId: Int
) {
    // The playlist id is passed through unchanged; result.element becomes the playlist's song ids, as one string.
    result.element = MainActivity.getPlaylistViewModel(mainActivity).getSongIds(playlistId)
}
