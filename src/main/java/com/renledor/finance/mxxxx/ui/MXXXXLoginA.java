// Stand-in for the sign-in service: one button that records the sign-in.
package com.renledor.finance.mxxxx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renledor.finance.a0000.ui.BaseActivity;
import com.renledor.finance.mxxxx.util.DeviceUtils;

/**
 * Shows one full-screen button. A tap stores the signed-in flag through DeviceUtils and closes the
 * screen, so the caller resumes with isLoggedIn returning true.
 */
public class MXXXXLoginA extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("登录");
        button.setOnClickListener(this);
        setContentView(button);
    }

    @Override
    public void onClick(View v) {
        // The flag is written with commit before finish, so the screen underneath already reads it
        // as set when it resumes.
        DeviceUtils.setLoggedIn(this);
        finish();
    }
}
