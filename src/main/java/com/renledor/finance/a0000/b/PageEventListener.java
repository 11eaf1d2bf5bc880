/*
 * Two no-argument callbacks that a page fires while its content loads and shows.
 */
package com.renledor.finance.a0000.b;

/** Told by a news fragment when its load starts and when its content is shown. */
public interface PageEventListener {
    void onContentReady();

    void onContentLoading();
}
