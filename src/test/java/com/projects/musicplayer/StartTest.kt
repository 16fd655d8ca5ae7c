/*
 * Checks that after start() Home is the shown screen and lists every sample song in title order,
 * with the mini player and bottom navigation visible.
 */
package com.projects.musicplayer

import android.view.View
import com.projects.musicplayer.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun startShowsEverySongOfTheDeviceOnHome() {
        start()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame) is HomeFragment)
        // Rows are ordered by title, not by the "Artist - Title" file names.
        assertEquals(
            listOf(
                Triple("Autumn Steps", "Nora Vale", false),
                Triple("Blue Morning", "Kites", false),
                Triple("Midnight Train", "Aurora Lane", false),
                Triple("Sea Breeze", "The Drifters", false)
            ),
            rows(list())
        )
        assertEquals(View.VISIBLE, activity.miniPlayer.visibility)
        assertEquals(View.VISIBLE, activity.bottomNavigationView.visibility)
    }
}
