/*
 * Pushes the view model's current now-playing value to the activity, updating artwork first, then
 * the rest.
 */
package app.activity.coroutines

import com.projects.musicplayer.activity.MainActivity

suspend fun onCreateNowPlaying(mainActivity: MainActivity) {
    // Both reads use !!, so a null nowPlaying value throws here.
    mainActivity.updateNowPlayingArt(MainActivity.getViewModel(mainActivity).nowPlaying.value!!)
    mainActivity.updateNowPlaying(MainActivity.getViewModel(mainActivity).nowPlaying.value!!)
}
