/*
 * Binds a scraping screen's back button to a handler's activity using a dirty-flag scheme. Setters
 * OR a bit into dirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears the flags in one locked step and applies only the parts whose bits were set.
 * The constructor maps the layout's five views into an array, stores them, tags the root with this
 * binding and calls invalidateAll so that a first full pass runs. BackClickListener is created
 * lazily, reused, and given the current handler on each pass.
 */
package app.misato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.misato.R;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import org.videolan.moviepedia.ui.MediaScrapingActivity;

public class MediaScrapingBindingImpl extends MediaScrapingBinding  {

    // views that have an id but no binding expression, mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 2 to 4 match the casts in the private constructor, so bindings[4] from
        // next_results becomes resultsList; indices 0 and 1 are not listed here.
        sViewsWithIds.put(R.id.search_edit_layout, 2);
        sViewsWithIds.put(R.id.search_edit_text, 3);
        sViewsWithIds.put(R.id.next_results, 4);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Created on the first pass that has a non-null handler and kept afterwards, so later passes
     * only swap its value.
     */
    public BackClickListener backClickListener;
    // dirty flag bits: 0x1 handler, 0x2 invalidate all
    public long dirtyFlags = -1;

    public MediaScrapingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots, one per binding index, which the private
        // constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MediaScrapingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextInputLayout) bindings[2]
            , (EditText) bindings[3]
            );
        // Clearing the tags on the bound views and the root layout removes the layout tags once
        // the views have been mapped.
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the binding be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, which is harmless because the 0x3 mask
                // in executeBindings covers both bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as a pending
            // binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: handler
        if (17 == variableId) {
            setHandler((MediaScrapingActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MediaScrapingActivity.Handler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // ORing keeps any bit set by invalidateAll, so a pending full pass is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the field in one locked block means a setter running during the
        // pass sets a fresh bit and triggers another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaScrapingActivity.Handler handler = this.handler;
        BackClickListener handlerBackBackParamClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local listener stays null, so the back button's click
                // listener is cleared; for example, setHandler(null) sets bit 0x1, passes the 0x3
                // mask and ends in setOnClickListener(null).
                if (handler != null) {
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                    }
                    backClickListener.value = handler;
                    handlerBackBackParamClickListener = backClickListener;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(handlerBackBackParamClickListener);
        }
    }
    /**
     * Holds the handler that was current at the last binding pass and finishes its activity on
     * click; a null view fails the Kotlin parameter check before the activity is touched.
     */
    public static class BackClickListener implements View.OnClickListener{
        public MediaScrapingActivity.Handler value;
        @Override
        public void onClick(View view) {
            MediaScrapingActivity.Handler value = this.value;
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "v");
                throw null;
            }
            // going back closes the scraping screen
            value.activity.finish();
        }
    }
}
