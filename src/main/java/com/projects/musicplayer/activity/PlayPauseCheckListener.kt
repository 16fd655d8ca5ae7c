/*
 * Pushes the play/pause button's checked state into the view model's isPlaying value, logging the
 * new state and the current song's title first.
 */
package com.projects.musicplayer.activity

import android.util.Log
import android.widget.CompoundButton
import kotlinx.coroutines.launch

class PlayPauseCheckListener(private val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.coroutineScope.launch {
            Log.i("PlayPause",  "PlayPause Button has changed its state = $isChecked" )
            // Logs null as the title when nowPlaying holds no song.
            Log.i("PlayPause",  "PlayPause Button has changed its state for = ${MainActivity.getViewModel(activity).nowPlaying.value?.title}")
            MainActivity.getViewModel(activity).isPlaying.postValue(isChecked)
        }
    }

}
