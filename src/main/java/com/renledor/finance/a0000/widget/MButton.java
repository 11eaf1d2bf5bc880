/*
 * Adds nothing to Button, and only the XML constructor exists, so it can be inflated from a layout
 * but not built in code from a context alone.
 */
package com.renledor.finance.a0000.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MButton extends Button {

    public MButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
