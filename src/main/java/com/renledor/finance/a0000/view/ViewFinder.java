/*
 * Finds a child view and casts it to whatever type the caller assigns it to.
 */
package com.renledor.finance.a0000.view;

import android.view.View;

public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        // A mismatched type fails with ClassCastException at the caller's assignment, and a
        // missing id gives null.
        return (T) parent.findViewById(id);
    }
}
