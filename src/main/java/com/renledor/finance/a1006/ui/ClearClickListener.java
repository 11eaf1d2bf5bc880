/*
 * Tapping clear only opens the confirmation; nothing is removed until that dialog is confirmed.
 */
package com.renledor.finance.a1006.ui;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final MessageBoxA activity;

    ClearClickListener(MessageBoxA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showClearConfirm();
    }
}
