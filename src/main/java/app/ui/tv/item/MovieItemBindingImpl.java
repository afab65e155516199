/*
 * Keeps one dirty-bit word of pending changes. Every setter stores its value, ORs in its bit,
 * notifies its variable id and requests a rebind. executeBindings then reads and clears the word
 * under the lock and pushes only the changed values to the card's views. invalidateAll sets the
 * all bit, so the first pass writes every view, and one reused ClickListener forwards root taps to
 * the current handler.
 */
package app.ui.tv.item;

import app.media.dao.model.MediaMetadataWithImages;
import app.ui.image.ImagesKt;
import app.ui.tv.presenter.browser.BrowserHandler;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import common.media.gui.view.binding.TextBindings;

import org.videolan.television.ui.FocusableConstraintLayout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

/**
 * Binds a scraped movie to the TV movie card, with the bits and variable ids of the media cards:
 * item 1, max 2, progress 4, duration 8, thumbnail 16, description 32, handler 64, subtitle 128,
 * count 512, scaleType 1024, and 2048 for all. The title goes to titleView and the duration to
 * extraView; the poster is loaded over the thumbnail.
 */
public class MovieItemBindingImpl extends MovieItemBinding {
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 2048; any nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created on the first non-null handler and then reused; only its handler field changes
     * afterwards.
     */
    public ClickListener clickListener;

    public MovieItemBindingImpl(DataBindingComponent component, View v) {
        // 8 is the number of views collected from the layout, matching slots 0 to 7 of the private
        // constructor.
        this(component, v, mapBindings(component, v, 8, null, null));
    }

    private MovieItemBindingImpl(DataBindingComponent component, View v, Object[] bindings) {
        // The slots of the media cards: 0 root, 1 thumbnail, 2 duration, 3 description, 4
        // subtitle, 5 progress, 6 extra, 7 title.
        super(component, v, 0, (TextView) bindings[4], (FocusableConstraintLayout) bindings[0], (TextView) bindings[3], (FadableImageView) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.descriptionView.setTag(null);
        this.thumbnailView.setTag(null);
        this.durationView.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.extraView.setTag(null);
        // The root carries this binding under dataBinding; the presenter reads it back to find the
        // binding of a recycled view.
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Shared by all setters. The bit is ORed in under the same lock executeBindings takes, so a
     * change made during a pass is kept for the next pass. Notifying happens outside the lock.
     */
    private void changed(long bit, int variableId) {
        synchronized (this) {
            this.mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MediaMetadataWithImages item) {
        this.item = item;
        changed(1, 26);
    }

    @Override
    public void setMax(int max) {
        this.max = max;
        changed(2, 28);
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        changed(4, 34);
    }

    @Override
    public void setDuration(@Nullable String duration) {
        this.duration = duration;
        changed(8, 9);
    }

    @Override
    public void setThumbnail(@Nullable BitmapDrawable thumbnail) {
        this.thumbnail = thumbnail;
        changed(16, 8);
    }

    @Override
    public void setHandler(@Nullable BrowserHandler handler) {
        this.handler = handler;
        changed(64, 21);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        changed(128, 3);
    }

    @Override
    public void setCount(long count) {
        this.count = count;
        changed(512, 41);
    }

    @Override
    public void setScaleType(@Nullable ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        changed(1024, 38);
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means each bit is handled once; a
        // setter that races this pass sets its bit again for the next one.
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaMetadataWithImages movie = this.item;
        // Each mask is the all bit 2048 plus one member's bit, e.g. 2176 = 2048 + 128 for
        // subtitle, so a branch runs on a full invalidation or on its own change only.
        if ((flags & 2176) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, this.subtitle);
        }
        if ((flags & 2112) != 0) {
            // With no handler the root gets a null listener, which drops any earlier one, while
            // the listener object is kept.
            if (this.handler != null && this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            if (this.clickListener != null) {
                this.clickListener.handler = this.handler;
            }
            this.root.setOnClickListener(this.handler == null ? null : this.clickListener);
        }
        // Only the all bit reaches this branch, because no setter in this class sets a description
        // bit; a null or empty description hides the view.
        if ((flags & 2048) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, this.description);
            this.descriptionView.setVisibility(this.description == null || this.description.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((flags & 2064) != 0) {
            this.thumbnailView.setImageDrawable(this.thumbnail);
        }
        // 3072 = 2048 + 1024, so the CENTER_CROP the presenter sets once is not reapplied on item
        // changes.
        if ((flags & 3072) != 0) {
            this.thumbnailView.setScaleType(this.scaleType);
        }
        // 2049 = 2048 + 1: a new item reloads the poster and title. A null item, or one without
        // metadata, passes null for both.
        if ((flags & 2049) != 0) {
            String poster = movie == null || movie.metadata == null ? null : movie.metadata.currentPoster;
            ImagesKt.loadImage(this.thumbnailView, poster == null ? null : Uri.parse(poster));
            TextBindings.bindTitle(this.titleView, movie == null || movie.metadata == null ? null : movie.metadata.title);
        }
        if ((flags & 2560) != 0) {
            // 2560 = 2048 + 512: count 0 hides the duration icon and any other count shows it.
            this.durationView.setVisibility(this.count == 0 ? View.GONE : View.VISIBLE);
        }
        if ((flags & 2050) != 0) {
            this.progressBar.setMax(this.max);
        }
        if ((flags & 2052) != 0) {
            this.progressBar.setProgress(this.progress);
            // 2052 = 2048 + 4; progress 0 or below hides the bar.
            this.progressBar.setVisibility(this.progress > 0 ? View.VISIBLE : View.GONE);
        }
        if ((flags & 2056) != 0) {
            TextBindings.bindDuration(this.extraView, this.duration);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to exactly the all bit, since that bit alone makes every branch run.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (localFieldCount 0), so there is no field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (26 == variableId) {
            setItem((MediaMetadataWithImages) obj);
        } else if (28 == variableId) {
            setMax((Integer) obj);
        } else if (34 == variableId) {
            setProgress((Integer) obj);
        } else if (9 == variableId) {
            setDuration((String) obj);
        } else if (8 == variableId) {
            setThumbnail((BitmapDrawable) obj);
        } else if (21 == variableId) {
            setHandler((BrowserHandler) obj);
        } else if (3 == variableId) {
            setSubtitle((String) obj);
        } else if (41 == variableId) {
            setCount(((Long) obj).longValue());
        } else if (38 == variableId) {
            setScaleType((ImageView.ScaleType) obj);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Static, so it holds no reference to the binding; executeBindings sets its handler before
     * attaching it to the root.
     */
    public static class ClickListener implements View.OnClickListener {
        public BrowserHandler handler;

        @Override
        public void onClick(View view) {
            this.handler.onClick(view);
        }
    }
}
