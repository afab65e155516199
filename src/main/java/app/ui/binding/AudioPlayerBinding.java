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
 * Views of the audio player layout. The setters for player, progress and buffer progress are left
 * to the subclass.
 */
public abstract class AudioPlayerBinding
extends ViewDataBinding
{
    public AudioPlayer player;
    /**
     * These are boxed Float values, so both progress fields can be null.
     */
    public Float bufferProgress;
    public Float progress;
    public final View albumCoverOverlay;
    public final ImageView backgroundView;
    public final ImageView cover;
    public final Guideline playerToolsBottom;
    public final Guideline playerToolsTop;
    public final ConstraintLayout playerToolsSecondary;
    public final ImageView next;
    public final ImageView previous;
    public final ImageView shareAudio;
    public final HeaderMediaSwitcher title;
    public final TextView titleView;
    public final ImageView closeButton;
    public final ConstraintLayout constraintLayout;
    public final CoverMediaSwitcher audioPlayerCoverSwitcher;
    public final ImageView shuffle;
    public final TextView time;
    public final TextView length;
    public final ImageView repeat;
    public final ImageView playPause;
    public final ImageView playlistSwitch;
    public final ImageView advancedFunctions;
    public final TextInputLayout playlistSearchLayout;
    public final ImageView headerPlayPause;
    public final ImageView headerShuffle;
    public final ProgressBar headerProgress;
    public final View headerDivider;
    public final ImageView headerPrevious;
    public final ImageView headerNext;
    public final RecyclerView songsList;
    public final TextView headerTime;
    public final SeekBar timeline;
    
    /**
     * The barrier, spacer, guideline, container and stub arguments are not stored; only the views
     * that have fields below are kept.
     */
    public AudioPlayerBinding(final Object bindingComponent, final View view, final int n, final View albumCoverOverlay, final ImageView backgroundView, final ImageView cover, final Guideline playerToolsBottom, final Guideline playerToolsTop, final ConstraintLayout playerToolsSecondary, final ImageView next, final ImageView previous, final ImageView shareAudio, final HeaderMediaSwitcher title, final TextView titleView, final ImageView closeButton, final Barrier barrier, final View spacer, final ConstraintLayout constraintLayout, final CoverMediaSwitcher audioPlayerCoverSwitcher, final Guideline guideline, final ConstraintLayout container, final ImageView shuffle, final TextView time, final TextView length, final ImageView repeat, final ImageView playPause, final ViewStubCompat stub, final ImageView playlistSwitch, final ImageView advancedFunctions, final TextInputLayout playlistSearchLayout, final ImageView headerPlayPause, final ImageView headerShuffle, final ProgressBar headerProgress, final View headerDivider, final ImageView headerPrevious, final ImageView headerNext, final RecyclerView songsList, final TextView headerTime, final SeekBar timeline) {
        super(bindingComponent, view, n);
        this.albumCoverOverlay = albumCoverOverlay;
        this.backgroundView = backgroundView;
        this.cover = cover;
        this.playerToolsBottom = playerToolsBottom;
        this.playerToolsTop = playerToolsTop;
        this.playerToolsSecondary = playerToolsSecondary;
        this.next = next;
        this.previous = previous;
        this.shareAudio = shareAudio;
        this.title = title;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.constraintLayout = constraintLayout;
        this.audioPlayerCoverSwitcher = audioPlayerCoverSwitcher;
        this.shuffle = shuffle;
        this.time = time;
        this.length = length;
        this.repeat = repeat;
        this.playPause = playPause;
        this.playlistSwitch = playlistSwitch;
        this.advancedFunctions = advancedFunctions;
        this.playlistSearchLayout = playlistSearchLayout;
        this.headerPlayPause = headerPlayPause;
        this.headerShuffle = headerShuffle;
        this.headerProgress = headerProgress;
        this.headerDivider = headerDivider;
        this.headerPrevious = headerPrevious;
        this.headerNext = headerNext;
        this.songsList = songsList;
        this.headerTime = headerTime;
        this.timeline = timeline;
    }
    
    public static AudioPlayerBinding inflate(final LayoutInflater layoutInflater) {
        // No parent is passed and attach is false, so placing the root view is left to the caller.
        // The cast holds only while audio_player is bound to an AudioPlayerBinding subclass.
        return (AudioPlayerBinding)ViewDataBinding.inflateInternal(layoutInflater, Layout.audio_player, null, false, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setBufferProgress(final Float p0);
    
    public abstract void setProgress(final Float p0);
    
    public abstract void setPlayer(final AudioPlayer p0);
}
