/*
 * Binds a misato_item row: title and subtitle text from the item, a placeholder and a URI-loaded
 * image in the thumbnail, a background color on the container, and a click listener on the row.
 * Each setter ORs its own bit into dirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags, then updates only the views whose bits, or the 0x20 full-invalidate bit, were
 * set. The click listener is created once in the constructor and attached only on a full pass;
 * when clicked, it reads the handler and item through this binding.
 */
package app.misato.databinding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;


import org.videolan.moviepedia.ui.MediaScrapingActivity;

import app.modules.misato.data.model.MediaItem;

import app.misato.listeners.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import shared.common.resources.ui.binding.adapters.image.BindingAdapters;

/**
 * Implementing the marker interface lets this binding be handed to ItemClickListener, which casts
 * it back to read the handler and item.
 */
public class MisatoItemBindingImpl extends MisatoItemBinding implements ItemClickListener.ItemClickSource {

    // dirty flag bits: 0x1 handler, 0x2 item, 0x4 image uri, 0x8 background color,
    // 0x10 placeholder, 0x20 invalidate all
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CardView card;
    @NonNull
    public final View.OnClickListener clickListener;

    public MisatoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the five slots are filled from the layout's tagged views alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private MisatoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitleText.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built before invalidateAll so that the first full pass has a listener to attach; 1 is
        // passed as the event id.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so a full invalidate refreshes all
                // five view updates.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ids: 17 handler, 26 item, 22 imageUrl, 4 bgColor, 8 cover
        if (17 == variableId) {
            setHandler((MediaScrapingActivity.Handler) variable);
        }
        else if (26 == variableId) {
            setItem((MediaItem) variable);
        }
        else if (22 == variableId) {
            setImageUri((Uri) variable);
        }
        else if (4 == variableId) {
            // The value is unboxed, so this id needs a non-null Integer; passing null throws
            // NullPointerException.
            this.backgroundColor = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (8 == variableId) {
            // Stored as given; a value that is not a BitmapDrawable fails the cast.
            this.placeholder = (BitmapDrawable) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            // Unknown ids leave all state untouched and report false, so the caller knows the
            // variable was not consumed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MediaScrapingActivity.Handler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MediaItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setImageUri(@Nullable Uri ImageUri) {
        this.imageUri = ImageUri;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked block means setters that fire during this
        // pass mark a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaItem item = this.item;
        Uri imageUri = this.imageUri;
        int backgroundColor = this.backgroundColor;
        BitmapDrawable placeholder = this.placeholder;
        String subtitleItemSubtitle = null;

        if ((dirtyFlags & 0x22L) != 0) {



                // A null item leaves the subtitle null, which clears the subtitle text.
                if (item != null) {
                    // read item.subtitle
                    subtitleItemSubtitle = item.getSubtitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            TextView titleView = this.titleText;
            if (titleView == null) {
                Intrinsics.checkNotNullParameter(titleView, "view");
                throw null;
            }
            // Unlike the subtitle, the title path requires a non-null item whenever bit 0x2 or
            // 0x20 is set; otherwise the Kotlin check throws.
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
            titleView.setText(item.getTitle());
            TextViewBindingAdapter.setText(this.subtitleText, subtitleItemSubtitle);
        }
        // Mask 0x30 fires for a new placeholder or a full pass, and the placeholder is set before
        // the image load below. For example, setImageUri alone sets 0x4, which skips this block
        // and matches only 0x24.
        if ((dirtyFlags & 0x30L) != 0) {

            this.thumbnail.setImageDrawable(placeholder);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapters.loadImage(this.thumbnail, imageUri, false);
        }
        // A new ColorDrawable is made on each pass; with the default value 0, the container gets a
        // drawable of color 0.
        if ((dirtyFlags & 0x28L) != 0) {

            this.container.setBackground(new ColorDrawable(backgroundColor));
        }
        // Only a full pass attaches the listener; because the listener reads the variables at
        // click time, later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
    }
}
