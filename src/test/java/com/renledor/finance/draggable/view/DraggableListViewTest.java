/*
 * Builds a DraggableListView in a plain activity at 480 by 800. Each of its four rows is three 100
 * by 100 views in a line: chart at x 0 to 100, pin at 100 to 200, delete at 200 to 300. The tests
 * feed raw touch events and record every DropListener call as a string. The expected list
 * therefore checks both which calls arrive and their order.
 */
package com.renledor.finance.draggable.view;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.renledor.finance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DraggableListViewTest {
    /**
     * Filled by the listener in call order and compared as a whole, so an extra or missing call
     * fails the test.
     */
    private final List<String> calls = new ArrayList<>();
    private DraggableListView list;

    @Before
    public void setUp() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        list = new DraggableListView(a, null);
        list.setAdapter(new ArrayAdapter<String>(a, 0, Arrays.asList("a", "b", "c", "d")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(a);
                for (int id : new int[]{R.id.item_chart, R.id.item_pin, R.id.item_delete}) {
                    View v = new View(a);
                    v.setId(id);
                    row.addView(v, 100, 100);
                }
                return row;
            }
        });
        list.setDropListener(new DropListener() {
            public void remove(int position) { calls.add("remove " + position); }
            public void onDrop(int from, int to) { calls.add("drop " + from + " " + to); }
            public void startDrag(int position) { calls.add("start " + position); }
        });
        a.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        // Idling lets the list lay out its rows before any touch, so the coordinates hit real
        // child views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, int x, int y) {
        // Each event is delivered and then the looper is idled, so work posted during the gesture
        // runs before the next event.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void handleDragMovesTheRow() {
        // Worked example: down on row 0's chart view at y 50, moves through y 150 into y 250, then
        // up there. The result is a single drop from 0 to 2, with no startDrag call for a handle
        // drag.
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 50, 150);
        touch(MotionEvent.ACTION_MOVE, 50, 250);
        touch(MotionEvent.ACTION_UP, 50, 250);
        assertEquals(Arrays.asList("drop 0 2"), calls);
    }

    @Test
    public void pinMovesTheRowToTop() {
        // A tap on row 2's pin must call startDrag and then drop that row at position 0.
        tap(150, 250);
        assertEquals(Arrays.asList("start 2", "drop 2 0"), calls);
    }

    @Test
    public void deleteRemovesTheRowAndOtherTapsDoNothing() {
        // x 250 hits row 1's delete view. x 400 lies beyond all three views, so that tap must add
        // no call.
        tap(250, 150);
        tap(400, 50);
        assertEquals(Arrays.asList("remove 1"), calls);
    }
}
