package com.renledor.finance.m2002.ui;

import com.renledor.finance.a0000.ui.BaseActivity;

/** A plain screen; its title is its label in the manifest. */
public class M2002LogoView extends BaseActivity {
}
