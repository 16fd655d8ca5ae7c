package com.projects.musicplayer.activity

import android.util.Log
import androidx.lifecycle.Observer

/**
 * Logs the name of each newly added playlist.
 */
object PlaylistNameLogger : Observer<String> {

    /**
     * playlistName is nullable per Observer's signature; a null name logs as "null".
     */
    override fun onChanged(playlistName: String?) {
        Log.i("PLAYLISTNAME", "New playlist added $playlistName")
    }

}
