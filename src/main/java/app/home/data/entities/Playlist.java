package app.home.data.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A playlist: its name and its songs' ids, kept as one string (see IdListParser).
 */
@Entity(tableName = "playlists")
public class Playlist {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String songs = "";
}
