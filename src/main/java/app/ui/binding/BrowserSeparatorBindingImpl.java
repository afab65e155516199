/*
 * Keeps the separator's TextView in step with mText. setText marks bit 0x1 and requests a rebind,
 * and invalidateAll marks the full-rebind bit 0x2. executeBindings applies the text when either
 * bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

public class BrowserSeparatorBindingImpl extends BrowserSeparatorBinding {
    public long mDirtyFlags = -1L;

    public BrowserSeparatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is given one slot and no ID map, so slot 0 is the single bound TextView.
        super(bindingComponent, root, 0,
                (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the flags under the lock lets a setText made during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.mText;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mText writes null, which TextView shows as empty. TextViewBindingAdapter
            // skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 51 is the only variable this layout has, and any other id returns false.
        if (51 == variableId) {
            setText((String) variable);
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
