/*
 * Shows the contact screen from layout joke_a and routes its button's clicks to
 * ContactClickListener. It closes itself when the action bar home arrow is tapped.
 */
package com.renledor.finance.home.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.a0000.ui.BaseActivity;

/**
 * 联系我们
 */
public class LianXiA extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joke_a);

        TextView button = (TextView) findViewById(R.id.button);
        button.setOnClickListener(new ContactClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home arrow finishes this activity rather than navigating up, so the user returns
            // to whichever screen started it; other items go to the base class.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
