/*
 * Plain mutable holder for one song's fields as strings, built by a single twelve-argument
 * constructor. Numeric fields stay text, so callers parse them, as RecentlyAddedComparator does
 * with Long.parseLong on dateAdded.
 */
package app.ui;

/**
 * One song: a MediaStore audio row, a stored songDetails row (columns 0..10 in this order), or
 * an online catalogue entry. Every value is kept as text, as the cursors give it. Equality is
 * identity, so list membership means the same object.
 */
public class SongItem {
    public String track, path, title, artist, album, duration, dateAdded, id, year, composer, isMusic;
    // Cover image URL of an online song; null for local songs, whose art is read from the file.
    public String imageUrl;

    /**
     * All arguments are positional strings, so swapping two in a call still compiles. The order
     * matches the field declarations, with imageUrl last.
     */
    public SongItem(String track, String path, String title, String artist, String album, String duration,
                    String dateAdded, String id, String year, String composer, String isMusic, String imageUrl) {
        this.track = track;
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.id = id;
        this.year = year;
        this.composer = composer;
        this.isMusic = isMusic;
        this.imageUrl = imageUrl;
    }
}
