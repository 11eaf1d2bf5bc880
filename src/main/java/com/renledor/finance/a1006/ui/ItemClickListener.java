/*
 * Any reported tap, whatever its position or id, goes to the activity's refresh.
 */
package com.renledor.finance.a1006.ui;

import android.view.View;
import android.widget.AdapterView;

/** The expandable list reports only its footer here: a tap loads the alerts again. */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final MessageBoxA activity;

    ItemClickListener(MessageBoxA activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onRefresh();
    }
}
