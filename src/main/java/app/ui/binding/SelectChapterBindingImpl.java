/*
 * Binds one chapter row. Each setter stores its variable, sets one dirty bit, reports the change
 * and requests a rebind. executeBindings later reads and clears the bits under the object lock and
 * updates only the views whose inputs changed. The chapter drives the title and subtitle text, the
 * checked flag drives the selected state of the subtitle and of the row, and the view holder is
 * wrapped in a reusable click listener on the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.SelectChapterDialog;

public class SelectChapterBindingImpl extends SelectChapterBinding  {

    /**
     * Created on the first pass that has a listener and reused afterwards, so later passes only
     * swap its target.
     */
    public ChapterClickListener chapterClickListener;
    public final ConstraintLayout rootLayout;


    public SelectChapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: the private constructor reads slot 0 as the root layout, slot
        // 1 as the subtitle and slot 2 as the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SelectChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                     , (TextView) bindings[2]
                     , (TextView) bindings[1]
                );
        // Clears the marker tags on the bound views before root is tagged with this binding for
        // lookup.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough because it is part of every mask in executeBindings (9, 0xa
            // and 0xc), so one bit refreshes the text, the listener and the selected state.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 5, 21 and 42 are the same ids each setter passes to notifyPropertyChanged; any
        // other id returns false so the caller knows it was not handled.
        if (5 == variableId) {
            setChapter((SelectChapterDialog.Chapter) variable);
        }
        else if (21 == variableId) {
            setListener((SelectChapterDialog.ChapterViewHolder) variable);
        }
        else if (42 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChapter(SelectChapterDialog.Chapter chapter) {
        this.chapter = chapter;
        synchronized(this) {
            // Bit 0 is tested through mask 9, so setting only the chapter rewrites just the title
            // and subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(SelectChapterDialog.ChapterViewHolder listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 1 is tested through mask 0xa, so only the row's click listener is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            // Bit 2 is tested through mask 0xc, so only the selected states are updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isChecked = false;
        SelectChapterDialog.Chapter chapter = this.chapter;
        SelectChapterDialog.ChapterViewHolder listener = this.listener;
        Boolean checked = this.checked;
        // Example: after only setChapter, dirtyFlags is 0x1, so 9 & 0x1 is nonzero and the text
        // updates, while 0xa & 0x1 and 0xc & 0x1 are zero.
        long chapterDirty = 9L & dirtyFlags;
        String chapterTitle;
        String chapterSubtitle;
        // When the chapter bit is set but the chapter is null, both strings stay null and both
        // text views receive null text.
        if (chapterDirty != 0L && chapter != null) {
            chapterTitle = chapter.title;
            chapterSubtitle = chapter.subtitle;
        } else {
            chapterSubtitle = null;
            chapterTitle = null;
        }
        long listenerDirty = 0xaL & dirtyFlags;
        ChapterClickListener clickListener;
        // When the listener bit is set but the holder is null, the row's click listener is set to
        // null.
        if (listenerDirty != 0L && listener != null) {
            clickListener = chapterClickListener;
            if (clickListener == null) {
                clickListener = new ChapterClickListener();
                chapterClickListener = clickListener;
            }
            clickListener.value = listener;
        } else {
            clickListener = null;
        }
        long checkedDirty = dirtyFlags & 0xcL;
        if (checkedDirty != 0L) {
            // safeUnbox turns a null checked value into false, so the row then renders as
            // unselected.
            isChecked = ViewDataBinding.safeUnbox(checked);
        }
        if (chapterDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, chapterTitle);
            TextViewBindingAdapter.setText(this.subtitleView, chapterSubtitle);
        }
        if (checkedDirty != 0L) {
            // The subtitle and the row take the same selected state, so any styling that reacts to
            // selection changes on both together.
            View view = this.subtitleView;
            view.setSelected(isChecked);
            this.rootLayout.setSelected(isChecked);
        }
        if (listenerDirty != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * value is set in executeBindings() before the listener is attached, and attaching happens only for a
     * non-null listener.
     */
    public static class ChapterClickListener implements View.OnClickListener{
        public SelectChapterDialog.ChapterViewHolder value;

        @Override
        public void onClick(View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): listener
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
