/*
 * getActivityContext and getHostContext both go through getContext, so a subclass that overrides
 * getContext changes all three.
 */
package com.renledor.finance.a0000.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    public Context getContext() {
        return this;
    }

    public Context getActivityContext() {
        return getContext();
    }

    public Context getHostContext() {
        return getContext();
    }
}
