package com.projects.musicplayer.activity

import android.media.MediaPlayer
import android.util.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SongCompletionListener(private val activity: MainActivity) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        Log.i("COMPLETE", "${mp.isPlaying}")
        val currSong = MainActivity.getViewModel(activity).nowPlaying.value
        val playlist = MainActivity.getViewModel(activity).songs.value
        // indexOf returns -1 when the song is absent, so currSongPos + 1 then picks index 0.
        val currSongPos = playlist?.indexOf(currSong)
        // Index of the last song, e.g. 4 for a five-song playlist, or -1 when it is empty.
        val lastSongPos = playlist?.size?.minus(1)
        val repeatState = MainActivity.getViewModel(activity).repeatState.value

        Log.i("NEXTPREV", "$currSong")
        Log.i("NEXTPREV", "$currSongPos")
        Log.i("NEXTPREV", "$lastSongPos")

        // playlist is non-null whenever currSongPos is, which the !! below rely on.
        // An empty one has no song to go on to.
        if (currSongPos != null && repeatState != null && lastSongPos != -1) {
            when (repeatState) {
                // play the next song; after the last one, go back to the first and stop playing
                0 -> if (currSongPos == lastSongPos) {
                    // runBlocking finishes the switch to the first song before the launched job
                    // turns playback off.
                    runBlocking {
                        MainActivity.getViewModel(activity).nowPlaying.postValue(playlist!![0])
                    }
                    activity.coroutineScope.launch {
                        MainActivity.getViewModel(activity).isPlaying.postValue(false)
                    }
                } else MainActivity.getViewModel(activity).nowPlaying.postValue(playlist!![currSongPos + 1])
                // repeat the current song
                // (one gone from the playlist, as its file left the device, gives way to the first)
                2 -> MainActivity.getViewModel(activity).nowPlaying.postValue(playlist!![maxOf(currSongPos, 0)])
                // repeat the whole playlist
                1 -> {
                    MainActivity.getViewModel(activity).nowPlaying.postValue(if (currSongPos == lastSongPos) playlist!![0] else playlist!![currSongPos + 1])
                }
                else -> Log.e("NEXTPREV", "repeatState invalid")
            }
        } else {
            Log.e("NEXTPREV", "currSongPosition or repeatState is null")
        }

    }

}
