package com.renledor.finance.trading.tactivitys;

import com.renledor.finance.a0000.ui.BaseActivity;

/** A plain screen; its title is its label in the manifest. */
public class RankingA extends BaseActivity {
}
