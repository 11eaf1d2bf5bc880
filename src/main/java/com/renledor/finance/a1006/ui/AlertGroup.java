/*
 * Bundles one date label with its alerts for a single adapter group; both fields are set after
 * construction.
 */
package com.renledor.finance.a1006.ui;

import com.renledor.finance.a1006.data.AlertEntry;

import java.util.List;

/** The alerts of one date. */
class AlertGroup {
    final MessageBoxA activity;
    String date;
    List<AlertEntry> alerts;

    AlertGroup(MessageBoxA activity) {
        this.activity = activity;
    }
}
