package com.projects.musicplayer

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.data.entities.Song
import com.projects.musicplayer.activity.MainActivity
import com.projects.musicplayer.device.StubDevice
import androidx.lifecycle.ViewModelProvider
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Starts the app on the stub device, over a copy of the sample music that a test may change. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {
    @get:Rule val tmp = TemporaryFolder()
    lateinit var music: File
    lateinit var activity: MainActivity

    val viewModel get() = MainActivity.getViewModel(activity)
    val nowPlaying: Song? get() = viewModel.nowPlaying.value

    /** The view model factory is a static singleton: drop the last test's, with its application's database. */
    @Before fun freshDatabase() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /** A coroutine's uncaught exception, which closes the app on a device, fails the test. */
    @Before fun crashFails() = Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }

    fun start(): MainActivity {
        music = tmp.newFolder("music")
        File("stubs/music").listFiles()!!.forEach { it.copyTo(File(music, it.name)) }
        StubDevice.install(music)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Runs what the main thread has queued. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the database's LiveData, which is read on another thread, until the condition holds. */
    fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (condition() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The rows that a list shows: (title, artist, favourite toggle checked). */
    fun rows(list: RecyclerView): List<Triple<String, String, Boolean>> = (0 until list.childCount).map {
        val row = list.getChildAt(it)
        Triple(
            row.findViewById<android.widget.TextView>(R.id.txtSongName).text.toString(),
            row.findViewById<android.widget.TextView>(R.id.txtArtistName).text.toString(),
            row.findViewById<android.widget.ToggleButton>(R.id.btnFavourite).isChecked
        )
    }

    fun list(): RecyclerView = activity.findViewById<View>(R.id.frame).findViewById(R.id.recyclerView)

    fun row(title: String): View = list().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.txtSongName).text == title }
    }
}
