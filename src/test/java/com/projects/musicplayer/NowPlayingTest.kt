/*
 * Robolectric tests that drive MainActivity's player through taps, media key events, bottom
 * navigation and main-looper time, then check the current song, the shadowed MediaPlayer and both
 * play/pause toggles. Each helper that acts also idles the main looper, so an assertion sees the
 * work the action posted. After start() the queue holds the four sample songs in title order,
 * Autumn Steps, Blue Morning, Midnight Train, Sea Breeze, so next from Sea Breeze and previous
 * from Autumn Steps hit the queue's ends. Repeat states are 0 for none, 1 for all and 2 for one,
 * as repeatButtonCyclesItsThreeStates checks.
 */
package com.projects.musicplayer

import android.os.Looper
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_MEDIA_NEXT
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.projects.musicplayer.activity.MainActivity
import com.projects.musicplayer.device.StubDevice
import com.projects.musicplayer.fragments.FavFragment
import com.projects.musicplayer.fragments.HomeFragment
import com.projects.musicplayer.fragments.PlaylistsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

class NowPlayingTest : AppTest() {
    /**
     * Shadow of the activity's player, read for the data source it was last given.
     */
    private val player get() = shadowOf(activity.mediaPlayer)
    private val frame get() = activity.supportFragmentManager.findFragmentById(R.id.frame)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun tap(id: Int) = view<View>(id).performClick().also { idle() }
    private fun play(title: String) = row(title).performClick().also { idle() }
    /**
     * Calls onKeyDown directly with an ACTION_DOWN event, so media keys reach the activity without
     * a focused view.
     */
    private fun key(code: Int) = activity.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code)).also { idle() }
    private fun nav(id: Int) { activity.bottomNavigationView.selectedItemId = id; idle() }
    /**
     * Advances the main looper's clock and runs what falls due, so playback progress, seek bar
     * updates and song completion happen without real waiting.
     */
    private fun elapse(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Taps the repeat button until the view model reports the state; each tap moves one step
     * through 0, 1, 2 and back to 0, so at most two taps are needed.
     */
    private fun repeatMode(state: Int) { while (viewModel.repeatState.value != state) tap(R.id.btnRepeat) }
    private fun checked(id: Int) = view<ToggleButton>(id).isChecked

    /** As start(), on a device whose music is that folder, keeping the activity's controller. */
    private fun launch(music: File) = Robolectric.buildActivity(MainActivity::class.java).also { StubDevice.install(music) }
        .setup().also { activity = it.get(); idle() }

    /** That song is current and the player holds its file at its start, playing or stopped, both toggles alike. */
    private fun assertLoaded(title: String, playing: Boolean) {
        assertEquals(title, nowPlaying?.title)
        // The player must hold the current song's file, compared in the DataSource form StubDevice
        // uses to register each file's length.
        assertEquals(DataSource.toDataSource(nowPlaying!!.path), player.dataSource)
        // Position 0 shows the song was loaded fresh, which is why several tests let a second pass
        // before skipping.
        assertEquals(0, activity.mediaPlayer.currentPosition)
        assertEquals(playing, activity.mediaPlayer.isPlaying)
        // The mini player's toggle and the sheet's toggle must agree with the player.
        assertEquals(listOf(playing, playing), listOf(checked(R.id.btnMiniPlayPause), checked(R.id.btnPlayPause)))
    }

    @Test
    fun navigationSwitchesScreensAndOpensTheSheet() {
        start()
        // Kept so the later assertSame can show that going back Home from the sheet reuses the
        // same fragment instead of replacing it.
        val home = frame
        nav(R.id.nowPlaying)
        // Choosing the now-playing item does not switch fragments; it expands the bottom sheet and
        // hides the mini player.
        assertEquals(STATE_EXPANDED, activity.bottomSheetBehavior.state)
        assertEquals(View.GONE, activity.miniPlayer.visibility)
        nav(R.id.home_button)
        assertEquals(STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        assertSame(home, frame)
        nav(R.id.tab_playlist)
        assertTrue(frame is PlaylistsFragment)
        nav(R.id.home_button)
        assertTrue(frame is HomeFragment)
    }

    @Test
    fun theSheetExpandsFromTheMiniPlayerAndCollapsesBack() {
        start()
        // Kept so the collapse can be checked to restore the padding the fragment had before.
        val padding = activity.flFragment.paddingBottom
        tap(R.id.b_sheet_Collapsed)
        assertEquals(STATE_EXPANDED, activity.bottomSheetBehavior.state)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(activity.miniPlayer, view(R.id.b_sheet_Expanded), activity.bottomNavigationView).map { it.visibility })
        // While expanded, the frame's bottom padding equals its whole height.
        assertEquals(activity.flFragment.height, activity.flFragment.paddingBottom)
        // Collapses through the behaviour itself rather than a view, so the visibility changes
        // must come from the sheet's state callback.
        activity.bottomSheetBehavior.state = STATE_COLLAPSED
        idle()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(activity.miniPlayer, view(R.id.b_sheet_Expanded), activity.bottomNavigationView).map { it.visibility })
        assertEquals(padding, activity.flFragment.paddingBottom)
    }

    @Test
    fun tappingASongPlaysAndShowsIt() {
        start()
        // Marked as favourite before playing, so the sheet's favourite toggle must pick up the
        // stored flag.
        row("Sea Breeze").findViewById<View>(R.id.btnFavourite).performClick()
        // Both images are cleared first, so the placeholder found afterwards must have been set by
        // playing.
        listOf(R.id.imgMiniArt, R.id.imgArt).forEach { view<ImageView>(it).setImageDrawable(null) }
        play("Sea Breeze")
        assertLoaded("Sea Breeze", true)
        assertEquals(listOf("Sea Breeze", "The Drifters", "Sea Breeze", "The Drifters"),
            listOf(R.id.txtMiniTitle, R.id.txtMiniArtist, R.id.txtTitle, R.id.txtArtist).map(::text))
        assertTrue(checked(R.id.btnFav))
        listOf(R.id.imgMiniArt, R.id.imgArt).forEach {
            assertEquals(R.drawable.art_placeholder, shadowOf(view<ImageView>(it).drawable).createdFromResId)
        }
    }

    @Test
    fun aRecreatedActivityShowsTheCurrentSong() {
        // Plays from a copy of the sample music in a temporary folder, keeping the controller so
        // the activity can be recreated.
        val controller = launch(tmp.newFolder("music").also { f -> File("stubs/music").listFiles()!!.forEach { it.copyTo(File(f, it.name)) } })
        play("Midnight Train")
        // recreate() gives a new activity; it replaces the field so every helper reads the new
        // instance.
        activity = controller.recreate().get()
        idle()
        assertEquals(listOf("Midnight Train", "Aurora Lane", "Midnight Train", "Aurora Lane"),
            listOf(R.id.txtMiniTitle, R.id.txtMiniArtist, R.id.txtTitle, R.id.txtArtist).map(::text))
        // The player read through the new activity still holds the song's file.
        assertEquals(DataSource.toDataSource(nowPlaying!!.path), player.dataSource)
    }

    @Test
    fun playPauseFromEitherPlayerOrTheMediaKey() {
        start()
        play("Blue Morning")
        tap(R.id.btnMiniPlayPause)
        assertFalse(activity.mediaPlayer.isPlaying)
        assertEquals(listOf(false, false), listOf(checked(R.id.btnMiniPlayPause), checked(R.id.btnPlayPause)))
        tap(R.id.btnPlayPause)
        assertTrue(activity.mediaPlayer.isPlaying)
        assertEquals(listOf(true, true), listOf(checked(R.id.btnMiniPlayPause), checked(R.id.btnPlayPause)))
        key(KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(activity.mediaPlayer.isPlaying)
        assertEquals(listOf(false, false), listOf(checked(R.id.btnMiniPlayPause), checked(R.id.btnPlayPause)))
        key(KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(activity.mediaPlayer.isPlaying)
    }

    @Test
    fun nextAndPreviousMoveThroughTheQueue() {
        start()
        play("Blue Morning")
        // A second of progress first, so position 0 afterwards proves the next song started from
        // its beginning.
        elapse(1000)
        tap(R.id.btnNext)
        assertLoaded("Midnight Train", true)
        tap(R.id.btnPrev)
        assertLoaded("Blue Morning", true)
        key(KEYCODE_MEDIA_NEXT)
        assertLoaded("Midnight Train", true)
        key(KEYCODE_MEDIA_PREVIOUS)
        assertLoaded("Blue Morning", true)
    }

    @Test
    fun withoutRepeatNextFromTheLastStopsOnTheFirstAndPreviousStaysOnTheFirst() {
        start()
        // Without repeat, next from the last song, Sea Breeze, loads the first, Autumn Steps, but
        // leaves it stopped.
        for (next in listOf({ tap(R.id.btnNext) }, { key(KEYCODE_MEDIA_NEXT) })) {
            play("Sea Breeze")
            next()
            assertLoaded("Autumn Steps", false)
        }
        for (previous in listOf({ tap(R.id.btnPrev) }, { key(KEYCODE_MEDIA_PREVIOUS) })) {
            play("Autumn Steps")
            // Previous on the first song with progress restarts it at 0 and keeps it playing,
            // instead of wrapping to Sea Breeze.
            elapse(1000)
            previous()
            assertLoaded("Autumn Steps", true)
        }
    }

    @Test
    fun repeatAllWrapsAroundBothWays() {
        start()
        // Repeat all: next from the last song goes to the first, previous from the first to the
        // last, and both keep playing.
        repeatMode(1)
        for ((skip, from, to) in listOf(
            Triple({ tap(R.id.btnNext) }, "Sea Breeze", "Autumn Steps"), Triple({ key(KEYCODE_MEDIA_NEXT) }, "Sea Breeze", "Autumn Steps"),
            Triple({ tap(R.id.btnPrev) }, "Autumn Steps", "Sea Breeze"), Triple({ key(KEYCODE_MEDIA_PREVIOUS) }, "Autumn Steps", "Sea Breeze"))) {
            play(from)
            skip()
            assertLoaded(to, true)
        }
    }

    @Test
    fun repeatOneStartsTheSameSongAgain() {
        start()
        // Repeat one: every skip restarts Midnight Train; the elapse before each skip makes the
        // restart visible as position 0.
        repeatMode(2)
        play("Midnight Train")
        for (skip in listOf({ tap(R.id.btnNext) }, { tap(R.id.btnPrev) }, { key(KEYCODE_MEDIA_NEXT) }, { key(KEYCODE_MEDIA_PREVIOUS) })) {
            elapse(1000)
            skip()
            assertLoaded("Midnight Train", true)
        }
    }

    @Test
    fun nextAndPreviousChangeNothingWithoutACurrentSong() {
        // An empty folder leaves the queue empty and no current song.
        launch(tmp.newFolder("empty"))
        // Opens the sheet so its buttons are the ones tapped.
        tap(R.id.b_sheet_Collapsed)
        for (state in 0..2) {
            repeatMode(state)
            // With no current song, none of these actions, favourite included, may pick a song or
            // start playback.
            listOf({ tap(R.id.btnNext) }, { tap(R.id.btnPrev) }, { key(KEYCODE_MEDIA_NEXT) }, { key(KEYCODE_MEDIA_PREVIOUS) }, { tap(R.id.btnFav) }).forEach { it() }
            assertNull(nowPlaying)
            assertFalse(activity.mediaPlayer.isPlaying)
        }
    }

    /** The files leave the device and Home's refresh takes their songs from the queue; the current song stays current. */
    private fun refreshWithout(vararg files: String) {
        // Each file must exist when deleted, so a wrong name fails here and not later.
        files.forEach { assertTrue(File(music, it).delete()) }
        tap(R.id.btnRefresh)
    }

    @Test
    fun aCurrentSongGoneFromTheQueueGivesWayToItsFirstOrByPreviousToItsLast() {
        start()
        play("Blue Morning") // playing, so that a refresh keeps the next song playing
        // Elapses exactly the playing song's remaining time, so the song reaches its end.
        val toItsEnd = { elapse(activity.mediaPlayer.run { duration - currentPosition }.toLong()) }
        for ((state, skip, last) in listOf(
            Triple(2, toItsEnd, false), Triple(2, { tap(R.id.btnNext) }, false), Triple(2, { key(KEYCODE_MEDIA_NEXT) }, false),
            Triple(2, { tap(R.id.btnPrev) }, false), Triple(2, { key(KEYCODE_MEDIA_PREVIOUS) }, false),
            Triple(0, { tap(R.id.btnPrev) }, false), Triple(1, { tap(R.id.btnPrev) }, true))) {
            // A copy of Blue Morning named so that its song is titled "Song" by "Gone"; it is
            // created again on every pass because each pass deletes it.
            File("stubs/music/Kites - Blue Morning.wav").copyTo(File(music, "Gone - Song.wav"))
            // Registers the new file's length with the shadow player before it is played.
            StubDevice.tellPlayer()
            tap(R.id.btnRefresh)
            repeatMode(state)
            play("Song")
            // The current song leaves the queue but stays current and playing.
            refreshWithout("Gone - Song.wav")
            skip()
            val queue = viewModel.songs.value!!
            // Every case expects the queue's first song except previous with repeat all, which
            // expects its last; for example, with repeat one, next gives Autumn Steps.
            assertEquals((if (last) queue.last() else queue.first()).title, nowPlaying?.title)
            assertEquals(DataSource.toDataSource(nowPlaying!!.path), player.dataSource)
            assertTrue(activity.mediaPlayer.isPlaying)
        }
    }

    @Test
    fun anEmptyQueueKeepsTheCurrentSongOnNextPreviousAndItsEnd() {
        start()
        play("Blue Morning")
        // Deleting every file empties the queue while Blue Morning stays current.
        refreshWithout(*music.list()!!)
        for (state in 0..2) {
            repeatMode(state)
            listOf({ tap(R.id.btnNext) }, { tap(R.id.btnPrev) }, { key(KEYCODE_MEDIA_NEXT) }, { key(KEYCODE_MEDIA_PREVIOUS) }).forEach { it() }
            assertEquals("Blue Morning", nowPlaying?.title)
            assertTrue(activity.mediaPlayer.isPlaying)
        }
        // 3000 ms reaches the end of Blue Morning, as theEndOfASongPlaysTheNext shows, and even
        // then it stays current.
        elapse(3000)
        assertEquals("Blue Morning", nowPlaying?.title)
    }

    @Test
    fun theEndOfASongPlaysTheNext() {
        start()
        play("Blue Morning")
        elapse(3000)
        assertLoaded("Midnight Train", true)
    }

    @Test
    fun theEndOfASongFollowsTheRepeatState() {
        start()
        play("Sea Breeze")
        // Sea Breeze is last, so without repeat its end loads Autumn Steps stopped; with repeat
        // all the same end keeps it playing.
        elapse(5000)
        assertLoaded("Autumn Steps", false)
        repeatMode(1)
        play("Sea Breeze")
        elapse(5000)
        assertLoaded("Autumn Steps", true)
        repeatMode(2)
        // With repeat one, 6000 ms runs Autumn Steps to its end and it starts again at 0.
        elapse(6000)
        assertLoaded("Autumn Steps", true)
    }

    @Test
    fun repeatButtonCyclesItsThreeStates() {
        start()
        val button = view<View>(R.id.btnRepeat)
        for ((state, picture, toast) in listOf(
            Triple(1, R.drawable.repeat_all, "REPEAT_ALL"), Triple(2, R.drawable.repeat_one, "REPEAT_ONE"),
            Triple(0, R.drawable.repeat_off, "NO_REPEAT"))) {
            // Starting from state 0, three taps go through 1, 2 and back to 0, each with its own
            // background and toast.
            tap(R.id.btnRepeat)
            assertEquals(state, viewModel.repeatState.value)
            assertEquals(picture, shadowOf(button.background).createdFromResId)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun seekBarFollowsPlaybackAndSeeksTheSong() {
        start()
        play("Autumn Steps")
        val bar = view<SeekBar>(R.id.controlSeekBar)
        // The bar counts whole seconds: Autumn Steps gives a maximum of 6.
        assertEquals(6, bar.max)
        for (second in 1..2) {
            elapse(1000)
            assertEquals(second, bar.progress)
            // The elapsed time is shown as minutes and two-digit seconds, such as 0:02 after two
            // seconds.
            assertEquals("0:0$second", text(R.id.txtCurrentDuration))
        }
        // Calls the listener directly with fromUser true, as a drag would; progress 4 must seek to
        // 4 × 1000 = 4000 ms.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 4, true)
        idle()
        assertEquals(4000, activity.mediaPlayer.currentPosition)
    }

    @Test
    fun favouriteFromTheSheetMarksTheSongAndListsIt() {
        start()
        // start() already leaves a current song, Autumn Steps, whose id is used to read the stored
        // row.
        val song = nowPlaying!!
        val dao = MainActivity.getSongViewModel(activity).repository.songDao
        nav(R.id.tab_playlist)
        (frame!!.requireView().findViewById<View>(R.id.btnFavourites)).performClick()
        idle()
        assertTrue(frame is FavFragment)
        // The first tap marks the song with 1 and the second unmarks it with -1, in memory and in
        // the DAO alike.
        for (favourite in listOf(1, -1)) {
            tap(R.id.btnFav)
            assertEquals(favourite, nowPlaying!!.favourite)
            assertEquals(favourite, dao.getSong(song.id).favourite)
            val expected = if (favourite == 1) listOf("Autumn Steps") else emptyList()
            // settle is given the condition the favourites list must reach, the song alone or
            // nothing, before it is asserted.
            settle { rows(list()).map { it.first } == expected }
            assertEquals(expected, rows(list()).map { it.first })
        }
    }
}
