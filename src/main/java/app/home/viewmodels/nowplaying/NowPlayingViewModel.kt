package app.home.viewmodels.nowplaying

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.data.entities.Song

/**
 * The player's state, one per activity and shared by its fragments.
 */
class NowPlayingViewModel : ViewModel() {
    @JvmField val nowPlaying = MutableLiveData<Song>()
    /** The queue. */
    @JvmField val songs = MutableLiveData<List<Song>>()
    /** Where the queue came from: "All Songs" or a playlist's name. */
    @JvmField val songLocation = MutableLiveData<String>()
    @JvmField val songsTitleSort = MutableLiveData<List<Song>>()
    @JvmField val isPlaying = MutableLiveData(false)
    /** Set by a refresh while paused: the next song loaded stays paused. */
    @JvmField val isPaused = MutableLiveData(false)
    /** Set while next on the last song loads the first, which then stays paused. */
    @JvmField val isLoading = MutableLiveData(false)
    /** 0 no repeat, 1 repeat all, 2 repeat one. */
    @JvmField val repeatState = MutableLiveData(0)
}
