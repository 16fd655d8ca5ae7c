/*
 * Stand-in for the device under Robolectric: its music library is MusicFolderProvider over a
 * folder of sample files, its audio output Robolectric's ShadowMediaPlayer, told each file's
 * length. The app may read the device's audio.
 */
package com.projects.musicplayer.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public final class StubDevice {
    private StubDevice() {
    }

    /** The device's music is the .wav files of that folder. */
    public static void install(File musicFolder) {
        MusicFolderProvider.folder = musicFolder;
        Robolectric.setupContentProvider(MusicFolderProvider.class, "media");
        tellPlayer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Tells the player the length of each file now in the folder. */
    public static void tellPlayer() {
        for (File file : MusicFolderProvider.songFiles()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(MusicFolderProvider.durationMs(file), 0));
        }
    }
}
