/*
 * Holds the process's one AppDatabase, built on first read of database.
 */
package com.projects.musicplayer

import android.app.Application
import app.home.data.AppDatabase

class MusicPlayerApplication : Application() {
    val database: AppDatabase by lazy { AppDatabase.create(this) }
}
