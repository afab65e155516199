/*
 * Sets the grid's column count after each measure: the column width in pixels comes from the
 * display density, and the width divided by it gives the span count. At density 2 a column needs
 * 320 px, so a view 1080 px wide gets 3 columns, and anything narrower than one column still gets
 * 1.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns of at least COLUMN_WIDTH_DP as its width holds.
 */
public class AutoFitRecyclerView extends RecyclerView {
    private static final int COLUMN_WIDTH_DP = 160;
    private final GridLayoutManager gridLayoutManager;

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with one column; onMeasure sets the real count.
        gridLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The measured width is known only after super.onMeasure.
        super.onMeasure(widthSpec, heightSpec);
        int columnWidth = (int) (COLUMN_WIDTH_DP * getResources().getDisplayMetrics().density);
        gridLayoutManager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
    }
}
