package com.renledor.finance.a1024.ui;

import com.renledor.finance.a0000.ui.BaseActivity;

/** A plain screen; its title is its label in the manifest. */
public class A1024MarketNewspaperFA extends BaseActivity {
}
