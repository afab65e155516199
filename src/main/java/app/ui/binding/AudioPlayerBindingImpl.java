/*
 * Binds the audio player screen to an AudioPlayer and two A-B repeat positions. The three setters
 * store a value, set a dirty bit under the lock and request a rebind. executeBindings snapshots
 * and clears the bits, moves the two repeat guidelines, and attaches click listeners that forward
 * each button to the player. Listener wrappers live in fields and are re-pointed at the current
 * player on each pass; with no player every handler is cleared. invalidateAll sets bit 8, which
 * every mask includes, so the first pass after construction writes everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import app.BindingAdapters;
import app.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio.AudioPlayer;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.CoverMediaSwitcher;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.HeaderMediaSwitcher;

/**
 * Binding for the audio player layout. Dirty bits are snapshotted and cleared under the object
 * lock, then applied to the views in executeBindings.
 */
public class AudioPlayerBindingImpl extends AudioPlayerBinding {

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, here slots
     * 17–34. Slots 0–16 are found through the layout's binding tags. Every slot must stay below
     * the 35 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads, before any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value the slot the private constructor reads: header at
        // 22 becomes the ConstraintLayout argument, and songs_list at 26 becomes the RecyclerView.
        sViewsWithIds.put(R.id.ab_repeat_container, 17);
        sViewsWithIds.put(R.id.backgroundView, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.progressBarMask, 20);
        sViewsWithIds.put(R.id.guideline13, 21);
        sViewsWithIds.put(R.id.header, 22);
        sViewsWithIds.put(R.id.audio_media_switcher, 23);
        sViewsWithIds.put(R.id.playlist_search_text, 24);
        sViewsWithIds.put(R.id.barrier, 25);
        sViewsWithIds.put(R.id.songs_list, 26);
        sViewsWithIds.put(R.id.audio_play_progress, 27);
        sViewsWithIds.put(R.id.cover_media_switcher, 28);
        sViewsWithIds.put(R.id.timeline, 29);
        sViewsWithIds.put(R.id.length, 30);
        sViewsWithIds.put(R.id.player_options_stub, 31);
        sViewsWithIds.put(R.id.ab_repeat_marker_guideline_container, 32);
        sViewsWithIds.put(R.id.ab_repeat_marker_a, 33);
        sViewsWithIds.put(R.id.ab_repeat_marker_b, 34);
    }

    // cached listeners, bound to the current player
    public ABRepeatResetClickListener abRepeatResetListener;
    /**
     * Listeners are created once and then re-pointed at the current player on each rebind, so
     * later rebinds allocate nothing.
     */
    public ABRepeatStopClickListener abRepeatStopListener;
    /**
     * One instance serves as the long-click handler of both playPause and headerPlayPause.
     */
    public StopLongClickListener stopLongListener;
    public PlaylistSwitchClickListener playlistSwitchListener;
    public PreviousClickListener previousListener;
    public ResumeToVideoClickListener resumeToVideoListener;
    public NextClickListener nextListener;
    public RepeatClickListener repeatListener;
    public SearchClickListener searchListener;
    public AdvancedOptionsClickListener advancedOptionsListener;
    /**
     * Shared by playPause and headerPlayPause as their click handler.
     */
    public PlayPauseClickListener playPauseListener;
    /**
     * Shared by time and headerTime as their click handler.
     */
    public TimeLabelClickListener timeLabelListener;
    public ShuffleClickListener shuffleListener;

    // bit 1: player, 2: abRepeatB, 4: abRepeatA, 8: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * The 35 is the size of the bindings array and must be one more than the highest slot used.
     */
    public AudioPlayerBindingImpl(DataBindingComponent autoBindingComponent, View root) {
        this(autoBindingComponent, root, mapBindings(autoBindingComponent, root, 35, null, sViewsWithIds));
    }

    /**
     * Slot 14 of the super call receives null, so that field never has a view. Slot 0 is the root
     * ConstraintLayout.
     */
    private AudioPlayerBindingImpl(DataBindingComponent autoBindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type the base field expects, so a layout that puts a
        // different view type in a slot fails here with ClassCastException. Slots 0–16 come from
        // binding tags and 17–34 from sViewsWithIds.
        super(autoBindingComponent, root, 0
                , (View) bindings[17]
                , (ImageView) bindings[33]
                , (ImageView) bindings[34]
                , (Guideline) bindings[15]
                , (Guideline) bindings[16]
                , (ConstraintLayout) bindings[32]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (HeaderMediaSwitcher) bindings[23]
                , (TextView) bindings[27]
                , (ImageView) bindings[18]
                , (Barrier) bindings[25]
                , null
                , (ConstraintLayout) bindings[0]
                , (CoverMediaSwitcher) bindings[28]
                , (Guideline) bindings[21]
                , (ConstraintLayout) bindings[22]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[30]
                , (ImageView) bindings[13]
                , (ImageView) bindings[12]
                , (ViewStubCompat) bindings[31]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4],
                (TextInputLayout) bindings[24],
                (ImageView) bindings[5],
                (ImageView) bindings[14]
                , (ProgressBar) bindings[19]
                , (View) bindings[20]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10],
                (RecyclerView) bindings[26]
                , (TextView) bindings[9]
                , (SeekBar) bindings[29]);
        // Clears the binding tags the layout used to locate these views, so their tags are free
        // for other use.
        this.abRepeatGuidelineA.setTag(null);
        this.abRepeatGuidelineB.setTag(null);
        this.abRepeatReset.setTag(null);
        this.abRepeatStop.setTag(null);
        this.advancedOptions.setTag(null);
        this.constraintLayout.setTag(null);
        this.headerPlayPause.setTag(null);
        this.time.setTag(null);
        this.next.setTag(null);
        this.playPause.setTag(null);
        this.resumeToVideo.setTag(null);
        this.playlistSearch.setTag(null);
        this.playlistSwitch.setTag(null);
        this.previous.setTag(null);
        this.repeat.setTag(null);
        this.shuffle.setTag(null);
        this.headerTime.setTag(null);
        // Stores this binding on the root view under that key, so it can be fetched back from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty bits to 8 and schedules the first full bind. This replaces the -1 set by
        // the field initializer.
        invalidateAll();
    }

    /**
     * Bit 4 marks abRepeatA dirty, and 1 is its property id. That id must match the one setVariable
     * checks.
     */
    @Override
    public void setAbRepeatA(Float abRepeatA) {
        // The field is written before the lock is taken; only the dirty bit is updated under it.
        this.abRepeatA = abRepeatA;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        // notifyPropertyChanged runs after the lock is released. requestRebind then schedules the
        // pass that reads the new value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 2 marks abRepeatB dirty. The property id 2 must match setVariable.
     */
    @Override
    public void setAbRepeatB(Float abRepeatB) {
        this.abRepeatB = abRepeatB;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 1 marks the player dirty. The property id 16 must match setVariable.
     */
    @Override
    public void setPlayer(AudioPlayer player) {
        // A null player is accepted, and the next pass then clears every click handler.
        this.player = player;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Returns false for unknown ids so the caller can tell the variable does not belong to this
     * layout. A value of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each branch calls the public setter, so setVariable and direct setter calls have the
        // same effect.
        boolean variable_set = true;
        if (16 == variableId) {
            setPlayer((AudioPlayer) variable);
        } else if (2 == variableId) {
            setAbRepeatB((Float) variable);
        } else if (1 == variableId) {
            setAbRepeatA((Float) variable);
        } else {
            variable_set = false;
        }
        return variable_set;
    }

    /**
     * There are no observable fields, because 0 local fields are passed to super, so no field
     * change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The masks combine one variable bit with the invalidate-all bit 8. For example, 0x9 =
     * player|all, 0xa = abRepeatB|all and 0xc = abRepeatA|all, so a full invalidate runs every
     * branch.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared atomically. A setter called while this runs sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so every branch below uses the same value even if
        // a setter changes the field during this pass.
        AudioPlayer player = this.player;
        Float abRepeatB = this.abRepeatB;
        Float abRepeatA = this.abRepeatA;
        // Both floats default to 0 and are only assigned inside their own dirty branch.
        float abRepeatAPercent = 0;
        ABRepeatResetClickListener abRepeatResetListener = null;
        ABRepeatStopClickListener abRepeatStopListener = null;
        float abRepeatBPercent = 0;
        StopLongClickListener stopLongListener = null;
        NextClickListener nextListener = null;
        SearchClickListener searchListener = null;
        ResumeToVideoClickListener resumeToVideoListener = null;
        PlaylistSwitchClickListener playlistSwitchListener = null;
        PreviousClickListener previousListener = null;
        RepeatClickListener repeatListener = null;
        ShuffleClickListener shuffleListener = null;
        PlayPauseClickListener playPauseListener = null;
        AdvancedOptionsClickListener advancedOptionsListener = null;
        TimeLabelClickListener timeLabelListener = null;
        // With a null player every listener stays null. The setters below then clear the views'
        // click handlers.
        if ((dirtyFlags & 0x9L) != 0 && player != null) {
            abRepeatResetListener = this.abRepeatResetListener;
            if (abRepeatResetListener == null) {
                abRepeatResetListener = new ABRepeatResetClickListener();
                this.abRepeatResetListener = abRepeatResetListener;
            }
            abRepeatResetListener.audioPlayer = player;
            abRepeatStopListener = this.abRepeatStopListener;
            if (abRepeatStopListener == null) {
                abRepeatStopListener = new ABRepeatStopClickListener();
                this.abRepeatStopListener = abRepeatStopListener;
            }
            abRepeatStopListener.audioPlayer = player;
            stopLongListener = this.stopLongListener;
            if (stopLongListener == null) {
                stopLongListener = new StopLongClickListener();
                this.stopLongListener = stopLongListener;
            }
            stopLongListener.audioPlayer = player;
            playlistSwitchListener = this.playlistSwitchListener;
            if (playlistSwitchListener == null) {
                playlistSwitchListener = new PlaylistSwitchClickListener();
                this.playlistSwitchListener = playlistSwitchListener;
            }
            playlistSwitchListener.audioPlayer = player;
            previousListener = this.previousListener;
            if (previousListener == null) {
                previousListener = new PreviousClickListener();
                this.previousListener = previousListener;
            }
            previousListener.audioPlayer = player;
            resumeToVideoListener = this.resumeToVideoListener;
            if (resumeToVideoListener == null) {
                resumeToVideoListener = new ResumeToVideoClickListener();
                this.resumeToVideoListener = resumeToVideoListener;
            }
            resumeToVideoListener.audioPlayer = player;
            nextListener = this.nextListener;
            if (nextListener == null) {
                nextListener = new NextClickListener();
                this.nextListener = nextListener;
            }
            nextListener.audioPlayer = player;
            repeatListener = this.repeatListener;
            if (repeatListener == null) {
                repeatListener = new RepeatClickListener();
                this.repeatListener = repeatListener;
            }
            repeatListener.audioPlayer = player;
            searchListener = this.searchListener;
            if (searchListener == null) {
                searchListener = new SearchClickListener();
                this.searchListener = searchListener;
            }
            searchListener.audioPlayer = player;
            advancedOptionsListener = this.advancedOptionsListener;
            if (advancedOptionsListener == null) {
                advancedOptionsListener = new AdvancedOptionsClickListener();
                this.advancedOptionsListener = advancedOptionsListener;
            }
            advancedOptionsListener.audioPlayer = player;
            playPauseListener = this.playPauseListener;
            if (playPauseListener == null) {
                playPauseListener = new PlayPauseClickListener();
                this.playPauseListener = playPauseListener;
            }
            playPauseListener.audioPlayer = player;
            timeLabelListener = this.timeLabelListener;
            if (timeLabelListener == null) {
                timeLabelListener = new TimeLabelClickListener();
                this.timeLabelListener = timeLabelListener;
            }
            timeLabelListener.audioPlayer = player;
            shuffleListener = this.shuffleListener;
            if (shuffleListener == null) {
                shuffleListener = new ShuffleClickListener();
                this.shuffleListener = shuffleListener;
            }
            shuffleListener.audioPlayer = player;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Float into 0f, so a missing value moves the guideline to 0
            // instead of throwing.
            abRepeatBPercent = ViewDataBinding.safeUnbox(abRepeatB);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            abRepeatAPercent = ViewDataBinding.safeUnbox(abRepeatA);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Guarded by the same mask as the unboxing above, so the guideline always receives a
            // freshly computed value: 0 only when abRepeatA itself is null.
            BindingAdapters.setGuidelinePercent(abRepeatGuidelineA, abRepeatAPercent);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setGuidelinePercent(abRepeatGuidelineB, abRepeatBPercent);
        }
        // The same playPauseListener and stopLongListener instances are shared by two views each,
        // and timeLabelListener by two as well.
        if ((dirtyFlags & 0x9L) != 0) {
            // Sixteen handler assignments across fourteen views, made with the twelve click
            // wrappers and the one long-click wrapper.
            abRepeatReset.setOnClickListener(abRepeatResetListener);
            abRepeatStop.setOnClickListener(abRepeatStopListener);
            advancedOptions.setOnClickListener(advancedOptionsListener);
            headerPlayPause.setOnClickListener(playPauseListener);
            headerPlayPause.setOnLongClickListener(stopLongListener);
            time.setOnClickListener(timeLabelListener);
            next.setOnClickListener(nextListener);
            playPause.setOnClickListener(playPauseListener);
            playPause.setOnLongClickListener(stopLongListener);
            resumeToVideo.setOnClickListener(resumeToVideoListener);
            playlistSearch.setOnClickListener(searchListener);
            playlistSwitch.setOnClickListener(playlistSwitchListener);
            previous.setOnClickListener(previousListener);
            repeat.setOnClickListener(repeatListener);
            shuffle.setOnClickListener(shuffleListener);
            headerTime.setOnClickListener(timeLabelListener);
        }
    }

    /**
     * Any set bit, including the full-invalidate 8, means a bind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Plain assignment is enough here because bit 8 alone makes executeBindings run every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Attached to the previous button. The listener is only attached after its audioPlayer has
     * been set to a non-null player.
     */
    public static class PreviousClickListener implements View.OnClickListener {

        /**
         * Assigned by executeBindings. It points at whichever player was bound last.
         */
        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onPreviousClick(arg0);
        }
    }

    /**
     * Attached to the next button.
     */
    public static class NextClickListener implements View.OnClickListener {

        /**
         * When a later pass runs with a null player, this wrapper is detached but keeps pointing
         * at the last player.
         */
        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onNextClick(arg0);
        }
    }

    /**
     * Attached to the repeat button.
     */
    public static class RepeatClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onRepeatClick(arg0);
        }
    }

    /**
     * Attached to the shuffle button.
     */
    public static class ShuffleClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onShuffleClick(arg0);
        }
    }

    /**
     * Attached to playlistSearch.
     */
    public static class SearchClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onSearchClick(arg0);
        }
    }

    /**
     * Attached to playlistSwitch.
     */
    public static class PlaylistSwitchClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onPlaylistSwitchClick(arg0);
        }
    }

    /**
     * Attached to resumeToVideo.
     */
    public static class ResumeToVideoClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onResumeToVideoClick(arg0);
        }
    }

    /**
     * Attached to advancedOptions, and calls showAdvancedOptions rather than an onClick-style
     * method.
     */
    public static class AdvancedOptionsClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.showAdvancedOptions(arg0);
        }
    }

    /**
     * The one instance is attached to both playPause and headerPlayPause.
     */
    public static class PlayPauseClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onPlayPauseClick(arg0);
        }
    }

    /**
     * The one instance is attached to both time and headerTime.
     */
    public static class TimeLabelClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onTimeLabelClick(arg0);
        }
    }

    /**
     * Attached to abRepeatStop.
     */
    public static class ABRepeatStopClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onABRepeatStopClick(arg0);
        }
    }

    /**
     * Attached to abRepeatReset.
     */
    public static class ABRepeatResetClickListener implements View.OnClickListener {

        public AudioPlayer audioPlayer;

        @Override
        public void onClick(View arg0) {
            audioPlayer.onABRepeatResetClick(arg0);
        }
    }

    /**
     * The boolean from onStopClick is returned as-is. True marks the long click as consumed, so no
     * regular click follows.
     */
    public static class StopLongClickListener implements View.OnLongClickListener {

        /**
         * Set by executeBindings before this listener is attached to the two play/pause views.
         */
        public AudioPlayer audioPlayer;

        @Override
        public boolean onLongClick(View arg0) {
            return audioPlayer.onStopClick(arg0);
        }
    }
}
