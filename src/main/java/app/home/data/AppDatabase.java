package app.home.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.home.data.dao.PlaylistDao;
import app.home.data.dao.SongDao;
import app.home.data.entities.Playlist;
import app.home.data.entities.Song;

/**
 * The songs and playlists tables; the view models reach them as their repository.
 */
@Database(entities = {Song.class, Playlist.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract SongDao getSongDao();

    public abstract PlaylistDao getPlaylistDao();

    /** One a process: MusicPlayerApplication holds it. */
    public static AppDatabase create(Context context) {
        // The listeners and observers read and write it on the main thread.
        return Room.databaseBuilder(context, AppDatabase.class, "music.db")
                .allowMainThreadQueries()
                .build();
    }
}
