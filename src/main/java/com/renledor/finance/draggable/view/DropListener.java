/*
 * Callback contract a draggable list uses to report removals, drags and drops.
 */
package com.renledor.finance.draggable.view;

public interface DropListener {

    public void remove(int position);

    public void onDrop(final int from, final int to);

    public void startDrag(int position);

}
