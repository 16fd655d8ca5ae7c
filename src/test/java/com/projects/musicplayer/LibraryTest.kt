/*
 * Drives the app through its screens and checks what the lists show, what the database holds and
 * what plays. Helpers read the database directly through the song view model's repository. They
 * seed playlists by inserting rows with comma-joined song ids, and they change the music folder on
 * disk before a restart or refresh. Checks use settle where a screen is filled from database
 * LiveData, and idle where the main thread alone does the work.
 */
package com.projects.musicplayer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import app.home.data.entities.Playlist
import com.projects.musicplayer.activity.MainActivity
import com.projects.musicplayer.device.StubDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Home, the favourites, the queue, the playlists, one playlist and refresh. */
class LibraryTest : AppTest() {
    /**
     * A getter, so it follows activity after restart() replaces it.
     */
    private val db get() = MainActivity.getSongViewModel(activity).repository
    /**
     * Reads the table anew on each call, so fav() sees changes made since. first throws
     * NoSuchElementException if no song has that title.
     */
    private fun song(title: String) = db.songDao.getAllSongs().first { it.title == title }
    private fun fav(title: String) = song(title).favourite
    /**
     * Joins the ids in the given order: songs with ids 4 and 2 give "4,2". That is the form the
     * asserts compare with getSongIds.
     */
    private fun ids(vararg titles: String) = titles.joinToString(",") { song(it).id.toString() }
    private fun playlist(name: String) = db.playlistDao.getAllPlaylists().first { it.name == name }
    /**
     * Inserts straight through the DAO, not through the create button. With no titles, the songs
     * string is empty.
     */
    private fun newPlaylist(name: String, vararg titles: String) =
        db.playlistDao.insert(Playlist().also { it.name = name; it.songs = ids(*titles) })

    private fun titles() = rows(list()).map { it.first }
    private fun header() = activity.findViewById<View>(R.id.frame).findViewById<TextView>(R.id.txtHeader).text.toString()
    /**
     * The !! throws if the queue was never set.
     */
    private fun queue() = viewModel.songs.value!!.map { it.title }
    private fun playing() = activity.mediaPlayer.isPlaying
    /**
     * Setting selectedItemId runs the navigation listener as a tap would.
     */
    private fun tab(id: Int) { activity.bottomNavigationView.selectedItemId = id; idle() }
    private fun tap(title: String) { row(title).performClick(); idle() }
    private fun toggleFav(title: String) { row(title).findViewById<ToggleButton>(R.id.btnFavourite).performClick(); idle() }
    private fun refresh() { view<View>(R.id.btnRefresh).performClick(); idle() }

    /** The playlists screen's rows, which are TextViews. */
    private fun playlistRows() = list().let { l -> (0 until l.childCount).map { l.getChildAt(it) as TextView } }

    private fun openPlaylist(name: String) {
        tab(R.id.tab_playlist)
        // The playlists list is filled from LiveData, so the test waits for the named row before
        // clicking it.
        settle { playlistRows().any { it.text == name } }
        playlistRows().first { it.text == name }.performClick()
        idle()
    }

