package app.activity.coroutines

import app.home.data.entities.Song
import com.projects.musicplayer.activity.MainActivity

/**
 * Passes song to updateNowPlaying; showNowPlayingArt covers the art.
 */
suspend fun showNowPlaying(mainActivity:MainActivity, song: Song) {
    mainActivity.updateNowPlaying(song)
}
