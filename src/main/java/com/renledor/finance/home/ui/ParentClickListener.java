/*
 * Handles clicks on the banner row's date text by calling the static MainA.handleDateClick,
 * whichever view was clicked.
 */
package com.renledor.finance.home.ui;

import android.view.View;

import com.renledor.finance.a0000.ui.MainA;

class ParentClickListener implements View.OnClickListener {

	final HomeListAdapter adapter;

	ParentClickListener ( final HomeListAdapter adapter ) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		MainA.handleDateClick();
	}

}
