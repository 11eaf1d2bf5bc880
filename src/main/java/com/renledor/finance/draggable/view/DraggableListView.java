package com.renledor.finance.draggable.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.renledor.finance.R;
import com.renledor.finance.mxxxx.util.DeviceUtils;

/**
 * ListView whose rows can be reordered by dragging or pinned via a per-row button. A bitmap copy
 * of the touched row floats in its own window while the finger is down, and the result is reported
 * to the DropListener on release.
 */
public class DraggableListView extends ListView {

    private WindowManager.LayoutParams dragLayoutParams;
    private WindowManager windowManager;
    private ImageView dragView;
    private Bitmap dragBitmap;
    private DropListener dropListener;
    private int dragPosition; // Which item is being dragged
    private int hoverPosition; // Where the dragged item is hovering over
    private int rawOffsetY; // The difference between screen coordinates and list coordinates
    private int downOffsetY; // The touch offset within the dragged item
    private int upperBound; // The scroll threshold in pixels upper bound
    private int lowerBound; // The scroll threshold in pixels for the lower bound
    private int listHeight; // The hight of the list
    private Rect hitRect = new Rect();

    private int normalBackground = 0xffffffff;
    private int nightBackground = 0xff1b1c21;

    private int itemOffset = 56; // Half the item height; recalculated in onInterceptTouchEvent below.
    private int itemHeight = 112; // This is a default value, these get calculated in onInterceptTouchEvent below.

    private int scrollStepA = 224;
    private int scrollStepB = 336;

    /**
     * Scaled touch slop in pixels. It widens the initial auto-scroll bounds around the DOWN point
     * so a small jitter does not start scrolling.
     */
    private final int touchSlop;

    /**
     * Set on DOWN over the pin button and cleared on UP/CANCEL, where onDrop reports a move to
     * position 0 if the hover slot lies inside the adapter range.
     */
    public boolean pinning = false;// check pinned or not

    /**
     * Set on DOWN over the drag handle and cleared on UP/CANCEL, where onDrop reports the move
     * if the hover slot lies inside the adapter range.
     */
    public boolean sorting = false;//check sorted or not

