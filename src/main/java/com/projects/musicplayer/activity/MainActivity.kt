/*
 * Hosts the player: it wires the sheet, navigation and playback controls to listener objects and
 * drives one MediaPlayer from NowPlayingViewModel's LiveData. Setting nowPlaying shows the song's
 * text and art, then loads it; load sets isPlaying, whose observer starts or pauses the player and
 * the progress runnable. The next load reads isPaused and isLoading to keep a new song paused.
 * refreshDatabases syncs the songs table with the device's music when the audio permission is held
 * or granted, and next, previous and media keys pick a queue entry by repeatState.
 */
package com.projects.musicplayer.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.activity.coroutines.*
import app.home.data.entities.Playlist
import app.home.data.entities.Song
import app.home.viewmodels.nowplaying.NowPlayingViewModel
import app.home.viewmodels.playlists.PlaylistViewModel
import app.home.viewmodels.songs.AllSongsViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.projects.musicplayer.R
import com.projects.musicplayer.fragments.HomeFragment
import com.projects.musicplayer.fragments.SongsQueueFragment
import com.projects.musicplayer.uicomponents.RepeatTriStateButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity() {

    /**
     * MainScope uses the main dispatcher, so a launched block runs after the current main-thread
     * callback returns.
     */
    @JvmField val coroutineScope = MainScope()
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Posted only when playing starts on a loaded song; removed at each isPlaying change and in
     * onDestroy.
     */
    @JvmField val runnable: Runnable = ProgressUpdater(this)
    val mediaPlayer = MediaPlayer()
    val currentPosition: Int get() = mediaPlayer.currentPosition

    lateinit var btnFav: ToggleButton
    lateinit var flFragment: FrameLayout
    lateinit var b_sheet_Collapsed: LinearLayout
    lateinit var b_sheet_Expanded: ViewGroup
    lateinit var controlSeekBar: SeekBar
    lateinit var txtCurrentDuration: TextView
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var bottomNavigationView: BottomNavigationView
    val miniPlayer: View get() = b_sheet_Collapsed

    private lateinit var viewModel: NowPlayingViewModel
    private lateinit var songViewModel: AllSongsViewModel
    private lateinit var playlistViewModel: PlaylistViewModel
    private lateinit var playToggles: List<ToggleButton>
    /** Whether the player holds a song: a recreated activity gets isPlaying before its song is loaded. */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val provider = ViewModelProvider(this)
        viewModel = provider.get(NowPlayingViewModel::class.java)
        songViewModel = provider.get(AllSongsViewModel::class.java)
        playlistViewModel = provider.get(PlaylistViewModel::class.java)

        btnFav = findViewById(R.id.btnFav)
        flFragment = findViewById(R.id.frame)
        b_sheet_Collapsed = findViewById(R.id.b_sheet_Collapsed)
        b_sheet_Expanded = findViewById(R.id.b_sheet_Expanded)
        controlSeekBar = findViewById(R.id.controlSeekBar)
        txtCurrentDuration = findViewById(R.id.txtCurrentDuration)
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet))
        val miniPlayPause = findViewById<ToggleButton>(R.id.btnMiniPlayPause)
        val playPause = findViewById<ToggleButton>(R.id.btnPlayPause)
        playToggles = listOf(miniPlayPause, playPause)
        val repeatButton = findViewById<RepeatTriStateButton>(R.id.btnRepeat)

        bottomSheetBehavior.addBottomSheetCallback(SheetCallback(this))
        b_sheet_Collapsed.setOnClickListener(ExpandSheetClickListener(this))
        bottomNavigationView.setOnNavigationItemSelectedListener(NavigationItemListener(this))
        miniPlayPause.setOnCheckedChangeListener(PlayPauseCheckListener(this))
        playPause.setOnCheckedChangeListener(CheckedToggleListener(this))
        findViewById<View>(R.id.btnNext).setOnClickListener(NextSongClickListener(this))
        findViewById<View>(R.id.btnPrev).setOnClickListener(PrevSongClickListener(this))
        btnFav.setOnClickListener(FavClickListener(this))
        // The saved state is set before either listener is assigned, so restoring it reaches
        // neither.
        repeatButton.state = viewModel.repeatState.value!!
        repeatButton.stateChangeListener = RepeatStateListener(this)
        repeatButton.onRepeatStateChangedListener = app.activity.coroutines.RepeatStateListener(this)
        controlSeekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        mediaPlayer.setOnCompletionListener(SongCompletionListener(this))
        // Collapses the sheet and shows the queue on the back stack, so Back leaves it.
        findViewById<View>(R.id.btnQueue).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            supportFragmentManager.beginTransaction().replace(R.id.frame, SongsQueueFragment()).addToBackStack(null).commit()
        }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frame, HomeFragment()).commit()
        }
        // The view model outlives recreation, so a song may already be current here.
        if (viewModel.nowPlaying.value != null) {
            coroutineScope.launch { onCreateNowPlaying(this@MainActivity) }
        }
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            refreshDatabases()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(permission), 1)
        }

        // The song is loaded after what is already posted (a refresh's isPaused, next's isLoading) is set.
        viewModel.nowPlaying.observe(this) { song ->
            coroutineScope.launch {
                showNowPlaying(this@MainActivity, song)
                showNowPlayingArt(this@MainActivity, song)
                load(song)
            }
        }
        viewModel.isPlaying.observe(this) { playing ->
            playToggles.forEach { it.isChecked = playing }
            // Removed before any post, so a repeated true does not queue the runnable twice.
            handler.removeCallbacks(runnable)
            if (playing) viewModel.isPaused.value = false
            // MediaPlayer must be prepared before start; loaded stays false until load has
            // prepared a song.
            if (playing && loaded) {
                mediaPlayer.start()
                handler.post(runnable)
            } else if (!playing && mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }
        playlistViewModel.newPlaylistName.observe(this, PlaylistNameLogger)
        // Membership uses Song.equals, so the current song matches its favourites row by id though
        // the objects differ; with no current song nothing changes.
        songViewModel.favourites.observe(this) { favourites -> viewModel.nowPlaying.value?.let { btnFav.isChecked = it in favourites } }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request gives empty grantResults, so firstOrNull yields null and no
        // refresh runs.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) refreshDatabases()
    }

    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        mediaPlayer.release()
        super.onDestroy()
    }

    /** Plays the song from its start, unless next has just wrapped to the first song or a refresh found the player paused and it has not played since. */
    private fun load(song: Song) {
        // reset returns the player to the idle state, the only state in which setDataSource is
        // accepted.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(song.path)
        mediaPlayer.prepare()
        loaded = true
        // The seek bar counts whole seconds via toProgress: a 215 500 ms song gives max 215.
        controlSeekBar.max = toProgress(mediaPlayer.duration)
        controlSeekBar.progress = 0
        txtCurrentDuration.text = formatTime(0)
        // If either flag is true the song is prepared but isPlaying becomes false; with both false
        // playback starts from 0.
        val stayPaused = viewModel.isLoading.value == true || viewModel.isPaused.value == true
        // Only isPaused is cleared here, so it holds back just this one load.
        viewModel.isPaused.value = false
        // setValue on the main thread calls an active isPlaying observer at once, which starts or
        // pauses the player.
        viewModel.isPlaying.value = !stayPaused
    }

    fun toProgress(ms: Int) = ms / 1000

    /**
     * Seconds padded to two digits: 125 gives 2:05, 3600 gives 60:00.
     */
    fun formatTime(seconds: Int) = "%d:%02d".format(seconds / 60, seconds % 60)

    fun updateNowPlaying(song: Song) {
        for (id in intArrayOf(R.id.txtMiniTitle, R.id.txtTitle)) findViewById<TextView>(id).text = song.title
        for (id in intArrayOf(R.id.txtMiniArtist, R.id.txtArtist)) findViewById<TextView>(id).text = song.artist
        // Reads the song object's own flag; the favourites observer in onCreate later sets the
        // button from the table.
        btnFav.isChecked = song.favourite == 1
        // Setting isChecked calls the toggles' checked-change listeners from onCreate whenever the
        // state actually changes.
        playToggles.forEach { it.isChecked = viewModel.isPlaying.value == true }
    }

    fun updateNowPlayingArt(song: Song) {
        // A path MediaMetadataRetriever cannot open throws a RuntimeException, caught so the
        // placeholder is shown.
        val picture = try {
            MediaMetadataRetriever().run {
                setDataSource(song.path)
                embeddedPicture.also { release() }
            }
        } catch (e: RuntimeException) {
            null
        }
        for (id in intArrayOf(R.id.imgMiniArt, R.id.imgArt)) {
            val art = findViewById<ImageView>(id)
            if (picture != null) art.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.size))
            else art.setImageResource(R.drawable.art_placeholder)
        }
    }

    /**
     * Reads the device's music into the songs table: new songs are added, songs gone from the
     * device leave it and every playlist. Then the queue becomes every song, "All Songs".
     */
    fun refreshDatabases() {
        val songsRef = Ref.ObjectRef<MutableList<Song>?>()
        // runBlocking holds the main thread until the loader returns, so the list is there for the
        // sync on the next line.
        runBlocking { refreshSongs(this@MainActivity, songsRef) }
        // For example, known paths a and b with device paths b and c: c is inserted, a deleted and
        // returned as gone.
        val gone = songViewModel.syncWithDevice(songsRef.element!!)
        val playlistsRef = Ref.ObjectRef<List<*>?>()
        runBlocking { refreshPlaylists(this@MainActivity, playlistsRef) }
        // Each gone song meets each playlist: two gone songs and three playlists give six id reads
        // and six RefreshRemoveSongTask runs.
        for (song in gone) {
            for (playlist in playlistsRef.element as List<Playlist>) {
                val idsRef = Ref.ObjectRef<String>()
                runBlocking { refreshSongIds(this@MainActivity, idsRef, playlist.id) }
                runTask(RefreshRemoveSongTask(this, idsRef, song, playlist.id, null))
            }
        }
        runTask(RefreshPauseCheckTask(this, null))
        val listRef = Ref.ObjectRef<List<Song?>?>()
        // Loaded only after the sync's inserts and deletes are done.
        runBlocking { refreshSongList(this@MainActivity, listRef) }
        coroutineScope.launchTask(RefreshAllSongsTask(this, listRef, null))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The three media keys are consumed by returning true; other keys go to the default
        // handling.
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> onTrackPlayPause()
            KeyEvent.KEYCODE_MEDIA_NEXT -> onTrackNext()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> onTrackPrevious()
            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }

    fun onTrackPlayPause() {
        coroutineScope.launchTask(TogglePlayPauseTask(this, null))
    }

    /** As the next button: by repeatState, the next song, the first again (0: then stopped), or the same. */
    fun onTrackNext() {
        val (queue, position, repeatState) = queueState() ?: return
        val last = position == queue.size - 1
        val songsRef = Ref.ObjectRef<List<Song>>()
        // Five songs, position 4: repeat 0 or 1 picks index 0, repeat 2 picks 4; a song gone from
        // the queue (-1) picks 0.
        songsRef.element = listOf(queue[if (repeatState == 2) maxOf(position, 0) else if (last) 0 else position + 1])
        // Playing-on starts before the song update and playing-off after it; with repeat off on
        // the last song only playing-off runs.
        if (!(repeatState == 0 && last)) coroutineScope.launchTask(TrackNextPlayingOn(this, null))
        runTask(TrackNextSongUpdate(this, songsRef, null))
        if (repeatState == 0 && last) coroutineScope.launchTask(TrackNextPlayingOff(this, null))
    }

    /** As the previous button: by repeatState, the song before, the last (1) or the first (0) from the first, or the same. */
    fun onTrackPrevious() {
        val (queue, position, repeatState) = queueState() ?: return
        val songsRef = Ref.ObjectRef<List<Song>>()
        // Position 0 in five songs: repeat 1 picks index 4, repeat 0 stays at 0, repeat 2 stays on
        // the current; a gone song (-1) picks 4 with repeat 1 and 0 otherwise.
        songsRef.element = listOf(queue[when {
            repeatState == 2 -> maxOf(position, 0)
            position > 0 -> position - 1
            repeatState == 1 -> queue.size - 1
            else -> 0
        }])
        runTask(TrackPreviousSongUpdate(this, songsRef, null))
    }

    /**
     * The queue, the current song's place in it (-1 for a song gone from it, whose file left the
     * device: repeat one then plays the first) and repeatState; null, logged, where no song is
     * current or the queue is empty.
     */
    private fun queueState(): Triple<List<Song>, Int, Int>? {
        val song = viewModel.nowPlaying.value
        val queue = viewModel.songs.value
        // indexOf matches by Song.equals, by id, so a separately read copy of the current song is
        // still found; a missing one gives -1.
        val position = queue?.indexOf(song)
        val repeatState = viewModel.repeatState.value
        if (song == null || queue == null || queue.isEmpty() || position == null || repeatState == null) {
            Log.e("NEXTPREV", "currSongPosition or repeatState is null")
            return null
        }
        return Triple(queue, position, repeatState)
    }

    /**
     * Static accessors so other files, Java ones included, reach the private view models as
     * MainActivity.getViewModel(activity).
     */
    companion object {
        @JvmStatic fun getViewModel(activity: MainActivity) = activity.viewModel
        @JvmStatic fun getSongViewModel(activity: MainActivity) = activity.songViewModel
        @JvmStatic fun getPlaylistViewModel(activity: MainActivity) = activity.playlistViewModel
    }
}
