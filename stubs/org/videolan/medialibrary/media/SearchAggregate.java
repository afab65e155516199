// Stand-in for the media library's search result: the matching albums, artists, genres, playlists, videos and tracks.
package org.videolan.medialibrary.media;

import org.videolan.medialibrary.Tools;
import org.videolan.medialibrary.interfaces.media.Album;
import org.videolan.medialibrary.interfaces.media.Artist;
import org.videolan.medialibrary.interfaces.media.Genre;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.interfaces.media.Playlist;

public class SearchAggregate {
    private final Album[] mAlbums;
    private final Artist[] mArtists;
    private final Genre[] mGenres;
    private final Playlist[] mPlaylists;
    private final MediaWrapper[] mVideos;
    private final MediaWrapper[] mTracks;

    public SearchAggregate(Album[] albums, Artist[] artists, Genre[] genres, Playlist[] playlists,
            MediaWrapper[] videos, MediaWrapper[] tracks) {
        this.mAlbums = albums;
        this.mArtists = artists;
        this.mGenres = genres;
        this.mPlaylists = playlists;
        this.mVideos = videos;
        this.mTracks = tracks;
    }

    public Album[] getAlbums() {
        return mAlbums;
    }

    public Artist[] getArtists() {
        return mArtists;
    }

    public Genre[] getGenres() {
        return mGenres;
    }

    public Playlist[] getPlaylists() {
        return mPlaylists;
    }

    public MediaWrapper[] getVideos() {
        return mVideos;
    }

    public MediaWrapper[] getTracks() {
        return mTracks;
    }

    public boolean isEmpty() {
        return Tools.isArrayEmpty(mAlbums) && Tools.isArrayEmpty(mArtists) && Tools.isArrayEmpty(mGenres)
                && Tools.isArrayEmpty(mPlaylists) && Tools.isArrayEmpty(mVideos) && Tools.isArrayEmpty(mTracks);
    }
}
