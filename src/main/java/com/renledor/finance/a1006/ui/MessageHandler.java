/*
 * Built with the no-argument constructor, it binds to the creating thread's looper and overrides
 * nothing.
 */
package com.renledor.finance.a1006.ui;

import android.os.Handler;

/** The message box's handler on the main thread. */
class MessageHandler extends Handler {
    final MessageBoxA activity;

    MessageHandler(MessageBoxA activity) {
        this.activity = activity;
    }
}
