package com.renledor.finance.m1005.ui;

import com.renledor.finance.a0000.ui.BaseActivity;

/** A plain screen; its title is its label in the manifest. */
public class FreshNewsFA extends BaseActivity {
}
