/*
 * Receives an advert's label and link whenever the advert changes.
 */
package com.renledor.finance.a0000.listener;

public interface AdvertListener {
    void onAdvertUpdate(String label, String link);
}
