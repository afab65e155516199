/*
 * Binds the subtitle search layout to a SubtitleViewModel and a ContentType mode, in both
 * directions. Setters and observable callbacks only set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and reads the view model's five
 * observable fields, re-registering each in local slot 0 to 4 so later changes reach
 * onFieldChange. It writes only the views whose bits were set. The mode decides which views are
 * visible: the search inputs, the history list, or, in download mode, the results list and empty
 * text plus the status line when it is non-empty. Text edits flow back through three
 * InverseBindingListeners that write into the matching view model fields.
 */
package app.ui.binding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.ui.screens.subtitles.ContentType;
import app.ui.viewmodels.SubtitleViewModel;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.LanguageSelector;

/**
 * Dirty bits: 0x1 name, 0x2 query, 0x4 status, 0x8 empty message, 0x10 hint, 0x20 mode, 0x40 view
 * model, 0x80 full refresh. Bits from 0x100 up are set only on the local copy inside executeBindings() and are
 * never stored back into the field.
 */
@SuppressWarnings("unchecked")
public class SubtitleSearchBinding
extends SubtitleSearchBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Inverse bindings: push the edited text back into the view model.
    public InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SubtitleSearchBinding.this.nameInput);
            SubtitleViewModel viewModel = SubtitleSearchBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.name;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for hintInput into viewModel.hint. The resulting 0x10 change also re-evaluates
     * whether the next button is enabled.
     */
    public InverseBindingListener hintCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SubtitleSearchBinding.this.hintInput);
            SubtitleViewModel viewModel = SubtitleSearchBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.hint;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for queryInput into viewModel.query, marking bit 0x2.
     */
    public InverseBindingListener queryCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SubtitleSearchBinding.this.queryInput);
            SubtitleViewModel viewModel = SubtitleSearchBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.query;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    
    public SubtitleSearchBinding(final DataBindingComponent bindingComponent, final View view) {
        // Twenty slots: slots 14 to 19 come from sViewsWithIds, and mapBindings fills slots 0 to
        // 13 itself, with slot 0 as the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, SubtitleSearchBinding.sViewsWithIds));
    }

    private SubtitleSearchBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // localFieldCount is 5, one slot per observable field of the view model, matching ids 0 to
        // 4 in onFieldChange. The casts follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, view, 5, (Button) bindings[12], (ConstraintLayout) bindings[14], (TextInputEditText) bindings[11],
                (TextInputLayout) bindings[10], (LanguageSelector) bindings[16], (TextView) bindings[4], (TextView) bindings[15],
                (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (TextView) bindings[2], (NestedScrollView) bindings[0],
                (Button) bindings[13], (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (ImageView) bindings[1],
                (ProgressBar) bindings[19], (ImageView) bindings[18], (ImageView) bindings[17], (RecyclerView) bindings[3],
                (RecyclerView) bindings[5]);
        // All bits stay set until invalidateAll() below replaces them with 0x80.
        this.mDirtyFlags = -1L;
        this.searchButton.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.statusText.setTag(null);
        this.hintInput.setTag(null);
        this.hintLayout.setTag(null);
        this.emptyText.setTag(null);
        // Every bound view's tag is cleared to null except the scroll view's, which is set to this
        // string.
        this.contentScroll.setTag("nested");
        this.nextButton.setTag(null);
        this.queryInput.setTag(null);
        this.queryLayout.setTag(null);
        this.modeIcon.setTag(null);
        this.resultsList.setTag(null);
        this.historyList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void setMode(final ContentType mode) {
        this.mode = mode;
        synchronized (this) {
            // Bit 0x20 is part of masks 0xA0 and 0xE4, so a mode change redoes the visibilities
            // and the status line but rewrites no text.
            this.mDirtyFlags |= 0x20L;
        }
        // 46 is the id that setVariable() routes to setMode.
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final SubtitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every field mask (0xC1 to 0xD0) and in 0xE4, so a new view model
            // re-reads and re-registers all five fields. The visibility block, gated by 0xA0, is
            // not redone.
            this.mDirtyFlags |= 0x40L;
        }
        // 54 is the id that setVariable() routes to setViewModel.
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ContentType mode = this.mode;
        final SubtitleViewModel viewModel = this.viewModel;
        boolean isHistory;
        int searchVisibility;
        int historyVisibility;
        boolean isDownload;
        int downloadVisibility;
        // 0xE4 covers full refresh, view model, mode and status, which are the changes that can
        // affect which views show or whether the status line shows.
        if ((mDirtyFlags & 0xE4L) != 0L) {
            if ((mDirtyFlags & 0xA0L) != 0L) {
                boolean isSearch = mode == ContentType.Search;
                isHistory = mode == ContentType.History;
                mDirtyFlags |= isSearch ? 512L : 256L;
                mDirtyFlags |= isHistory ? 8192L : 4096L;
                // 0 is View.VISIBLE and 8 is View.GONE. Example: with mode History,
                // searchVisibility is 8 and historyVisibility is 0.
                searchVisibility = isSearch ? 0 : 8;
                historyVisibility = isHistory ? 0 : 8;
            } else {
                searchVisibility = 0;
                historyVisibility = 0;
                isHistory = false;
            }
            // isDownload is computed even when the mode bit is clear, because the status
            // visibility below needs it on a status-only or view-model-only change.
            isDownload = mode == ContentType.Download;
            if ((mDirtyFlags & 0xA0L) != 0L) {
                mDirtyFlags |= isDownload ? 32768L : 16384L;
            }
            if ((mDirtyFlags & 0xE4L) != 0L) {
                // This test always passes inside the branch. The 0x20000 bit, set only in download
                // mode, is what makes the status field be read again below.
                mDirtyFlags |= isDownload ? 131072L : 65536L;
            }
            // With mode History this gives 8, hiding the results list and empty text. Without a
            // mode bit the value stays 0 but is not applied, since the visibility block also
            // requires 0xA0.
            if ((mDirtyFlags & 0xA0L) != 0L && !isDownload) {
                downloadVisibility = 8;
            } else {
                downloadVisibility = 0;
            }
        } else {
            isDownload = false;
            searchVisibility = 0;
            historyVisibility = 0;
            isHistory = false;
            downloadVisibility = 0;
        }
        String name;
        String query;
        ObservableField statusField;
        String status;
        Spanned emptyMessage;
        String hint;
        boolean hasHint;
        // 0xDF is every stored bit except mode, so a mode-only change skips all field reads and
        // the text views keep their current text.
        if ((mDirtyFlags & 0xDFL) != 0L) {
            if ((mDirtyFlags & 0xC1L) != 0L) {
                // A null view model gives a null field, and updateRegistration with null clears
                // slot 0's listener, so a replaced view model's field stops notifying this
                // binding.
                ObservableField nameField = viewModel != null ? viewModel.name : null;
                this.updateRegistration(0, nameField);
                name = nameField != null ? (String) nameField.get() : null;
            } else {
                name = null;
            }
            if ((mDirtyFlags & 0xC2L) != 0L) {
                ObservableField queryField = viewModel != null ? viewModel.query : null;
                this.updateRegistration(1, queryField);
                query = queryField != null ? (String) queryField.get() : null;
            } else {
                query = null;
            }
            if ((mDirtyFlags & 0xC4L) != 0L) {
                statusField = viewModel != null ? viewModel.status : null;
                this.updateRegistration(2, statusField);
                status = statusField != null ? (String) statusField.get() : null;
            } else {
                statusField = null;
                status = null;
            }
            if ((mDirtyFlags & 0xC8L) != 0L) {
                ObservableField emptyField = viewModel != null ? viewModel.emptyMessage : null;
                this.updateRegistration(3, emptyField);
                emptyMessage = emptyField != null ? (Spanned) emptyField.get() : null;
            } else {
                emptyMessage = null;
            }
            if ((mDirtyFlags & 0xD0L) != 0L) {
                ObservableField hintField = viewModel != null ? viewModel.hint : null;
                this.updateRegistration(4, hintField);
                hint = hintField != null ? (String) hintField.get() : null;
                // Example: a hint of two spaces trims to an empty string, so hasHint is false and
                // the next button is disabled. A null hint also gives false.
                hasHint = !TextUtils.isEmpty(hint != null ? hint.trim() : null);
            } else {
                hint = null;
                hasHint = false;
            }
        } else {
            emptyMessage = null;
            hint = null;
            query = null;
            statusField = null;
            hasHint = false;
            status = null;
            name = null;
        }
        boolean hasStatus;
        // In download mode the status field is fetched and registered again even if 0xC4 already
        // did so, so hasStatus reflects the current text. Outside download mode hasStatus stays
        // false.
        if ((mDirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                statusField = viewModel.status;
            }
            this.updateRegistration(2, statusField);
            if (statusField != null) {
                status = (String) statusField.get();
            }
            hasStatus = !TextUtils.isEmpty(status);
        } else {
            hasStatus = false;
        }
        int statusVisibility;
        if ((mDirtyFlags & 0xE4L) != 0L) {
            // The status text is only shown in download mode.
            if (!isDownload) {
                hasStatus = false;
            }
            mDirtyFlags |= hasStatus ? 2048L : 1024L;
            // Example: in download mode, status "" gives visibility 8 and status "x" gives 0.
            statusVisibility = hasStatus ? 0 : 8;
        } else {
            statusVisibility = 0;
        }
        if ((mDirtyFlags & 0xA0L) != 0L) {
            this.searchButton.setVisibility(searchVisibility);
            this.nameInput.setVisibility(searchVisibility);
            this.nameLayout.setVisibility(searchVisibility);
            this.hintLayout.setVisibility(searchVisibility);
            this.emptyText.setVisibility(downloadVisibility);
            this.nextButton.setVisibility(searchVisibility);
            this.queryInput.setVisibility(searchVisibility);
            this.queryLayout.setVisibility(searchVisibility);
            // The mode icon is never hidden here. It is selected only in history mode.
            this.modeIcon.setSelected(isHistory);
            this.resultsList.setVisibility(downloadVisibility);
            this.historyList.setVisibility(historyVisibility);
        }
        if ((mDirtyFlags & 0xC1L) != 0L) {
            // When a view-model change leaves the model null, name is null and the input's text is
            // set from null.
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((0x80L & mDirtyFlags) != 0L) {
            // Watchers are attached only on a full refresh, once per invalidateAll. The three null
            // arguments supply no before, on or after callbacks, only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameCallback);
            TextViewBindingAdapter.setTextWatcher(this.hintInput, null, null, null, this.hintCallback);
            TextViewBindingAdapter.setTextWatcher(this.queryInput, null, null, null, this.queryCallback);
        }
        if ((mDirtyFlags & 0xC4L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((0xE4L & mDirtyFlags) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((mDirtyFlags & 0xD0L) != 0L) {
            TextViewBindingAdapter.setText(this.hintInput, hint);
            // The next button depends only on the hint: it is enabled exactly when the trimmed
            // hint is non-empty.
            this.nextButton.setEnabled(hasHint);
        }
        if ((mDirtyFlags & 0xC8L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, emptyMessage);
        }
        if ((mDirtyFlags & 0xC2L) != 0L) {
            TextViewBindingAdapter.setText(this.queryInput, query);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings(), so the next pass rewrites every bound view.
            this.mDirtyFlags = 128L;
        }
        // requestRebind is called outside the lock, after the bit is stored.
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int fieldId, final Object object, final int changeId) {
        // The slot ids match the updateRegistration calls in executeBindings: 0 name, 1 query, 2
        // status, 3 empty message, 4 hint. Any other id reports no change.
        if (fieldId == 0) {
            return this.onChangeViewModelName((ObservableField<String>) object, changeId);
        }
        if (fieldId == 1) {
            return this.onChangeViewModelQuery((ObservableField<String>) object, changeId);
        }
        if (fieldId == 2) {
            return this.onChangeViewModelStatus((ObservableField<String>) object, changeId);
        }
        if (fieldId == 3) {
            return this.onChangeViewModelEmpty((ObservableField<Spanned>) object, changeId);
        }
        if (fieldId != 4) {
            return false;
        }
        return this.onChangeViewModelHint((ObservableField<String>) object, changeId);
    }

    private boolean onChangeViewModelName(final ObservableField<String> field, final int changeId) {
        // Only change id 0 marks the name bit. Any other id returns false and leaves the flags as
        // they were.
        if (changeId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuery(final ObservableField<String> field, final int changeId) {
        // Same rule, marking bit 0x2 for the query.
        if (changeId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(final ObservableField<String> field, final int changeId) {
        // Same rule, marking bit 0x4, which also reaches the status visibility through mask 0xE4.
        if (changeId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(final ObservableField<Spanned> field, final int changeId) {
        // Same rule, marking bit 0x8 for the empty message.
        if (changeId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(final ObservableField<String> field, final int changeId) {
        // Same rule, marking bit 0x10, which drives both the hint text and the next button.
        if (changeId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // 46 and 54 are the ids that setMode and setViewModel notify. A matching id returns true,
        // and any other id returns false with nothing stored. A value of the wrong type throws
        // ClassCastException at the cast.
        if (46 == n) {
            this.setMode((ContentType)o);
        }
        else {
            if (54 != n) {
                b = false;
                return b;
            }
            this.setViewModel((SubtitleViewModel)o);
        }
        return b;
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.constraintLayout, 14);
        SubtitleSearchBinding.sViewsWithIds.put(ViewIds.movieName, 15);
        SubtitleSearchBinding.sViewsWithIds.put(ViewIds.language_list_spinner, 16);
        SubtitleSearchBinding.sViewsWithIds.put(ViewIds.sub_download_search, 17);
        SubtitleSearchBinding.sViewsWithIds.put(ViewIds.sub_download_next, 18);
        SubtitleSearchBinding.sViewsWithIds.put(ViewIds.sub_download_loading, 19);
    }
}
