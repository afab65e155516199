/*
 * Inflates the separator layout through DataBindingUtil and checks the generated binding class,
 * its view field and the tag lookup. It then sets the title variable and checks that the text
 * reaches the text view after the main looper runs.
 */
package app.ui.binding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.Layout;

@RunWith(RobolectricTestRunner.class)
public class BrowserSeparatorBindingTest {
    @Test
    public void inflatesThroughTheMapperChainAndShowsTheTitle() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BrowserSeparatorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                Layout.browser_item_separator, parent, true);
        assertTrue(binding instanceof BrowserSeparatorBindingImpl);
        assertSame(parent.getChildAt(0), binding.textView);
        // Binding an already bound view returns the same binding object.
        assertSame(binding, DataBindingUtil.bind(binding.textView));

        // True means this binding knows the variable id.
        assertTrue(binding.setVariable(51, "Albums"));
        // The change reaches the view only once the main looper runs the scheduled rebind.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Albums", binding.textView.getText().toString());
        assertFalse(binding.hasPendingBindings());
    }
}
