/*
 * Lists every intent extra as a "key: value" line, sorted by key, under a title taken from the
 * "name" extra.
 */
package com.renledor.finance.a1006.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.renledor.finance.a0000.ui.BaseActivity;

import java.util.TreeSet;

/** The details of one price: each extra it is given, one a line. */
public class PriceFA extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("name"));
        StringBuilder text = new StringBuilder();
        // The TreeSet fixes the order: extras name "Gold" and code "XAU" show as "code: XAU" and
        // then "name: Gold".
        for (String key : new TreeSet<String>(extras.keySet())) {
            text.append(key).append(": ").append(extras.get(key)).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
