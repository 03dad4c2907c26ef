/*
 * Immutable title, album and artist strings with case-insensitive substring search across them.
 */
package exam.support;

public class Track
    {
    public final String title;
    public final String album;
    public final String artist;

    public Track(String title, String album, String artist)
        {
        this.title = title;
        this.album = album;
        this.artist = artist;
        }


    /**
     * Lowercases the query and the fields with the default locale and matches if album, title or
     * artist contains it. An empty query matches every track, and a null query or field throws
     * NullPointerException.
     */
    public boolean matchesQuery(String query)
        {
        String lowerCaseQuery = query.toLowerCase();
        return this.getAlbum().toLowerCase().contains(lowerCaseQuery) || this.getTitle().toLowerCase().contains(lowerCaseQuery) || this.getArtist().toLowerCase().contains(lowerCaseQuery);
        }

    public String getTitle()
        {
        return this.title;
        }

    public String getAlbum()
        {
        return this.album;
        }


    public String getArtist()
        {
        return this.artist;
        }


    }
