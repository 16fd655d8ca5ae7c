/*
 * Relays each state change of the tri-state repeat button into the view model's repeatState, which
 * is read when a song finishes.
 */
package com.projects.musicplayer.activity

import com.projects.musicplayer.uicomponents.RepeatTriStateButton
import kotlinx.coroutines.launch

class RepeatStateListener(private val activity: MainActivity) : RepeatTriStateButton.StateChangeListener() {

    override fun onStateChanged(state: Int) {
        activity.coroutineScope.launch {
            MainActivity.getViewModel(activity).repeatState.postValue(state)
        }
    }

}
