/*
 * Leanback presenter that builds one movie card binding per view and rebinds it for each movie.
 * The binding is found again through the tag it stored on its root view.
 */
package app.ui.tv.presenter.browser;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.library.R;
import androidx.leanback.widget.Presenter;

import app.media.dao.model.MediaMetadataWithImages;
import app.ui.tv.item.MovieItemBinding;

/**
 * Shows scraped movies as TV movie cards (movie_browser_tv_item): poster, title and genres.
 */
public class MoviePresenter extends Presenter {
    private final BrowserHandler handler;

    public MoviePresenter(BrowserHandler handler) {
        this.handler = handler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        MovieItemBinding binding = MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Scale type and handler are the same for every card, so they are set once here and kept
        // across rebinds.
        binding.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.setHandler(handler);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The cast depends on the card's root carrying its binding under dataBinding.
        MovieItemBinding binding = (MovieItemBinding) viewHolder.view.getTag(R.id.dataBinding);
        MediaMetadataWithImages movie = (MediaMetadataWithImages) item;
        binding.setItem(movie);
        // Genres fill the subtitle line. The movie and its metadata must not be null here.
        binding.setSubtitle(movie.metadata.genres);
        // Binds at once rather than on the next frame, so a recycled card does not show the
        // previous movie.
        binding.executePendingBindings();
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
