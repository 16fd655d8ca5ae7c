/*
 * Copies a compound button's new checked state into the activity view model's isPlaying value,
 * posting it from a coroutine in the activity's scope.
 */
package com.projects.musicplayer.activity

import android.widget.CompoundButton
import kotlinx.coroutines.launch

class CheckedToggleListener(private val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.coroutineScope.launch {
            MainActivity.getViewModel(activity).isPlaying.postValue(isChecked)
        }
    }

}
