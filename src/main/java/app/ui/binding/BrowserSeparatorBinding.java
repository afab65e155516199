/*
 * Declares the binding for a separator row that holds one TextView bound to a text variable, and
 * inflates that layout with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.Layout;

public abstract class BrowserSeparatorBinding extends ViewDataBinding {
    public final TextView textView;
    public String mText;

    public BrowserSeparatorBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * The cast holds only because Layout.browser_item_separator is the layout whose binding class
     * extends this one. attachToRoot decides whether the inflated view is added to root.
     */
    public static BrowserSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return (BrowserSeparatorBinding) ViewDataBinding.inflateInternal(inflater, Layout.browser_item_separator, root, attachToRoot, bindingComponent);
    }

    public abstract void setText(String text);

}
