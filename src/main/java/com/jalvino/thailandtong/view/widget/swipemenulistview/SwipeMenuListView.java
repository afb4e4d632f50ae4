/*
 * Extends ListView so each row is a MenuLayout holding the adapter's view plus a strip of buttons
 * placed just outside its right or left edge. MenuAdapter wraps the caller's adapter and builds
 * each new row's menu through the SwipeMenuCreator. Touch handling runs in order:
 * onInterceptTouchEvent records the down point and the touched row and closes any other open row.
 * Once a move passes the slop and is more horizontal than vertical, the list claims the gesture,
 * onTouchEvent scrolls the row with the finger, and on release the row settles open or shut.
 * openRow remembers the open row between gestures.
 */
package com.jalvino.thailandtong.view.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows can be swiped sideways to reveal menu buttons built by a SwipeMenuCreator.
 * A row opens when dragged past half the menu width; tapping a button calls the
 * OnMenuItemClickListener and closes the row unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {
    /**
     * Sign of the open scroll offset: with LEFT the menu sits to the right and opens at
     * +menuWidth, with RIGHT it sits to the left and opens at -menuWidth.
     */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Read at each layout and drag, so a change reaches an existing row at its next layout.
     */
    private int direction = DIRECTION_LEFT;
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * The touched row's scroll offset at the down event, so a drag that starts on an open row
     * continues from its open position.
     */
    private int startScroll;
    private MenuLayout touchedRow;
    /**
     * The row left open by the last settle; it is closed when a down event lands on another row or
     * on no row.
     */
    private MenuLayout openRow;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wrapped so every row the list shows is a MenuLayout; the touch code recognises rows only
        // by that type.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            touchedRow = child instanceof MenuLayout ? (MenuLayout) child : null;
            // Keeps at most one row open: touching another row or empty space snaps the open one
            // shut.
            if (openRow != null && openRow != touchedRow) {
                openRow.smoothClose();
                openRow = null;
            }
            startScroll = touchedRow == null ? 0 : touchedRow.getScrollX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalDrag(ev)) {
            // Claiming the move sends the rest of the gesture to onTouchEvent and cancels it for
            // the row's children, so a button or content view does not also take it as a tap.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // With a touch slop of 8 px, a finger 10 px across and 4 px down counts; 6 px across, or
        // 10 across and 12 down, does not.
        return touchedRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (swiping || isHorizontalDrag(ev)) {
                    swiping = true;
                    // Offset follows the finger from the start offset: a row open at 200 dragged
                    // 50 px to the right asks for 150, and drag clamps the result.
                    touchedRow.drag(startScroll + (int) ((downX - ev.getX())));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    if (touchedRow.settle()) {
                        openRow = touchedRow;
                    }
                    // The list gets a cancel instead of the up, so it does not treat the swipe as
                    // a click on the row.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A row: the adapter's view with the menu buttons laid beside it, off screen until swiped. */
    private class MenuLayout extends ViewGroup {
        View contentView;
        ViewGroup menuView;
        SwipeMenu menu;
        int position;

        MenuLayout(View contentView, SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.menu = menu;
            menuView = new android.widget.LinearLayout(getContext());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItem(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = onMenuItemClickListener != null
                                && onMenuItemClickListener.onMenuItemClick(position, MenuLayout.this.menu, index);
                        if (!keepOpen) {
                            smoothClose();
                        }
                    }
                });
                menuView.addView(button, new android.widget.LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
            setContent(contentView);
        }

        void setContent(View view) {
            if (contentView == view) {
                return;
            }
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view);
        }

        int menuWidth() {
            // Set by a measure pass; before the row is measured it reads 0, so drags and settles
            // then leave the row shut.
            return menuView.getMeasuredWidth();
        }

        void drag(int scroll) {
            int max = menuWidth();
            if (direction == DIRECTION_LEFT) {
                // LEFT clamps the offset to 0..menuWidth and RIGHT to -menuWidth..0, so the
                // content never slides past the menu.
                scrollTo(Math.max(0, Math.min(max, scroll)), 0);
            } else {
                scrollTo(Math.min(0, Math.max(-max, scroll)), 0);
            }
        }

        /** Opens or closes depending on how far it was dragged; true when left open. */
        boolean settle() {
            // Opens past half: with a 200 px menu, an offset of 120 opens fully (200, or -200 for
            // RIGHT) and 90 snaps back to 0.
            boolean open = Math.abs(getScrollX()) > menuWidth() / 2;
            scrollTo(open ? direction * menuWidth() : 0, 0);
            return open;
        }

        void smoothClose() {
            // Jumps straight to offset 0, without animation.
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            int height = contentView.getMeasuredHeight();
            // The menu takes its buttons' summed widths and exactly the content's height, so the
            // buttons fill the row's height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            contentView.layout(0, 0, width, b - t);
            if (direction == DIRECTION_LEFT) {
                // The menu lies beyond the row's own bounds and comes into view only when the row
                // is scrolled.
                menuView.layout(width, 0, width + menuWidth(), b - t);
            } else {
                menuView.layout(-menuWidth(), 0, 0, b - t);
            }
        }
    }

    /** Wraps the caller's adapter so every row carries its swipe menu. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuLayout row;
            if (convertView instanceof MenuLayout) {
                row = (MenuLayout) convertView;
                // A recycled row keeps the menu built for it earlier; only its content is swapped
                // and its offset reset, so the creator runs only for new rows.
                row.setContent(adapter.getView(position, row.contentView, parent));
                row.smoothClose();
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                // Without a creator the row gets an empty menu and shows no button.
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuLayout(adapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }
    }
}
