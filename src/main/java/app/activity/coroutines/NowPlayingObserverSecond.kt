package app.activity.coroutines

import app.home.data.entities.Song as SongItem
import com.projects.musicplayer.activity.MainActivity

/**
 * Passes song to updateNowPlayingArt; now_playing_Observer_1 covers updateNowPlaying.
 */
suspend fun now_playing_Observer_2(mainActivity:MainActivity, song: SongItem) {
    mainActivity.updateNowPlayingArt(song)
}
