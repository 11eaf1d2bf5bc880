/*
 * Backs the clear dialog's cancel button: it only dismisses the dialog and leaves every alert in
 * place.
 */
package com.renledor.finance.a1006.ui;

import android.content.DialogInterface;

class CancelClearListener implements DialogInterface.OnClickListener {
    final MessageBoxA activity;

    CancelClearListener(MessageBoxA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
