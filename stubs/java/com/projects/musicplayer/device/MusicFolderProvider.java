/*
 * Stand-in for the device's music library (the MediaStore provider, authority "media"): answers
 * MediaStore audio queries from a folder of sample audio files. Each row is computed from a file:
 * "Artist - Title.wav" gives its title and artist, the WAV header its length.
 */
package com.projects.musicplayer.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class MusicFolderProvider extends ContentProvider {
    static File folder = new File("stubs/music");

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Every .wav file of the folder is music: the selection is not read. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : songFiles()) {
            String name = file.getName().substring(0, file.getName().length() - ".wav".length());
            int dash = name.indexOf(" - ");
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Audio.Media._ID: row[i] = file.getAbsolutePath().hashCode(); break;
                    case MediaStore.Audio.Media.TITLE: row[i] = dash < 0 ? name : name.substring(dash + 3); break;
                    case MediaStore.Audio.Media.ARTIST: row[i] = dash < 0 ? "<unknown>" : name.substring(0, dash); break;
                    case MediaStore.Audio.Media.DATA: row[i] = file.getAbsolutePath(); break;
                    case MediaStore.Audio.Media.DURATION: row[i] = durationMs(file); break;
                    case MediaStore.Audio.Media.IS_MUSIC: row[i] = 1; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    static File[] songFiles() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".wav"));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /** The length of a PCM WAV file: its data size over its byte rate. */
    static int durationMs(File file) {
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            wav.seek(28);
            int byteRate = Integer.reverseBytes(wav.readInt());
            wav.seek(40);
            int dataSize = Integer.reverseBytes(wav.readInt());
            return (int) (dataSize * 1000L / byteRate);
        } catch (IOException e) {
            throw new IllegalStateException(file + " is no WAV file", e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "audio/wav";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the music folder is read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the music folder is read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the music folder is read only");
    }
}
