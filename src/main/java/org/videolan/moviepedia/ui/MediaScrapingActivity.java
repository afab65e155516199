/*
 * Opens with the media's id and title from the intent, searches for that title at once and again
 * on each editor action, and lists the results in rows that share one handler with the screen.
 * Searches and the save both run on the disk IO executor, and results return to the adapter on the
 * main thread. Saving builds a metadata row and image rows from the picked result and inserts them
 * in one transaction into a newly opened database, which is then closed.
 */
package org.videolan.moviepedia.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.media.dao.MediaDatabase;
import app.media.dao.MediaImageDao;
import app.media.dao.MediaMetadataDaoImpl;
import app.media.dao.model.ImageType;
import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadata;
import app.misato.databinding.MediaScrapingBinding;
import app.misato.databinding.MisatoItemBinding;
import app.modules.misato.R;
import app.modules.misato.data.MediaScrapingApi;
import app.modules.misato.data.model.MediaItem;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

/**
 * The scraping screen: searches the metadata service for a media's title, lists what it finds and
 * stores the picked result's metadata for the media.
 */
public class MediaScrapingActivity extends AppCompatActivity {
    public static final String EXTRA_MEDIA_ID = "media_id";
    public static final String EXTRA_MEDIA_TITLE = "media_title";

    public MediaScrapingBinding binding;
    /**
     * Created with the activity so onCreate can attach the handler before the list is bound; it
     * starts with an empty list.
     */
    public final ResultsAdapter adapter = new ResultsAdapter();
    private MediaScrapingApi api;
    /**
     * The media the saved metadata is attached to; 0 when the intent carries no id.
     */
    private long mediaId;

    /** Opens the screen for media, its title in the search field. */
    public static void start(Context context, MediaWrapper media) {
        context.startActivity(new Intent(context, MediaScrapingActivity.class)
                .putExtra(EXTRA_MEDIA_ID, media.getId())
                .putExtra(EXTRA_MEDIA_TITLE, media.getTitle()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.media_scraping);
        // Set before the list gets the adapter, because rows take the handler when they are
        // created.
        adapter.handler = new Handler(this);
        binding.setHandler(adapter.handler);
        binding.resultsList.setAdapter(adapter);
        api = MediaScrapingApi.create(this);
        mediaId = getIntent().getLongExtra(EXTRA_MEDIA_ID, 0);
        binding.searchEditText.setText(getIntent().getStringExtra(EXTRA_MEDIA_TITLE));
        // Any editor action runs a query, not only the search action; returning true consumes it.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        // The first search uses the title from the intent; with no title the field is empty and an
        // empty query is sent.
        search(binding.searchEditText.getText().toString());
    }

    /** Lists what the service finds for query; nothing when it can't be reached. */
    private void search(String query) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            List<MediaItem> found;
            try {
                // A null body is treated the same as a network or JSON error.
                found = api.search(query).execute().body();
            } catch (IOException | JsonDataException e) {
                found = null;
            }
            // A failed search shows an empty list rather than keeping the earlier results.
            final List<MediaItem> items = found == null ? Collections.emptyList() : found;
            ArchTaskExecutor.getInstance().postToMainThread(() -> adapter.setItems(items));
        });
    }

    /** Stores item's metadata and images in the metadata database for this screen's media. */
    public void saveMetadata(MediaItem item) {
        // The poster and backdrop are the first images of those types, the release date is parsed
        // as UTC, and the last argument is the current time.
        final MediaMetadata metadata = new MediaMetadata(item.id, mediaId, item.type, item.title, item.summary, item.genres, parseDate(item.releaseDate), item.countries, null, null, imageUrl(item, ImageType.POSTER), imageUrl(item, ImageType.BACKDROP), null, false, new Date());
        final List<MediaImage> images = item.images == null ? Collections.emptyList() : item.images;
        // Images are re-keyed to the result's id on the calling thread, before the background
        // insert reads them; this changes the item's own image objects.
        for (MediaImage image : images) {
            image.mediaId = item.id;
        }
        // The application context is captured so the background task does not hold the activity.
        final Context context = getApplicationContext();
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            MediaDatabase database = new MediaDatabase(context);
            try {
                // Both inserts share one transaction, so a failure leaves neither the metadata nor
                // its images stored.
                database.db.runInTransaction(() -> {
                    new MediaMetadataDaoImpl(database.db).insertAdapter.insert(metadata);
                    new MediaImageDao(database.db).insertAdapter.insert(images);
                });
            } finally {
                // Closed in finally so the database is released even when the transaction throws.
                database.db.close();
            }
        });
    }

    private static String imageUrl(MediaItem item, ImageType type) {
        // Returns the first image of the type, or null when there are no images or none of that
        // type.
        if (item.images != null) {
            for (MediaImage image : item.images) {
                if (image.imageType == type) {
                    return image.url;
                }
            }
        }
        return null;
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. A
        // yyyy-MM-dd string parses to midnight UTC of that day, and text not starting with that
        // pattern gives null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The bindings' handler: back and a picked row act on the activity. */
    public static class Handler {
        /**
         * Bindings reach the activity through this field.
         */
        public final MediaScrapingActivity activity;

        public Handler(MediaScrapingActivity activity) {
            this.activity = activity;
        }
    }

    /** The search results as misato_item rows. */
    public static class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ViewHolder> {
        public Handler handler;
        private List<MediaItem> items = Collections.emptyList();

        public void setItems(List<MediaItem> items) {
            // Replaces the whole list and redraws every row, with no diffing.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MisatoItemBinding binding = MisatoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Rows take the handler only here, at creation.
            binding.setHandler(handler);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MediaItem item = items.get(position);
            String poster = imageUrl(item, ImageType.POSTER);
            holder.binding.setItem(item);
            // The row image is the result's first poster, or null when it has none.
            holder.binding.setImageUri(poster == null ? null : Uri.parse(poster));
            // Binding at once keeps a recycled row from briefly showing the previous result.
            holder.binding.executePendingBindings();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final MisatoItemBinding binding;

            public ViewHolder(MisatoItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
