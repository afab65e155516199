/*
 * Draws a thumb sized and placed from the list's scroll range, extent and offset, and redraws
 * whenever the attached list scrolls. A touch maps the finger's height on the view to an item
 * position and jumps the list there. With no list attached it draws nothing and ignores touches.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thumb beside a list that shows where the list is; dragging it moves the list to that place.
 * Hidden while the whole list fits.
 */
public class FastScroller extends View {
    private final Paint paint = new Paint();
    private RecyclerView recyclerView;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x80808080);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The listener only invalidates; onDraw reads the list's position afresh.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int range = recyclerView == null ? 0 : recyclerView.computeVerticalScrollRange();
        int extent = recyclerView == null ? 0 : recyclerView.computeVerticalScrollExtent();
        // Also covers the case with no list, where both values are 0.
        if (range <= extent) {
            return;
        }
        // The thumb's height is the visible share of the view's height, never shorter than the
        // view is wide: height 1000, range 2000, extent 500 and width 20 give max(250, 20) = 250.
        float thumb = Math.max(getHeight() * (float) extent / range, getWidth());
        // The top moves over the free height in step with the offset; in that example, offset 750
        // of the 1500 that can scroll gives (1000 - 250) × 750 / 1500 = 375.
        float top = (getHeight() - thumb) * recyclerView.computeVerticalScrollOffset() / (range - extent);
        canvas.drawRect(0, top, getWidth(), top + thumb, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        // A lifted finger or an empty list is not handled, so the event is passed on.
        if (adapter == null || adapter.getItemCount() == 0 || event.getAction() == MotionEvent.ACTION_UP) {
            return false;
        }
        // Clamped to 0..1 so a drag past either end lands on the first or last item; y 500 on a
        // height of 1000 with 101 items scrolls to position 50.
        float fraction = Math.min(1f, Math.max(0f, event.getY() / getHeight()));
        recyclerView.scrollToPosition(Math.round(fraction * (adapter.getItemCount() - 1)));
        invalidate();
        return true;
    }
}
