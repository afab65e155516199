/*
 * Keeps final references to the equalizer screen's interactive controls and band container, all
 * passed in once through the constructor. It declares an abstract setter for the equalizer state,
 * which a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio.EqualizerFragment;

public abstract class EqualizerBinding extends ViewDataBinding
{
    public final Button applyButton;
    public final SwitchCompat bassSwitch;
    public final SeekBar bandSeekBar;
    public final LinearLayout bandsLayout;
    
    /**
     * The three TextView arguments are not kept. The constraintLayout argument is stored under the
     * name content, so callers reach it through that field.
     */
    public EqualizerBinding(final Object bindingComponent, final View view, final int n, final TextView textView, final LinearLayout bandsLayout, final SwitchCompat enableSwitch, final ConstraintLayout constraintLayout, final Button applyButton, final SeekBar bandSeekBar, final AppCompatSpinner presetSpinner, final Button resetButton, final Button closeButton, final SwitchCompat bassSwitch, final TextView textView2, final TextView textView3) {
        super(bindingComponent, view, n);
        this.bandsLayout = bandsLayout;
        this.enableSwitch = enableSwitch;
        this.content = constraintLayout;
        this.applyButton = applyButton;
        this.bandSeekBar = bandSeekBar;
        this.presetSpinner = presetSpinner;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
        this.bassSwitch = bassSwitch;
    }
    
    /**
     * These fields are declared after the constructor but are still final, and each is assigned
     * exactly once in it, as Java requires for final fields.
     */
    public final SwitchCompat enableSwitch;
    public final ConstraintLayout content;
    public final AppCompatSpinner presetSpinner;
    public final Button resetButton;
    public final Button closeButton;
    /**
     * Bound state. The field is public and non-final, and whether it is updated depends on the
     * subclass's setEqualizer.
     */
    public EqualizerFragment.EqualizerState equalizer;
    
    public abstract void setEqualizer(final EqualizerFragment.EqualizerState equalizer);
}
