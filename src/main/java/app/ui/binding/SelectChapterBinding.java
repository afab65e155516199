/*
 * Declares the bound row view for one chapter in the chapter picker dialog. It holds the chapter,
 * its checked state and the view holder that handles clicks as bindable variables, and it exposes
 * the title and subtitle text views. A concrete subclass implements the setters and schedules the
 * view updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.SelectChapterDialog;

public abstract class SelectChapterBinding extends ViewDataBinding  {

    /**
     * Boxed so that null can be stored; the subclass unboxes null to false when it binds.
     */
    public Boolean checked;

    public SelectChapterDialog.Chapter chapter;

    public SelectChapterDialog.ChapterViewHolder listener;

    public final TextView titleView;

    public final TextView subtitleView;


    public SelectChapterBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

         public abstract void setChapter(SelectChapterDialog.Chapter chapter);
         public abstract void setListener(SelectChapterDialog.ChapterViewHolder listener);
         public abstract void setChecked(Boolean checked);

}
