/*
 * Room access to the songs table: full and by-id reads, a LiveData of favourite rows, a favourite
 * flip done in SQL, and insert and delete.
 */
package app.home.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.home.data.entities.Song;

@Dao
public interface SongDao {
    @Query("SELECT * FROM songs")
    List<Song> getAllSongs();

    @Query("SELECT * FROM songs WHERE id = :id")
    Song getSong(int id);

    @Query("SELECT * FROM songs WHERE id IN (:ids)")
    List<Song> getSongs(List<Integer> ids);

    @Query("SELECT * FROM songs WHERE favourite = 1")
    LiveData<List<Song>> getFavourites();

    /**
     * Negating keeps favourite at 1 or -1; an unknown id changes no row.
     */
    @Query("UPDATE songs SET favourite = -favourite WHERE id = :id")
    void flipFavourite(int id);

    @Insert
    void insert(Song song);

    @Delete
    void delete(Song song);
}
