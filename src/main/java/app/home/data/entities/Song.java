package app.home.data.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Comparator;

/**
 * A song of the device's music library, as the songs table keeps it.
 */
@Entity(tableName = "songs")
public class Song {
    /** The order of songs by title, which songsTitleSort holds. */
    public static final Comparator<Song> TITLE_ORDER = (a, b) -> a.title.compareToIgnoreCase(b.title);

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String artist;
    /** The audio file the player plays. */
    public String path;
    /** 1 favourite, -1 not. */
    public int favourite = -1;

    // Rows read at different times stand for the same song when their ids match.
    @Override
    public boolean equals(Object other) {
        return other instanceof Song && ((Song) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return title;
    }
}
