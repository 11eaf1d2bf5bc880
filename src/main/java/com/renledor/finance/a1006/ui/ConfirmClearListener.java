/*
 * Backs the clear dialog's confirm button, the only path in this code that removes every alert,
 * through the activity.
 */
package com.renledor.finance.a1006.ui;

import android.content.DialogInterface;

class ConfirmClearListener implements DialogInterface.OnClickListener {
    final MessageBoxA activity;

    ConfirmClearListener(MessageBoxA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.removeAllAlerts();
    }
}
