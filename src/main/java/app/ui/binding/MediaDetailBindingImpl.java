/*
 * Writes ten variables into the media detail views. Each setter stores its value, sets its own
 * dirty bit under the instance lock, notifies property callbacks with its variable id and requests
 * a rebind. executeBindings then snapshots and clears the bits, derives visibilities for the
 * groups whose masks match and writes only those groups. The constructor ends with invalidateAll,
 * so the first pass writes every group. setVariable routes values by id to the same setters.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.resources.ViewIds;

/**
 * Dirty bits are: media 0x1, extraValueText 0x2, extraTitleText 0x4, sizeTitleText 0x8, length 0x10, resolution 0x20, progress
 * 0x40, artwork 0x100, sizeValueText 0x200, scanned 0x400 and full rebind 0x800. Each view group
 * refreshes when its own bit or 0x800 is set, so extraTitleText uses the mask 0x804.
 */
public class MediaDetailBindingImpl extends MediaDetailBinding {
    /**
     * Sends the views found by ID to slots 17 to 24 of the 25-slot array from mapBindings. Slots 0
     * to 16 hold the views located by their layout tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ViewIds.appbar, 17);
        viewIds.put(ViewIds.info_subtitles, 18);
        viewIds.put(ViewIds.main_toolbar, 19);
        viewIds.put(ViewIds.container, 20);
        viewIds.put(ViewIds.guideline9, 21);
        viewIds.put(ViewIds.guideline10, 22);
        viewIds.put(ViewIds.ariane, 23);
        viewIds.put(ViewIds.fab, 24);
    }

    // One bit per changed variable; 0x800 forces every binding to run again.
    public long mDirtyFlags = -1L;

    public MediaDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the slot count, and it must exceed the largest index used below, which is 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIds));
    }

    /**
     * Each cast fixes which slot holds which view, in the order the base constructor lists its
     * parameters. A slot that held another view type would fail here with ClassCastException.
     */
    private MediaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[17],
                (RecyclerView) bindings[23],
                (CollapsingToolbarLayout) bindings[1],
                (NestedScrollView) bindings[20],
                (CoordinatorLayout) bindings[0],
                (Button) bindings[6],
                (TextView) bindings[5],
                (ImageView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (FloatingActionButton) bindings[24],
                (Guideline) bindings[22],
                (Guideline) bindings[21],
                (ProgressBar) bindings[4],
                (ImageView) bindings[18],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (RecyclerView) bindings[16],
                (Toolbar) bindings[19],
                (TextView) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]
        );
        // Clears the tags used to locate the bound views. It then registers this binding on root
        // under R.id.dataBinding so the library can find it from the view.
        this.collapsingToolbarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.detailPlay.setTag(null);
        this.detailShuffle.setTag(null);
        this.extraIcon.setTag(null);
        this.extraTitle.setTag(null);
        this.extraText.setTag(null);
        this.infoProgress.setTag(null);
        this.lengthIcon.setTag(null);
        this.lengthTitle.setTag(null);
        this.lengthText.setTag(null);
        this.playlistRecycler.setTag(null);
        this.resolutionText.setTag(null);
        this.artworkView.setTag(null);
        this.sizeIcon.setTag(null);
        this.sizeTitle.setTag(null);
        this.sizeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with 0x800, so the first pass writes every group.
        invalidateAll();
    }

    @Override
    public void setArtwork(BitmapDrawable artwork) {
        // Only artworkView depends on this bit, through mask 0x900.
        this.mArtwork = artwork;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setExtraTitleText(String extraTitleText) {
        this.mExtraTitleText = extraTitleText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setExtraValueText(String extraValueText) {
        this.mExtraValueText = extraValueText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setMedia(MediaLibraryItem media) {
        this.mMedia = media;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLength(String length) {
        this.mLength = length;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.mProgress = progress;
        synchronized (this) {
            // Setting progress to the same value still marks the bit and schedules a pass, because
            // no setter here checks for equality.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setResolution(String resolution) {
        this.mResolution = resolution;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setScanned(boolean scanned) {
        this.mScanned = scanned;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSizeTitleText(String sizeTitleText) {
        this.mSizeTitleText = sizeTitleText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSizeValueText(String sizeValueText) {
        this.mSizeValueText = sizeValueText;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing under the lock lets setters called during the pass mark bits
        // for a following pass. Everything below works on the local copy.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All ten fields are read before any branch, so every group written in this pass uses the
        // values read here.
        MediaLibraryItem media = this.mMedia;
        String extraValueText = this.mExtraValueText;
        String extraTitleText = this.mExtraTitleText;
        String sizeTitleText = this.mSizeTitleText;
        String length = this.mLength;
        String resolution = this.mResolution;
        int progress = this.mProgress;
        String title = null;
        BitmapDrawable artwork = this.mArtwork;
        String sizeValueText = this.mSizeValueText;
        boolean scanned = this.mScanned;
        int playlistVisibility = 0;
        // Title and item type come from media together. With a null media both stay at their
        // defaults, a null title and type 0. Type 32 makes the playlist VISIBLE (0), and any other
        // type gives INVISIBLE (4). INVISIBLE hides the list but keeps its layout space, unlike
        // the GONE (8) used elsewhere.
        if ((dirtyFlags & 0x801L) != 0) {
            int itemType = 0;
            if (media != null) {
                title = media.getTitle();
                itemType = media.getItemType();
            }
            boolean itemTypeIs32 = itemType == 32;
            if ((dirtyFlags & 0x801L) != 0) {
                dirtyFlags |= itemTypeIs32 ? 0x2000000L : 0x1000000L;
            }
            playlistVisibility = itemTypeIs32 ? 0 : 4;
        }
        int extraTitleTextVisibility = 0;
        // TextUtils.isEmpty treats null and "" alike, and either one makes extraIcon GONE (8).
        if ((dirtyFlags & 0x804L) != 0) {
            boolean extraTitleTextIsEmpty = TextUtils.isEmpty(extraTitleText);
            if ((dirtyFlags & 0x804L) != 0) {
                dirtyFlags |= extraTitleTextIsEmpty ? 0x8000L : 0x4000L;
            }
            extraTitleTextVisibility = extraTitleTextIsEmpty ? 8 : 0;
        }
        int sizeTitleTextVisibility = 0;
        // This follows the same rule as the extra title. For example, setSizeTitleText("") after
        // the first pass leaves the flags at 0x8, so mask 0x808 matches. sizeIcon then becomes
        // GONE while sizeTitle gets the empty text.
        if ((dirtyFlags & 0x808L) != 0) {
            boolean sizeTitleTextIsEmpty = TextUtils.isEmpty(sizeTitleText);
            if ((dirtyFlags & 0x808L) != 0) {
                dirtyFlags |= sizeTitleTextIsEmpty ? 0x200000L : 0x100000L;
            }
            sizeTitleTextVisibility = sizeTitleTextIsEmpty ? 8 : 0;
        }
        int lengthVisibility = 0;
        // An empty or null length hides both lengthIcon and lengthTitle below, but lengthText is
        // still given the value.
        if ((dirtyFlags & 0x810L) != 0) {
            boolean lengthIsEmpty = TextUtils.isEmpty(length);
            if ((dirtyFlags & 0x810L) != 0) {
                dirtyFlags |= lengthIsEmpty ? 0x80000L : 0x40000L;
            }
            lengthVisibility = lengthIsEmpty ? 8 : 0;
        }
        int resolutionVisibility = 0;
        // Only null hides resolutionText. An empty resolution leaves it VISIBLE with empty text.
        if ((dirtyFlags & 0x820L) != 0) {
            boolean resolutionIsNull = resolution == null;
            if ((dirtyFlags & 0x820L) != 0) {
                dirtyFlags |= resolutionIsNull ? 0x800000L : 0x400000L;
            }
            resolutionVisibility = resolutionIsNull ? 8 : 0;
        }
        int progressVisibility = 0;
        // A progress of 0 or less hides the bar (8). For example, setProgress(40) gives VISIBLE
        // and a bar value of 40.
        if ((dirtyFlags & 0x840L) != 0) {
            boolean progressGreaterThan0 = progress > 0;
            if ((dirtyFlags & 0x840L) != 0) {
                dirtyFlags |= progressGreaterThan0 ? 0x20000L : 0x10000L;
            }
            progressVisibility = progressGreaterThan0 ? 0 : 8;
        }
        int scannedVisibility = 0;
        // The logic is inverted: scanned true makes play and shuffle GONE, and false shows them.
        if ((dirtyFlags & 0xc00L) != 0) {
            if ((dirtyFlags & 0xc00L) != 0) {
                dirtyFlags |= scanned ? 0x2000L : 0x1000L;
            }
            scannedVisibility = scanned ? 8 : 0;
        }
        // Each write below is guarded by the same mask as its computation above. A group whose
        // mask missed keeps whatever its views last showed.
        if ((dirtyFlags & 0x801L) != 0) {
            this.collapsingToolbarLayout.setTitle(title);
            this.playlistRecycler.setVisibility(playlistVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.detailPlay.setVisibility(scannedVisibility);
            this.detailShuffle.setVisibility(scannedVisibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.extraIcon.setVisibility(extraTitleTextVisibility);
            TextViewBindingAdapter.setText(this.extraTitle, extraTitleText);
        }
        // extraText is never hidden; only extraIcon reacts to an empty extra title. An empty value
        // with a non-empty title therefore leaves empty text next to a visible icon.
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.extraText, extraValueText);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // Progress is set even when the bar is being hidden, so the value is current if a
            // later progress above 0 shows the bar again.
            this.infoProgress.setProgress(progress);
            this.infoProgress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.lengthIcon.setVisibility(lengthVisibility);
            this.lengthTitle.setVisibility(lengthVisibility);
            TextViewBindingAdapter.setText(this.lengthText, length);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindingAdapter.setText(this.resolutionText, resolution);
            this.resolutionText.setVisibility(resolutionVisibility);
        }
        // 0x900 means artwork or full rebind. A null artwork clears the image.
        if ((dirtyFlags & 0x900L) != 0) {
            this.artworkView.setImageDrawable(artwork);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.sizeIcon.setVisibility(sizeTitleTextVisibility);
            TextViewBindingAdapter.setText(this.sizeTitle, sizeTitleText);
        }
        // sizeText depends only on sizeValueText through mask 0xa00, whether or not sizeTitle is
        // hidden.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, sizeValueText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass, because invalidateAll leaves 0x800
        // set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged, such as 26 for
        // media and 8 for artwork. An id not listed returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (26 == variableId) {
            setMedia((MediaLibraryItem) variable);
        } else if (13 == variableId) {
            setExtraValueText((String) variable);
        } else if (12 == variableId) {
            setExtraTitleText((String) variable);
        } else if (44 == variableId) {
            setSizeTitleText((String) variable);
        } else if (27 == variableId) {
            setLength((String) variable);
        } else if (37 == variableId) {
            setResolution((String) variable);
        } else if (34 == variableId) {
            // The values for progress and scanned are unboxed, so a null value for either throws
            // NullPointerException instead of reaching the setter.
            setProgress((Integer) variable);
        } else if (31 == variableId) {
            String path = (String) variable;
        } else if (8 == variableId) {
            setArtwork((BitmapDrawable) variable);
        } else if (45 == variableId) {
            setSizeValueText((String) variable);
        } else if (39 == variableId) {
            setScanned((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
