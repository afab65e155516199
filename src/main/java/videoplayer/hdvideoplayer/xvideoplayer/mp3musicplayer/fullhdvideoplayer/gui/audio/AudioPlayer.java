/*
 * Playback panel that shows and controls the shared PlaybackService. While started, it registers
 * update in PlaybackService.callbacks so service changes refresh it. It also runs tick, which
 * refreshes the time once a second through the root view's message queue; onStop undoes both.
 * update redraws the title, cover and A-B markers only when the current media changes, and
 * updateTime also enforces the A-B loop. The public click methods are what the data-binding layout
 * calls, and each acts on PlaybackService.instance.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.medialibrary.Tools;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import app.ui.binding.AudioPlayerBinding;
import app.ui.components.playlist.PlaylistAdapter;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * The audio player panel under the main screens: a header with the current media, and under it,
 * opened by a tap on the header, the cover or the play queue, the timeline and the controls. It
 * acts on the playback service and shows its state after each change.
 */
public class AudioPlayer extends Fragment {
    private AudioPlayerBinding binding;
    /**
     * Built with the fragment, so it outlives view recreation; onCreateView attaches it to each
     * new list.
     */
    private final PlaylistAdapter adapter = new PlaylistAdapter(this);
    /**
     * The media last drawn. update compares it by reference to decide whether to redraw title,
     * cover and markers.
     */
    private MediaWrapper shownMedia;
    /**
     * Toggled by tapping the time label. When true, the label shows the time left as a negative
     * value.
     */
    private boolean showRemainingTime;
    /**
     * Kept in a field so the same object is added to and later removed from
     * PlaybackService.callbacks. A method reference written again would create a different object,
     * and removal would not match it.
     */
    private final Runnable update = this::update;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateTime();
            // Reposts itself, so it runs every second until onStop removes it from the root view.
            binding.getRoot().postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AudioPlayerBinding.inflate(inflater);
        binding.setPlayer(this);
        binding.songsList.setAdapter(adapter);
        // Tapping the header toggles the expanded part between visible and gone.
        View expanded = binding.getRoot().findViewById(R.id.player_expanded);
        binding.getRoot().findViewById(R.id.header).setOnClickListener(v ->
                expanded.setVisibility(expanded.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.playlistSearchLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. The shown rows can then differ from queue indexes,
                // which is why playItem looks the media up.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.timeline.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls in updateTime arrive with fromUser
                // false, so they never loop back into a seek. Progress is in milliseconds, because
                // the bar's max is the media length.
                if (fromUser && PlaybackService.instance != null) {
                    PlaybackService.instance.mediaPlayer.setTime(progress);
                    updateTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        PlaybackService.callbacks.add(update);
        // Refreshes right away, since changes made while stopped were not seen, and then starts
        // the one-second tick.
        update();
        tick.run();
    }

    @Override
    public void onStop() {
        PlaybackService.callbacks.remove(update);
        // Removes tick's pending post, which ends its self-repeating chain.
        binding.getRoot().removeCallbacks(tick);
        super.onStop();
    }

    /** Shows the service's media, play state, queue, shuffle and repeat; hidden while nothing plays. */
    private void update() {
        PlaybackService service = PlaybackService.instance;
        MediaWrapper media = service != null ? service.getCurrentMedia() : null;
        // The whole panel is hidden when there is no service or no current media.
        binding.getRoot().setVisibility(media != null ? View.VISIBLE : View.GONE);
        if (media == null) {
            // Cleared so that the next media, even the same object again, is redrawn in full.
            shownMedia = null;
            return;
        }
        if (media != shownMedia) {
            shownMedia = media;
            String artist = media.getDescription();
            // With a description, the text has two lines: the title, then the description.
            binding.title.setCurrentText(artist != null ? media.getTitle() + "\n" + artist : media.getTitle());
            ImageView cover = (ImageView) binding.audioPlayerCoverSwitcher.getCurrentView();
            String artwork = media.getArtworkMrl();
            if (artwork != null) {
                cover.setImageURI(Uri.parse(artwork));
            } else {
                cover.setImageResource(R.drawable.cover_placeholder);
            }
            // A-B markers belong to one media, so switching media clears them.
            setABRepeat(null, null);
        }
        int playIcon = service.mediaPlayer.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        binding.headerPlayPause.setImageResource(playIcon);
        binding.playPause.setImageResource(playIcon);
        // Dimmed to 0.4 alpha when off.
        binding.shuffle.setAlpha(service.shuffle ? 1f : 0.4f);
        binding.repeat.setAlpha(service.repeatType == PlaybackService.REPEAT_NONE ? 0.4f : 1f);
        // REPEAT_ONE gets its own icon. The other two modes share one icon and differ only in
        // alpha.
        binding.repeat.setImageResource(service.repeatType == PlaybackService.REPEAT_ONE
                ? android.R.drawable.ic_menu_revert : android.R.drawable.ic_menu_rotate);
        binding.resumeToVideo.setVisibility(media.getType() == MediaWrapper.TYPE_VIDEO ? View.VISIBLE : View.GONE);
        // Shown 1-based: index 0 in a queue of 12 reads "1 / 12".
        binding.playProgress.setText((service.currentIndex + 1) + " / " + service.mediaList.size());
        adapter.update(service.mediaList, media);
        // The time is refreshed here too, so the labels match the new media without waiting for
        // the next tick.
        updateTime();
    }

    /** The time labels, progress and timeline; past the B marker playback goes back to A. */
    private void updateTime() {
        PlaybackService service = PlaybackService.instance;
        // Nothing to show while nothing plays; this also stops tick runs from acting while the
        // panel is hidden.
        if (service == null || shownMedia == null) {
            return;
        }
        MediaPlayer player = service.mediaPlayer;
        // Positions are fractions of the length, from 0 to 1. With A at 0.2 and B at 0.5, a check
        // at 0.51 jumps back to 0.2. The check runs only on updates, ticks and user seeks, so
        // playback can pass B by up to one tick.
        if (binding.abRepeatB != null && player.getPosition() >= binding.abRepeatB) {
            player.setPosition(binding.abRepeatA);
        }
        long time = player.getTime();
        long length = player.getLength();
        // Remaining time is length minus time: at 45000 ms of 180000 ms, the label is "-" followed
        // by the text for 135000 ms.
        String label = showRemainingTime ? "-" + Tools.millisToString(length - time) : Tools.millisToString(time);
        binding.time.setText(label);
        binding.headerTime.setText(label);
        binding.length.setText(Tools.millisToString(length));
        // The lengths are cast to int, so both bars count in milliseconds.
        binding.headerProgress.setMax((int) length);
        binding.headerProgress.setProgress((int) time);
        binding.timeline.setMax((int) length);
        binding.timeline.setProgress((int) time);
    }

    /** The A-B repeat's two positions (0 to 1 of the length); null hides a marker. */
    private void setABRepeat(Float a, Float b) {
        // The binding holds A and B, and updateTime and onABRepeatResetClick read them back from
        // there.
        binding.setAbRepeatA(a);
        binding.setAbRepeatB(b);
        binding.abRepeatMarkerA.setVisibility(a != null ? View.VISIBLE : View.GONE);
        binding.abRepeatMarkerB.setVisibility(b != null ? View.VISIBLE : View.GONE);
    }

    /** Plays a row of the queue; position is the row's, which differs from the queue's while searching. */
    public void playItem(int position, MediaWrapper media) {
        // The row position is ignored; the queue index comes from finding the media in the
        // service's list.
        PlaybackService.instance.playIndex(PlaybackService.instance.mediaList.indexOf(media));
    }

    public void onPlayPauseClick(View v) {
        PlaybackService.instance.playPause();
    }

    public boolean onStopClick(View v) {
        PlaybackService.instance.stop();
        // Returns true, marking the event as handled for a listener that expects a boolean.
        return true;
    }

    public void onNextClick(View v) {
        PlaybackService.instance.next();
    }

    public void onPreviousClick(View v) {
        PlaybackService.instance.previous();
    }

    public void onShuffleClick(View v) {
        PlaybackService.instance.shuffle = !PlaybackService.instance.shuffle;
        // Redraws here, because writing a field on the service runs no code that would refresh the
        // panel.
        update();
    }

    /** Repeat cycles through none, one and all. */
    public void onRepeatClick(View v) {
        // Steps 0, 1, 2 and back to 0; from 2, (2 + 1) % 3 = 0.
        PlaybackService.instance.repeatType = (PlaybackService.instance.repeatType + 1) % 3;
        update();
    }

    public void onTimeLabelClick(View v) {
        showRemainingTime = !showRemainingTime;
        updateTime();
    }

    /** Shows the queue in place of the cover, or the cover again (closing the search). */
    public void onPlaylistSwitchClick(View v) {
        // The list's own visibility is the state: visible means the queue is showing.
        boolean showQueue = binding.songsList.getVisibility() != View.VISIBLE;
        binding.songsList.setVisibility(showQueue ? View.VISIBLE : View.GONE);
        binding.audioPlayerCoverSwitcher.setVisibility(showQueue ? View.GONE : View.VISIBLE);
        if (!showQueue) {
            // Clearing the text also clears the filter, through the text watcher.
            binding.playlistSearchLayout.getEditText().setText("");
            binding.playlistSearchLayout.setVisibility(View.GONE);
        }
    }

    /** Opens the queue with the search field above it. */
    public void onSearchClick(View v) {
        // Switches only when the queue is hidden, since onPlaylistSwitchClick toggles and would
        // otherwise close it.
        if (binding.songsList.getVisibility() != View.VISIBLE) {
            onPlaylistSwitchClick(v);
        }
        binding.playlistSearchLayout.setVisibility(View.VISIBLE);
        binding.playlistSearchLayout.getEditText().requestFocus();
    }

    public void showAdvancedOptions(View v) {
        new EqualizerFragment().show(requireFragmentManager(), "equalizer");
    }

    /** Hands the current media to the video player. */
    public void onResumeToVideoClick(View v) {
        VideoPlayerActivity.start(requireContext());
    }

    /** Sets A at the current position, then B; once both are set, a new A. */
    public void onABRepeatResetClick(View v) {
        float position = PlaybackService.instance.mediaPlayer.getPosition();
        Float a = binding.abRepeatA;
        // If there is no A, or both A and B are set, it starts over with A at the current position
        // and no B. With only A set, the press sets B, and min/max orders the two: pressing at 0.6
        // and then 0.3 gives A 0.3 and B 0.6.
        if (a == null || binding.abRepeatB != null) {
            setABRepeat(position, null);
        } else {
            setABRepeat(Math.min(a, position), Math.max(a, position));
        }
    }

    public void onABRepeatStopClick(View v) {
        setABRepeat(null, null);
    }
}
