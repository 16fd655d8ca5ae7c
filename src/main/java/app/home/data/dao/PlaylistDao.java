package app.home.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.home.data.entities.Playlist;

@Dao
public interface PlaylistDao {
    @Query("SELECT * FROM playlists")
    List<Playlist> getAllPlaylists();

    @Query("SELECT * FROM playlists")
    LiveData<List<Playlist>> getPlaylists();

    /** The song ids of the playlist with that id. */
    @Query("SELECT songs FROM playlists WHERE id = :id")
    String getSongIds(int id);

    /** The song ids of the playlist with that name. */
    @Query("SELECT songs FROM playlists WHERE name = :name")
    String getSongsOf(String name);

    @Query("UPDATE playlists SET songs = :songs WHERE id = :id")
    void update(int id, String songs);

    @Insert
    void insert(Playlist playlist);
}
