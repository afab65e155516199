/*
 * Builds a centred spinner above a text in code and switches between them through setState, which
 * takes LOADING, EMPTY or NONE. The empty text is read only when a state is set, so setEmptyText
 * must come before the state it applies to.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * Stands where a list is while it loads (a spinner) or when it is empty (a text); hidden otherwise.
 */
public class EmptyLoadingStateView extends LinearLayout {
    public static final int LOADING = 0;
    public static final int EMPTY = 1;
    public static final int NONE = 2;

    private final ProgressBar progressBar;
    private final TextView textView;
    private CharSequence emptyText;

    public EmptyLoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(textView);
        // A new view starts in the loading state.
        setState(LOADING);
    }

    public void setEmptyText(CharSequence text) {
        emptyText = text;
    }

    public void setState(int state) {
        // Any value other than NONE keeps the view visible.
        setVisibility(state == NONE ? GONE : VISIBLE);
        progressBar.setVisibility(state == LOADING ? VISIBLE : GONE);
        // The loading text comes from resources; EMPTY and any other value show emptyText, which
        // is null until it is set.
        textView.setText(state == LOADING ? getContext().getString(R.string.loading) : emptyText);
    }
}
