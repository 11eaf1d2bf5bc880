package com.renledor.finance.m2001.ui;

import com.renledor.finance.a0000.ui.BaseActivity;

/** A plain screen; its title is its label in the manifest. */
public class M2001KGameTop10 extends BaseActivity {
}
