package app.activity.coroutines

import app.home.data.entities.Song
import com.projects.musicplayer.activity.MainActivity

/**
 * Passes song to updateNowPlayingArt; showNowPlaying covers updateNowPlaying.
 */
suspend fun showNowPlayingArt(mainActivity:MainActivity, song: Song) {
    mainActivity.updateNowPlayingArt(song)
}