    /** Picks an item of the dialog shown last by its label. */
    private fun pick(label: String) {
        val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // first throws if no item has that label.
        val at = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == label }
        // getView builds a row view for that position, since performItemClick takes one.
        items.performItemClick(items.adapter.getView(at, null, items), at, at.toLong())
        idle()
    }

    /** Starts the app anew over the same database, as a user reopening it. */
    private fun restart() {
        // A new activity over the same files and database, because freshDatabase runs only before
        // each test.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun addMusic(artist: String, title: String) {
        // Copies a sample file under the same artist - title naming as the samples, so the new
        // song has audio to play.
        File(music, "Kites - Blue Morning.wav").copyTo(File(music, "$artist - $title.wav"))
        StubDevice.tellPlayer()
    }

    /**
     * Fails the test at once if the file was not there to delete.
     */
    private fun dropMusic(fileName: String) = assertTrue(File(music, fileName).delete())

    @Test
    fun homeListsSongsWithTheirFavouriteAndATapPlaysOneWithHomeAsTheQueue() {
        start()
        // Flips the value in the database only; the restart then shows whether Home reads
        // favourites from it.
        db.songDao.flipFavourite(song("Sea Breeze").id)
        restart()
        assertEquals(
            listOf(
                Triple("Autumn Steps", "Nora Vale", false), Triple("Blue Morning", "Kites", false),
                Triple("Midnight Train", "Aurora Lane", false), Triple("Sea Breeze", "The Drifters", true)
            ), rows(list())
        )
        // After start, the first song by title is current but not playing.
        assertEquals("Autumn Steps", nowPlaying?.title)
        assertFalse(playing())

        tap("Midnight Train")
        assertEquals("Midnight Train", nowPlaying?.title)
        assertTrue(playing())
        // A tap on Home queues every song in title order, not only those from the tapped one on.
        assertEquals(listOf("Autumn Steps", "Blue Morning", "Midnight Train", "Sea Breeze"), queue())
        assertEquals("All Songs", viewModel.songLocation.value)
    }

    @Test
    fun favouriteToggleOnEveryListFlipsTheDatabaseAndTheCurrentSongInMemory() {
        start() // "Autumn Steps" is current, as a copy of its own: no list shares it
        newPlaylist("Road", "Autumn Steps")
        // Pairs the stored favourite with the current song's in-memory one; the asserts expect 1
        // after turning it on and -1 after turning it off.
        fun state(title: String) = listOf(fav(title), nowPlaying!!.favourite)

        view<View>(R.id.btnQueue).performClick()
        idle()
        toggleFav("Autumn Steps")
        assertEquals(listOf(1, 1), state("Autumn Steps"))
        openPlaylist("Road")
        settle { titles().isNotEmpty() }
        toggleFav("Autumn Steps")
        assertEquals(listOf(-1, -1), state("Autumn Steps"))
        tab(R.id.home_button)
        toggleFav("Sea Breeze") // not the current song
        // Only Sea Breeze flips; the current song keeps its -1.
        assertEquals(listOf(1, -1), state("Sea Breeze"))
        toggleFav("Autumn Steps")
        assertEquals(listOf(1, 1), state("Autumn Steps"))
        tab(R.id.tab_playlist)
        view<View>(R.id.btnFavourites).performClick()
        settle { "Autumn Steps" in titles() }
        toggleFav("Autumn Steps")
        assertEquals(listOf(-1, -1), state("Autumn Steps"))
        view<View>(R.id.btnQueue).performClick() // the queue's own copies show what Home changed
        // settle, because the Home toggle reaches these rows only through the favourites LiveData.
        settle { rows(list()).any { it.first == "Sea Breeze" && it.third } }
        assertTrue(rows(list()).first { it.first == "Sea Breeze" }.third)
        toggleFav("Sea Breeze")
        // A toggle on the queue screen writes to the database too.
        assertEquals(-1, fav("Sea Breeze"))
    }

    @Test
    fun favouritesListTheFavouriteSongsAndDropOneTurnedOff() {
        start()
        toggleFav("Blue Morning")
        toggleFav("Sea Breeze")
        tab(R.id.tab_playlist)
        view<View>(R.id.btnFavourites).performClick()
        // The favourites list comes from database LiveData, so the test waits for both rows.
        settle { titles() == listOf("Blue Morning", "Sea Breeze") }
        assertEquals(listOf(Triple("Blue Morning", "Kites", true), Triple("Sea Breeze", "The Drifters", true)), rows(list()))

        toggleFav("Blue Morning")
        // Turning a song off on this screen removes its row once the LiveData delivers the change.
        settle { titles() == listOf("Sea Breeze") }
        assertEquals(listOf("Sea Breeze"), titles())
        assertEquals(-1, fav("Blue Morning"))
    }

    @Test
    fun queueShowsWhereItCameFromAndATapPlaysARowKeepingTheQueue() {
        start()
        newPlaylist("Road", "Midnight Train", "Sea Breeze")
        openPlaylist("Road")
        settle { titles().isNotEmpty() }
        tap("Midnight Train")
        view<View>(R.id.btnQueue).performClick()
        idle()
        // The queue header is the playlist's name, set when one of its songs was tapped.
        assertEquals("Road", header())
        assertEquals(listOf("Midnight Train", "Sea Breeze"), titles())

        tap("Sea Breeze")
        assertEquals("Sea Breeze", nowPlaying?.title)
        assertTrue(playing())
        // A tap on the queue screen plays within the same queue and keeps its location.
        assertEquals(listOf("Midnight Train", "Sea Breeze"), queue())
        assertEquals("Road", viewModel.songLocation.value)
    }

    @Test
    fun playlistsAreCreatedFromATypedNameAndALongPressAddsASongToThePickedOne() {
        start()
        tab(R.id.tab_playlist)
        val name = view<EditText>(R.id.edtPlaylistName)
        // Surrounding spaces are trimmed and a blank name makes nothing, so three entries give two
        // playlists.
        for (typed in listOf("  Road Trip ", "   ", "Gym")) {
            name.setText(typed)
            view<View>(R.id.btnCreatePlaylist).performClick()
            idle()
        }
        settle { playlistRows().size == 2 }
        assertEquals(listOf("Road Trip", "Gym"), playlistRows().map { it.text.toString() })
        // Each creation logs under the tag PLAYLISTNAME with the trimmed name.
        assertEquals(
            listOf("New playlist added Road Trip", "New playlist added Gym"),
            ShadowLog.getLogsForTag("PLAYLISTNAME").map { it.msg }
        )

        tab(R.id.home_button)
        for (title in listOf("Sea Breeze", "Blue Morning", "Sea Breeze")) {
            // performLongClick returns true only if a listener handled the press, so this checks
            // that the long press is wired.
            assertTrue(row(title).performLongClick())
            idle()
            pick("Gym")
        }
        assertEquals(ids("Sea Breeze", "Blue Morning"), db.playlistDao.getSongIds(playlist("Gym").id)) // a song once
        // A playlist that was never added to holds the empty string.
        assertEquals("", db.playlistDao.getSongIds(playlist("Road Trip").id))
    }

    @Test
    fun aPlaylistShowsItsSongsOrItsEmptyLayoutAndATapPlaysItAsTheQueue() {
        start()
        newPlaylist("Road", "Midnight Train", "Sea Breeze")
        newPlaylist("Empty")
        openPlaylist("Road")
        settle { titles() == listOf("Midnight Train", "Sea Breeze") }
        assertEquals("Road", header())
        // A playlist with songs hides the empty layout.
        assertEquals(View.GONE, view<View>(R.id.emptyPlaylistLayout).visibility)

        tap("Sea Breeze")
        assertEquals("Sea Breeze", nowPlaying?.title)
        assertTrue(playing())
        assertEquals(listOf("Midnight Train", "Sea Breeze"), queue())
        assertEquals("Road", viewModel.songLocation.value)

        openPlaylist("Empty")
        // Waits for the header, because the second playlist screen replaces the first.
        settle { header() == "Empty" }
        assertEquals(View.VISIBLE, view<View>(R.id.emptyPlaylistLayout).visibility)
        // A playlist without songs draws no rows.
        assertEquals(0, list().childCount)
    }

    @Test
    fun refreshButtonAddsNewSongsAndDropsGoneOnesFromSongsAndEveryPlaylist() {
        start()
        newPlaylist("A", "Midnight Train", "Blue Morning")
        newPlaylist("B", "Blue Morning", "Sea Breeze")
        newPlaylist("C", "Autumn Steps")
        // Ids are taken before the refresh, while every title can still be found.
        val (mt, sb, au) = listOf("Midnight Train", "Sea Breeze", "Autumn Steps").map { song(it).id.toString() }
        // A location other than All Songs, so the test can show that the refresh resets it.
        viewModel.songLocation.value = "A"
        addMusic("Zoe Kay", "Apple Tree")
        dropMusic("Kites - Blue Morning.wav")
        // One refresh both adds Apple Tree and drops Blue Morning.
        refresh()

        val expected = listOf("Apple Tree", "Autumn Steps", "Midnight Train", "Sea Breeze")
        assertEquals(expected, titles())
        assertEquals(expected.toSet(), db.songDao.getAllSongs().map { it.title }.toSet())
        // The queue is compared as a set, so its order is not checked.
        assertEquals(expected.toSet(), queue().toSet())
        assertEquals("All Songs", viewModel.songLocation.value)
        assertEquals(expected, viewModel.songsTitleSort.value!!.map { it.title })
        // Blue Morning's id is gone from A and B, and C, which never had it, is unchanged.
        assertEquals(listOf(mt, sb, au), listOf("A", "B", "C").map { db.playlistDao.getSongIds(playlist(it).id) })
    }

    @Test
    fun refreshAtStartDropsGoneSongsFromPlaylistsAndAPlaylistLeftEmptyLogsOnTheNextRefresh() {
        start()
        // In this test the sync is run by restart(), not by the refresh button.
        newPlaylist("A", "Autumn Steps", "Midnight Train")
        newPlaylist("B", "Autumn Steps")
        newPlaylist("D", "Autumn Steps")
        val mt = song("Midnight Train").id.toString()
        dropMusic("Nora Vale - Autumn Steps.wav")
        addMusic("Zoe Kay", "Apple Tree")
        restart()
        assertEquals(listOf("Apple Tree", "Blue Morning", "Midnight Train", "Sea Breeze"), titles())
        // B held only Autumn Steps, so its id string becomes empty.
        assertEquals(listOf(mt, ""), listOf("A", "B").map { db.playlistDao.getSongIds(playlist(it).id) })
        // Emptying B during this run logs nothing yet.
        assertFalse(ShadowLog.getLogsForTag("Refresh").any { it.msg == "Empty Playlist" })

        dropMusic("Kites - Blue Morning.wav")
        restart()
        assertEquals(listOf("Apple Tree", "Midnight Train", "Sea Breeze"), titles())
        // The log appears on the run after the playlists were emptied.
        assertTrue(ShadowLog.getLogsForTag("Refresh").any { it.msg == "Empty Playlist" })
        // D, like B, lost its only song at the first restart.
        assertEquals(listOf(mt, "", ""), listOf("A", "B", "D").map { db.playlistDao.getSongIds(playlist(it).id) })
    }

    @Test
    fun refreshKeepsAPausedPlayerPausedForTheNextSongButNotAPlayingOne() {
        start()
        tap("Blue Morning")
        val playPause = view<ToggleButton>(R.id.btnMiniPlayPause)
        playPause.performClick() // pause
        idle()
        // Refreshes while paused; play is then pressed again before a song is tapped.
        refresh()
        playPause.performClick() // play: the paused state that the refresh found no longer holds
        idle()
        tap("Autumn Steps")
        assertTrue(playing())

        playPause.performClick() // pause
        idle()
        assertFalse(playing())
        refresh()
        // A refresh made while paused leaves isPaused true.
        assertEquals(true, viewModel.isPaused.value)
        tap("Sea Breeze")
        assertEquals("Sea Breeze", nowPlaying?.title)
        // A tap after that refresh loads the song without playing it and clears isPaused.
        assertFalse(playing())
        assertEquals(false, viewModel.isPaused.value)

        playPause.performClick() // play
        idle()
        assertTrue(playing())
        refresh()
        // A refresh made while playing leaves isPaused false, so the next tap plays.
        assertEquals(false, viewModel.isPaused.value)
        tap("Midnight Train")
        assertTrue(playing())
    }
}
