/*
 * Declares the view fields and the handler variable for a scraping screen's binding, leaving
 * update logic to a subclass that implements setHandler. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and stores three of the views it
 * receives. The subclass reads the handler later when it runs its bindings.
 */
package app.misato.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.videolan.moviepedia.ui.MediaScrapingActivity;

public abstract class MediaScrapingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final EditText searchEditText;

    /**
     * Starts as null and is assigned only through setHandler in the subclass, which then schedules
     * a rebind.
     */
    public MediaScrapingActivity.Handler handler;

    public MediaScrapingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView backButton, RecyclerView resultsList,
                                   TextInputLayout searchEditLayout, EditText searchEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.resultsList = resultsList;
        this.searchEditText = searchEditText;
    }

    /**
     * The implementation stores the handler and marks its dirty bit, so the next binding pass
     * rewires the back button.
     */
    public abstract void setHandler(@Nullable MediaScrapingActivity.Handler handler);

}
