// Stand-in for com.chahinem.pageindicator.PageIndicator (a page-dots view that no Maven registry serves).
// Draws `count` dots with the current page's dot highlighted; attachTo(RecyclerView) follows the list's
// horizontal scroll to tell the current page.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float gap;
    private int count;
    private int current;
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            updateCurrent();
        }
    };

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot size, gap and both colours are fixed here, and attributes set in XML are ignored,
        // whereas the library reads its own dot size, spacing and colour attributes from the
        // layout.
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 8 * density;
        gap = 6 * density;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        current = Math.min(current, Math.max(0, this.count - 1));
        requestLayout();
        invalidate();
    }

    public void attachTo(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        updateCurrent();
    }

    private void updateCurrent() {
        int page = 0;
        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        if (count > 1 && range > 0) {
            page = Math.round(recyclerView.computeHorizontalScrollOffset() * (count - 1) / (float) range);
        }
        page = Math.max(0, Math.min(page, count - 1));
        if (page != current) {
            current = page;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * dotSize + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * dotSize + Math.max(0, count - 1) * gap;
        float x = (getWidth() - total) / 2f + dotSize / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF424242 : 0xFFBDBDBD);
            canvas.drawCircle(x, y, dotSize / 2f, paint);
            x += dotSize + gap;
        }
    }
}
