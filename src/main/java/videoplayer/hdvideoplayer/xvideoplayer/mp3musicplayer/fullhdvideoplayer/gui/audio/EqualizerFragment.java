/*
 * Dialog that edits the playback engine's equalizer live. onCreateView takes the player from the
 * running PlaybackService, keeps its current equalizer as saved, and builds the preset spinner and
 * one slider per band. load copies values from an equalizer into the fragment's own working
 * equalizer and moves the sliders to match. Every change reaches the player through apply. Close
 * puts saved back; Apply only dismisses, leaving the working equalizer on the player.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;
import java.util.Locale;

import app.resources.Layout;
import app.ui.binding.EqualizerBinding;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;

/**
 * The equalizer: on/off, a preset, the preamp and one slider per band. Changes reach the engine at
 * once while it is on; Apply keeps them, Close puts back the equalizer the engine had before.
 */
public class EqualizerFragment extends DialogFragment {
    /** Gains go from -RANGE to +RANGE dB; a slider's progress is the gain plus RANGE. */
    private static final int RANGE = 20;

    /**
     * Bound to the layout: whether the equalizer is on, plus the working equalizer the sliders
     * edit. The working equalizer is never replaced; load and the sliders change it in place.
     */
    public static class EqualizerState {
        public boolean enabled;
        public final MediaPlayer.Equalizer equalizer = MediaPlayer.Equalizer.create();
    }

    private final EqualizerState state = new EqualizerState();
    private final ArrayList<SeekBar> bands = new ArrayList<>();
    private EqualizerBinding binding;
    /**
     * Taken from PlaybackService.instance in onCreateView, so the dialog expects a running
     * service.
     */
    private MediaPlayer player;
    /**
     * The player's equalizer when the dialog opened, or null if it was off. Close restores it.
     */
    private MediaPlayer.Equalizer saved;
    /**
     * Index of the preset last loaded; starts at 0.
     */
    private int preset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = PlaybackService.instance.mediaPlayer;
        saved = player.getEqualizer();
        // The switch starts on exactly when the player already had an equalizer.
        state.enabled = saved != null;
        binding = DataBindingUtil.inflate(inflater, Layout.equalizer, container, false);
        binding.setEqualizer(state);
        // Applied now, before any listener is attached, so the binding's initial values don't pass
        // through the listeners.
        binding.executePendingBindings();
        binding.enableSwitch.setOnCheckedChangeListener((view, checked) -> {
            state.enabled = checked;
            apply();
        });
        String[] presets = new String[MediaPlayer.Equalizer.getPresetCount()];
        for (int i = 0; i < presets.length; i++) {
            presets[i] = MediaPlayer.Equalizer.getPresetName(i);
        }
        binding.presetSpinner.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_dropdown_item, presets));
        binding.presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its first selection, 0, on layout. Since preset also starts
                // at 0, that call loads nothing, and the values taken from saved stay.
                if (position != preset) {
                    preset = position;
                    load(MediaPlayer.Equalizer.createFromPreset(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Band -1 tells GainListener that this slider sets the preamp.
        binding.bandSeekBar.setOnSeekBarChangeListener(new GainListener(-1));
        for (int i = 0; i < MediaPlayer.Equalizer.getBandCount(); i++) {
            LinearLayout row = new LinearLayout(inflater.getContext());
            TextView label = new TextView(inflater.getContext());
            // The band frequency rounded to whole hertz. Locale.US keeps the number format
            // independent of the device language.
            label.setText(String.format(Locale.US, "%.0f Hz", MediaPlayer.Equalizer.getBandFrequency(i)));
            // 64 dp converted to pixels, so the labels line up at any screen density.
            label.setMinWidth((int) (64 * getResources().getDisplayMetrics().density));
            SeekBar band = new SeekBar(inflater.getContext());
            // Progress 0 to 40 maps to -20 to +20 dB.
            band.setMax(2 * RANGE);
            band.setOnSeekBarChangeListener(new GainListener(i));
            row.addView(label);
            // Width 0 with weight 1, so the slider fills whatever space the label leaves.
            row.addView(band, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            binding.bandsLayout.addView(row);
            bands.add(band);
        }
        // Reset loads the values of a newly created equalizer.
        binding.resetButton.setOnClickListener(v -> load(MediaPlayer.Equalizer.create()));
        binding.applyButton.setOnClickListener(v -> dismiss());
        binding.closeButton.setOnClickListener(v -> {
            player.setEqualizer(saved);
            dismiss();
        });
        // Without an equalizer on the player, the sliders start from a newly created one. With the
        // switch off, apply then passes null, so the player stays without one.
        load(saved != null ? saved : MediaPlayer.Equalizer.create());
        return binding.getRoot();
    }

    /** Takes the preamp and gains of the given equalizer, shows them and applies them. */
    private void load(MediaPlayer.Equalizer from) {
        // Values are copied into the working equalizer rather than replacing it, so the state
        // object bound to the layout stays the same.
        state.equalizer.setPreAmp(from.getPreAmp());
        // The slider is rounded to whole dB while the working equalizer keeps the exact value:
        // -3.6 dB gives round(-3.6) + 20 = 16.
        binding.bandSeekBar.setProgress(Math.round(from.getPreAmp()) + RANGE);
        for (int i = 0; i < bands.size(); i++) {
            state.equalizer.setAmp(i, from.getAmp(i));
            // setProgress from code reports fromUser as false, so GainListener ignores it, and
            // apply runs just once, after the loop.
            bands.get(i).setProgress(Math.round(from.getAmp(i)) + RANGE);
        }
        apply();
    }

    private void apply() {
        // When off, null goes to the player; when on, the working equalizer does. Every edit calls
        // this again to hand over the changed values.
        player.setEqualizer(state.enabled ? state.equalizer : null);
    }

    /** A slider moved by the user sets the preamp (band -1) or a band's gain. */
    private class GainListener implements SeekBar.OnSeekBarChangeListener {
        private final int band;

        GainListener(int band) {
            this.band = band;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (band < 0) {
                // Converts progress back to dB: 25 - 20 = +5 dB.
                state.equalizer.setPreAmp(progress - RANGE);
            } else {
                state.equalizer.setAmp(band, progress - RANGE);
            }
            apply();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
