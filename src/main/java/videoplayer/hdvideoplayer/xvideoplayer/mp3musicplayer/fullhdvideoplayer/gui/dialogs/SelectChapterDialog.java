/*
 * A bottom sheet listing the chapters of the media playing in PlaybackService. The chapters and
 * the current chapter index are read once, when the view is created. Each row shows a chapter's
 * name and start time and is checked when it is the current one. A tap on a holder seeks the
 * player to that row's chapter and closes the sheet.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources.Layout;
import app.ui.binding.SelectChapterBinding;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.medialibrary.Tools;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;

/**
 * The chapters of the playing media: title and start time, the current one marked; a tap seeks to
 * the chapter.
 */
public class SelectChapterDialog extends BottomSheetDialogFragment {
    /**
     * Row data for one chapter: its name, and its start time as text in subtitle.
     */
    public static class Chapter {
        public final String title;
        public final String subtitle;

        public Chapter(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /**
     * Kept in a field so the view holders' onClick can reach the player.
     */
    private MediaPlayer player;

    public static void show(FragmentActivity activity) {
        new SelectChapterDialog().show(activity.getSupportFragmentManager(), "chapters");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = PlaybackService.instance.mediaPlayer;
        MediaPlayer.Chapter[] chapters = player.getChapters();
        // Read only once, so the check mark does not move as playback passes into later chapters
        // while the sheet is open.
        int current = player.getChapter();
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<ChapterViewHolder>() {
            @Override
            public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChapterViewHolder(DataBindingUtil.inflate(inflater, Layout.chapter_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(ChapterViewHolder holder, int position) {
                // The chapter's timeOffset is turned into display text by Tools.millisToString.
                holder.binding.setChapter(new Chapter(chapters[position].name, Tools.millisToString(chapters[position].timeOffset)));
                holder.binding.setChecked(position == current);
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return chapters.length;
            }
        });
        return list;
    }

    /**
     * An inner class, so onClick can use the dialog's player and dismiss().
     */
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        final SelectChapterBinding binding;

        ChapterViewHolder(SelectChapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder itself is handed to the binding as its listener.
            binding.setListener(this);
        }

        public void onClick(View view) {
            // Rows map one to one onto the chapters array, so the row's layout position is the
            // chapter index.
            player.setChapter(getLayoutPosition());
            dismiss();
        }
    }
}
