package app.activity.coroutines

import app.home.data.entities.Song as SongItem
import com.projects.musicplayer.activity.MainActivity

/**
 * Passes song to updateNowPlaying; now_playing_Observer_2 covers the art.
 */
suspend fun now_playing_Observer_1(mainActivity:MainActivity, song: SongItem) {
    mainActivity.updateNowPlaying(song)
}