    public DraggableListView(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Handle touch events so that the user can both drag and scroll using
     * the list.
     *
     * @param ev motion event
     * @return true if the event is handled
     * @see android.widget.ListView#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener or an active floating image, touches get plain ListView handling.
        if (dropListener == null || dragView == null) {
            return super.onTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN: {
                    int x = ((int) ev.getX());
                    int y = ((int) ev.getY());
                    // Only a handle drag moves the image and scrolls. During a pin drag the image
                    // stays put, but events are still consumed.
                    if (!(sorting && !pinning)) {
                        break;
                    }
                    //move dragging view.
                    moveDragView(x, y);
                    //where the dragged item is hovering over
                    int hover = getPositionForY(y);
                    // A negative hover means the point is below every row, so hover, bounds and
                    // auto-scroll are all left unchanged.
                    if (hover >= 0) {
                        if (ev.getAction() == MotionEvent.ACTION_DOWN || hover != hoverPosition) {
                            //reset the position where the dragged item is hovering over.
                            hoverPosition = hover;
                            updateItemVisibility();
                        }
                        adjustBounds(y);//upperbound, lowerbound
                        int scrollDelta = 0;//(px) scroll delta
                        // Faster scrolling nearer the edge. With listHeight 900 and lowerBound
                        // 600, y in 601..750 scrolls 4px per move and y above 750 scrolls 16px.
                        // With upperBound 300, y below 150 scrolls -16 and 150..299 scrolls -4.
                        if (y > lowerBound) {
                            scrollDelta = y > (listHeight + lowerBound) / 2 ? 16 : 4;
                        } else if (y < upperBound) {
                            scrollDelta = y < upperBound / 2 ? -16 : -4;//scroll up
                        }
                        if (scrollDelta != 0) {
                            // Scroll by re-anchoring the row at mid-height. If the middle falls on
                            // a divider, the probe moves 64px further down past it.
                            int pos = pointToPosition(0, listHeight / 2);
                            if (pos == INVALID_POSITION) {
                                pos = pointToPosition(0, listHeight / 2 + getDividerHeight() + 64);
                            }
                            View v = getChildAt(pos - getFirstVisiblePosition());
                            if (v != null) {
                                // Placing the anchor row scrollDelta pixels higher moves the
                                // content up, so a positive delta scrolls toward later items.
                                int offsetY = v.getTop() - scrollDelta;
                                setSelectionFromTop(pos, offsetY);
                            }
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    Rect r = hitRect;
                    dragView.getDrawingRect(r);
                    removeDragView();

                    // A drop is reported only when the hover slot lies inside the adapter range. A
                    // pin always reports the target 0.
                    if (dropListener != null && hoverPosition >= 0 && hoverPosition < getCount()) {
                        if (sorting) {
                            sorting = false;
                            dropListener.onDrop(dragPosition, hoverPosition);
                        }
                        if (pinning) {
                            pinning = false;
                            dropListener.onDrop(dragPosition, 0);
                        }
                    }
                    sorting = false;
                    pinning = false;

                    // Undoes the collapsed or invisible source row by resetting every child to
                    // itemHeight and VISIBLE.
                    layoutItems(false);
                    break;

                default:
                    break;
            }
            // While a floating image exists, every event is consumed here, and none reaches
            // ListView.
            return true;
        }
    }

    /**
     * If the delete button is pressed, the listener is told to remove the item.
     * If the pin button or the drag handle is pressed, saves the height of the
     * item being dragged and creates the drag image.
     * We also save several offsets used during the drag, such as offsets for
     * edges and how far from the edge the view was initially clicked:
     * <ul>
     * <li>{@link #itemHeight}</li>
     * <li>{@link #rawOffsetY}, {@link #downOffsetY}</li>
     * <li>{@link #upperBound}, {@link #lowerBound}</li>
     * <li>{@link #listHeight}</li>
     * </ul>
     *
     * @param ev motion event to intercept
     * @return false if one of the buttons was hit, else the result of the superclass
     * @see ListView#onInterceptTouchEvent(android.view.MotionEvent)
     */

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (dropListener != null) {
            View cell;
            int x, y;
            int pos;
            // Only DOWN is inspected. Delete, pin and drag handle are tested in that order, and
            // the first hit wins.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) ev.getX();
                    y = (int) ev.getY();

                    // Get and save drag position
                    pos = pointToPosition(x, y);
                    if (pos != ListView.INVALID_POSITION) {
                        // Get and save dragged cell
                        cell = getChildAt(pos - getFirstVisiblePosition());
                        // This height is later applied to every row by layoutItems and
                        // updateItemVisibility.
                        itemHeight = cell.getHeight();
                        itemOffset = cell.getHeight() / 2;

                        // Record the y offset of the DOWN event within the view. Used for vertical centering of dragged view
                        downOffsetY = y - cell.getTop();

                        // Record the y offset between the DOWN event and the raw coordinates. Used for sliding animation
                        rawOffsetY = ((int) ev.getRawY()) - y;

                        //----------------------------------------------------------------------------
                        // DELETE BUTTON
                        //----------------------------------------------------------------------------
                        View delete = cell.findViewById(R.id.item_delete);
                        Rect r = hitRect;
                        r.left = delete.getLeft();
                        r.right = delete.getRight();
                        r.top = delete.getTop();
                        r.bottom = delete.getBottom();
                        // Only the x range is compared. Top and bottom are filled in but not
                        // tested.
                        if (r.left < x && x < r.right) {
                            dropListener.remove(pos);
                            // No floating image is created, so the later UP goes to ListView as a
                            // normal click.
                            return false;   // continue processing the click event as normal
                        }

                        //----------------------------------------------------------------------------
                        // PIN BUTTON
                        //----------------------------------------------------------------------------
                        View pin = cell.findViewById(R.id.item_pin);
                        r = hitRect;
                        r.left = pin.getLeft();
                        r.right = pin.getRight();
                        r.top = pin.getTop();
                        r.bottom = pin.getBottom();
                        if (r.left < x && x < r.right) {
                            dropListener.startDrag(pos);
                            cell.setDrawingCacheEnabled(true);
                            // Create a copy of the drawing cache so that it does not get recycled
                            // by the framework when the list tries to clean up memory
                            cell.buildDrawingCache(true);
                            pinning = true; // set to pin
                            // createBitmap copies the cache, so disabling the cache below does not
                            // affect the image. removeDragView recycles this copy.
                            createDragView(Bitmap.createBitmap(cell.getDrawingCache()), y);
                            hoverPosition = pos;
                            // The hover slot starts at the source row, so a release without
                            // movement reports from == to.
                            dragPosition = hoverPosition;
                            listHeight = getHeight();
                            cell.setDrawingCacheEnabled(false);
                            return false;   // continue processing the click event as normal
                        }


                        //----------------------------------------------------------------------------
                        // DRAG HANDLE
                        //----------------------------------------------------------------------------
                        View dragHandle = cell.findViewById(R.id.item_chart);
                        r = hitRect;
                        r.left = dragHandle.getLeft();
                        r.right = dragHandle.getRight();
                        r.top = dragHandle.getTop();
                        r.bottom = dragHandle.getBottom();
                        if (r.left < x && x < r.right) {
                            cell.setDrawingCacheEnabled(true);
                            // Create a copy of the drawing cache so that it does not get recycled
                            // by the framework when the list tries to clean up memory
                            cell.buildDrawingCache(true);
                            sorting = true; // set to sort
                            createDragView(Bitmap.createBitmap(cell.getDrawingCache()), y);
                            hoverPosition = pos;
                            dragPosition = hoverPosition;
                            listHeight = getHeight();
                            // Example: listHeight 900, y 100 and slop 24 give upperBound 76 and
                            // lowerBound max(124, 600) = 600. A DOWN in the top third therefore
                            // does not scroll at once.
                            upperBound = Math.min(y - touchSlop, listHeight / 3);
                            lowerBound = Math.max(y + touchSlop, listHeight * 2 / 3);
                            cell.setDrawingCacheEnabled(false);
                            return false;   //continue processing the click event as normal
                        }

                        // No button was hit, so onTouchEvent falls back to normal ListView
                        // handling.
                        dragView = null;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Create the view that is getting dragged and move it to the dragged view
     * location.
     *
     * @param bitmap the bitmap being dragged.
     * @param y      initial y location of bitmap.
     */
    private void createDragView(Bitmap bitmap, int y) {
        // Make sure we are starting fresh
        removeDragView();

        // Setup layout parameters
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP;
        dragLayoutParams.x = 0;
        // Row top in list coordinates shifted to screen coordinates. Example: y 250, downOffsetY
        // 50 and rawOffsetY 150 give 350.
        dragLayoutParams.y = y - downOffsetY + rawOffsetY;
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCHABLE lets touches reach the list underneath. LAYOUT_IN_SCREEN makes y count
        // from the screen top, matching the raw offset.
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.windowAnimations = 0;

        // Setup the image view
        ImageView v = new ImageView(getContext());
        if (DeviceUtils.isNightMode(getContext())) {
            v.setBackgroundColor(nightBackground);
        } else {
            v.setBackgroundColor(normalBackground);
        }
        v.setImageBitmap(bitmap);
        // Kept so removeDragView can recycle the copy.
        dragBitmap = bitmap;

        // Create the dragged view
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(v, dragLayoutParams);
        dragView = v;
    }

    /**
     * Removes the drag view from the window manager.
     */
    private void removeDragView() {
        if (dragView != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(dragView);
            // The drawable is detached before the bitmap is recycled below. The method can be
            // called repeatedly because both fields end up null.
            dragView.setImageDrawable(null);
            dragView = null;
        }
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
    }

    /**
     * Move the drag view.
     *
     * @param x x coordinate.
     * @param y y coordinate.
     */
    private void moveDragView(int x, int y) {
        dragLayoutParams.alpha = 1.0f;
        // Same formula as createDragView. x is ignored, so the image only moves vertically.
        dragLayoutParams.y = y - downOffsetY + rawOffsetY;
        windowManager.updateViewLayout(dragView, dragLayoutParams);
    }

    /**
     * Gets the position that the y coordinate is hovering over. If the
     * position is not over an item, it is determined whether or not the
     * y coordinate is above or below the list.
     *
     * @param y y coordinate.
     * @return the position that y is hovering over.
     */
    private int getPositionForY(int y) {
        // The point half a row above the image's top edge. Example: y 300, downOffsetY 50 and
        // itemOffset 56 give 194.
        int adjustedY = y - downOffsetY - itemOffset;
        int pos = findItemAt(0, adjustedY);
        if (pos >= 0) {
            // Rows at or before the source give the slot after them. Above every row the result is
            // 0, and below every row it is -1.
            if (pos <= dragPosition) {
                pos++;
            }
        } else if (adjustedY < 0) {
            pos = 0;
        }
        return pos;
    }

    /**
     * Adjust the upper and lower bounds of the list given the current y
     * coordinate.
     *
     * @param y current y coordinate.
     */
    private void adjustBounds(int y) {
        // Once the finger passes a third of the height, the slop-based start bounds are replaced
        // by the fixed thirds. Example: listHeight 900 gives 300 and 600.
        if (y >= listHeight / 3) {
            upperBound = listHeight / 3;
        }
        if (y <= listHeight * 2 / 3) {
            lowerBound = listHeight * 2 / 3;
        }
    }

    /**
     * Restores size and visibility for all list items
     */
    private void layoutItems(boolean adjustScroll) {
        // Runs until no child exists, even after layoutChildren. Every child gets itemHeight and
        // becomes visible.
        for (int i = 0; ; ++i) {
            View v = getChildAt(i);
            if (v == null) {
                if (adjustScroll) {
                    int position = getFirstVisiblePosition();
                    int y = getChildAt(0).getTop();
                    setAdapter(getAdapter());
                    setSelectionFromTop(position, y);
                }
                // Force children to be recreated where needed
                layoutChildren();
                v = getChildAt(i);
                if (v == null) {
                    break;
                }
            }
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = itemHeight;
            v.setLayoutParams(params);
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes sure that the item that is being dragged is not visible. If the item is currently being
     * hovered over, a blank space is shown. For all other items the visibility is
     * set to be visible.
     */
    private void updateItemVisibility() {
        int start = hoverPosition - getFirstVisiblePosition();
        if (hoverPosition > dragPosition) {
            start++;
        }

        // The source row is hidden while hovering over its own slot, leaving a gap. Elsewhere it
        // shrinks to 1px.
        View first = getChildAt(dragPosition - getFirstVisiblePosition());
        for (int i = 0; ; ++i) {
            int visibility = View.VISIBLE;
            int itemHeight = this.itemHeight;
            View view = getChildAt(i);
            if (view == null) {
                break;
            } else if (view.equals(first)) {
                if (hoverPosition == dragPosition) {
                    visibility = View.INVISIBLE;
                } else {
                    itemHeight = 1;
                }
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = itemHeight;
            view.setLayoutParams(params);
            view.setVisibility(visibility);
        }
    }

    /**
     * Find an item in the listview that is at coordinates x, y.
     *
     * @param x x coordinate.
     * @param y y coordinate.
     * @return the position in the listview.
     */
    private int findItemAt(final int x, final int y) {
        Rect frame = hitRect;
        final int count = getChildCount();
        // Returns the adapter position, not the child index, or -1 when no child contains the
        // point.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            child.getHitRect(frame);
            if (frame.contains(x, y)) {
                return i + getFirstVisiblePosition();
            }
        }
        return -1;
    }

    public void setDropListener(final DropListener dropListener) {
        this.dropListener = dropListener;
    }
}
