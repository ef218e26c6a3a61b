// Stand-in for com.aitsuki.swipe.SwipeItemLayout (AItsuki's swipe menu layout, which no Maven registry serves).
// A FrameLayout whose last child is the content and whose other children are the menu behind it, laid out at
// the end side (layout_gravity="end"). Dragging the content sideways by more than half the menu's width opens
// the row; a tap on the content of an open row closes it.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeItemLayout extends FrameLayout {

    public interface SwipeListener {
        void onSwipeOpen(SwipeItemLayout swipeItemLayout);

        void onSwipeClose(SwipeItemLayout swipeItemLayout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean open;
    private boolean dragging;
    private boolean closeOnUp;
    private float downX;
    private float downY;
    private float startOffset;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            close();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open() {
        setOffset(-menuWidth());
        if (!open) {
            open = true;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeOpen(this);
            }
        }
    }

    public void close() {
        setOffset(0);
        if (open) {
            open = false;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(open ? -menuWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View content = content();
            closeOnUp = open && content != null
                    && ev.getX() >= content.getLeft() + content.getTranslationX()
                    && ev.getX() < content.getRight() + content.getTranslationX();
        }
        track(ev);
        return dragging || closeOnUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        track(ev);
        if (dragging && !wasDragging) {
            // The drag takes the gesture over, so a press already under way is not a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (dragging || wasDragging) {
            return true;
        }
        if (closeOnUp) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                close();
            }
            return true;
        }
        // A row that can swipe keeps the gesture even when nothing under the finger is clickable.
        return super.onTouchEvent(ev) || (swipeEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN);
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = content() == null ? 0 : content().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && swipeEnable && menuWidth() > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    closeOnUp = false;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    setOffset(Math.max(-menuWidth(), Math.min(0, startOffset + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View content = content();
                    if (content != null && -content.getTranslationX() > menuWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                break;
            default:
                break;
        }
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
        }
        return width;
    }

    // Moves the content and shows the menu only while some of it is uncovered.
    private void setOffset(float offset) {
        View content = content();
        if (content == null) {
            return;
        }
        content.setTranslationX(offset);
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(offset != 0 ? VISIBLE : INVISIBLE);
        }
    }
}
