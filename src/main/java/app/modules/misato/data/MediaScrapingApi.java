/*
 * Retrofit interface for one search endpoint. create reads the base URL from the app's
 * preferences, falling back to the default, and builds a client that uses Moshi to parse JSON
 * replies into MediaItem lists.
 */
package app.modules.misato.data;

import android.content.Context;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.modules.misato.data.model.MediaItem;

import com.squareup.moshi.Moshi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The metadata service's HTTP API, at the base URL the settings give.
 */
public interface MediaScrapingApi {
    /** The settings key of the service's base URL. */
    String BASE_URL_KEY = "misato_base_url";
    /** By default the service runs on this machine. */
    String DEFAULT_BASE_URL = "http://127.0.0.1:8085/";

    /** The movies and shows whose title and year hold the words of query. */
    @GET("search")
    Call<List<MediaItem>> search(@Query("query") String query);

    static MediaScrapingApi create(Context context) {
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so a stored value
        // must keep that slash.
        String baseUrl = Settings.INSTANCE.getPrefs(context).getString(BASE_URL_KEY, DEFAULT_BASE_URL);
        // Each call builds a new Retrofit client; the three false flags leave Moshi's optional
        // parsing modes off.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(new MoshiConverterFactory(new Moshi.Builder().build(), false, false, false))
                .build().create(MediaScrapingApi.class);
    }
}
