/*
 * Holds typed references to the audio player layout's views and declares three bindable values:
 * the player and the two A-B repeat points. A concrete subclass must supply their setters. The
 * static inflate method inflates the audio_player layout through the data binding runtime and
 * casts the result, so the generated binding for that layout has to extend this class. The
 * constructor passes the root view and local field count to ViewDataBinding, then copies each view
 * argument that has a matching field. Those view fields are final and fixed for the binding's
 * life, while the bound values stay public and mutable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.ViewStubCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.Layout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio.AudioPlayer;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.CoverMediaSwitcher;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.HeaderMediaSwitcher;

/**
 * Views of the audio player layout. The setters for player and the A-B repeat points are left
 * to the subclass.
 */
public abstract class AudioPlayerBinding
extends ViewDataBinding
{
    /**
     * Holds the last player given to the binding. The field is public and non-final, and setPlayer
     * is abstract, so whether it stays in step depends on the subclass.
     */
    public AudioPlayer player;
    /**
     * These are boxed Float values, so both A-B repeat points can be null.
     */
    public Float abRepeatB;
    public Float abRepeatA;
    /**
     * Parent of the A-B repeat controls. Like every view field below it, it is assigned once in
     * the constructor and never reassigned.
     */
    public final View abRepeatContainer;
    public final ImageView abRepeatMarkerA;
    public final ImageView abRepeatMarkerB;
    public final Guideline abRepeatGuidelineA;
    public final Guideline abRepeatGuidelineB;
    public final ConstraintLayout abRepeatMarkerGuidelineContainer;
    public final ImageView abRepeatReset;
    public final ImageView abRepeatStop;
    public final ImageView advancedOptions;
    public final HeaderMediaSwitcher title;
    public final TextView playProgress;
    public final ImageView backgroundView;
    public final ConstraintLayout constraintLayout;
    public final CoverMediaSwitcher audioPlayerCoverSwitcher;
    public final ImageView headerPlayPause;
    public final TextView time;
    public final TextView length;
    public final ImageView next;
    public final ImageView playPause;
    public final ImageView resumeToVideo;
    public final ImageView playlistSearch;
    public final TextInputLayout playlistSearchLayout;
    public final ImageView playlistSwitch;
    public final ImageView previous;
    public final ProgressBar headerProgress;
    public final View progressBarMask;
    public final ImageView repeat;
    public final ImageView shuffle;
    public final RecyclerView songsList;
    public final TextView headerTime;
    public final SeekBar timeline;
    
    /**
     * The barrier, spacer, guideline, header and stub arguments are not stored; only the views
     * that have fields below are kept.
     */
    public AudioPlayerBinding(final Object bindingComponent, final View root, final int localFieldCount, final View abRepeatContainer, final ImageView abRepeatMarkerA, final ImageView abRepeatMarkerB, final Guideline abRepeatGuidelineA, final Guideline abRepeatGuidelineB, final ConstraintLayout abRepeatMarkerGuidelineContainer, final ImageView abRepeatReset, final ImageView abRepeatStop, final ImageView advancedOptions, final HeaderMediaSwitcher title, final TextView playProgress, final ImageView backgroundView, final Barrier barrier, final View spacer, final ConstraintLayout constraintLayout, final CoverMediaSwitcher audioPlayerCoverSwitcher, final Guideline guideline, final ConstraintLayout header, final ImageView headerPlayPause, final TextView time, final TextView length, final ImageView next, final ImageView playPause, final ViewStubCompat stub, final ImageView resumeToVideo, final ImageView playlistSearch, final TextInputLayout playlistSearchLayout, final ImageView playlistSwitch, final ImageView previous, final ProgressBar headerProgress, final View progressBarMask, final ImageView repeat, final ImageView shuffle, final RecyclerView songsList, final TextView headerTime, final SeekBar timeline) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged.
        // localFieldCount sets how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.abRepeatContainer = abRepeatContainer;
        this.abRepeatMarkerA = abRepeatMarkerA;
        this.abRepeatMarkerB = abRepeatMarkerB;
        this.abRepeatGuidelineA = abRepeatGuidelineA;
        this.abRepeatGuidelineB = abRepeatGuidelineB;
        this.abRepeatMarkerGuidelineContainer = abRepeatMarkerGuidelineContainer;
        this.abRepeatReset = abRepeatReset;
        this.abRepeatStop = abRepeatStop;
        this.advancedOptions = advancedOptions;
        this.title = title;
        this.playProgress = playProgress;
        this.backgroundView = backgroundView;
        this.constraintLayout = constraintLayout;
        this.audioPlayerCoverSwitcher = audioPlayerCoverSwitcher;
        this.headerPlayPause = headerPlayPause;
        this.time = time;
        this.length = length;
        this.next = next;
        this.playPause = playPause;
        this.resumeToVideo = resumeToVideo;
        this.playlistSearch = playlistSearch;
        this.playlistSearchLayout = playlistSearchLayout;
        this.playlistSwitch = playlistSwitch;
        this.previous = previous;
        this.headerProgress = headerProgress;
        this.progressBarMask = progressBarMask;
        this.repeat = repeat;
        this.shuffle = shuffle;
        this.songsList = songsList;
        this.headerTime = headerTime;
        this.timeline = timeline;
    }
    
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a container. The cast throws ClassCastException if the layout's
     * generated binding is not an AudioPlayerBinding.
     */
    public static AudioPlayerBinding inflate(final LayoutInflater layoutInflater) {
        return (AudioPlayerBinding)ViewDataBinding.inflateInternal(layoutInflater, Layout.audio_player, null, false, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Takes a boxed Float, so null can be passed for either repeat point. How null is handled is
     * left to the implementation.
     */
    public abstract void setAbRepeatB(final Float abRepeatB);
    
    public abstract void setAbRepeatA(final Float abRepeatA);
    
    /**
     * Only the signature is fixed here. Storing into player and scheduling a rebind are up to the
     * subclass.
     */
    public abstract void setPlayer(final AudioPlayer player);
}
