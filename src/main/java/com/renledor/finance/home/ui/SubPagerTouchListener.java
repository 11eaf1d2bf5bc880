/*
 * Inherits the pager touch behaviour unchanged, for use on a second pager.
 */
package com.renledor.finance.home.ui;

/** While a finger is on the function pager, pull to refresh is off. */
class SubPagerTouchListener extends PagerTouchListener {

	SubPagerTouchListener(final HomeListAdapter adapter) {
		super(adapter);
	}
}
