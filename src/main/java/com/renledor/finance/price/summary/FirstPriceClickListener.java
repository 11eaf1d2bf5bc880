/*
 * Click handler for the first price row: it opens the PriceFA activity and packs every field of
 * the fragment's first loaded price into the intent as extras.
 */
package com.renledor.finance.price.summary;

import android.content.Intent;
import android.view.View;

import com.renledor.finance.a1006.ui.PriceFA;

class FirstPriceClickListener implements View.OnClickListener {
    final PriceFragment fragment;

    FirstPriceClickListener(PriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads fragment.prices at tap time, so the extras reflect the latest list. PriceFragment
        // attaches this listener only after prices have loaded, so index 0 is populated.
        Intent i = new Intent(fragment.getActivity(), PriceFA.class);
        i.putExtra("code", fragment.prices.get(0).getCode());
        i.putExtra("name", fragment.prices.get(0).getName());
        i.putExtra("ex_name", fragment.prices.get(0).getExName());
        // The exchange code goes into both "selected" and "ex".
        i.putExtra("selected", fragment.prices.get(0).getExCode());
        i.putExtra("ex", fragment.prices.get(0).getExCode());
        // The decimal count is sent as a String by concatenating it with an empty string.
        i.putExtra("decimal", fragment.prices.get(0).getDecimal() + "");
        i.putExtra("last", fragment.prices.get(0).getLast());
        i.putExtra("open", fragment.prices.get(0).getOpen());
        i.putExtra("high", fragment.prices.get(0).getHigh());
        i.putExtra("low", fragment.prices.get(0).getLow());
        i.putExtra("lastclose", fragment.prices.get(0).getLastClose());
        i.putExtra("updown", fragment.prices.get(0).getUpDown());
        i.putExtra("updownrate", fragment.prices.get(0).getUpDownRate());
        i.putExtra("time", fragment.prices.get(0).getQuoteTime());
        i.putExtra("p_start", fragment.prices.get(0).getStart());
        i.putExtra("p_middle", fragment.prices.get(0).getMiddle());
        i.putExtra("p_end", fragment.prices.get(0).getEnd());
        i.putExtra("p_draw", fragment.prices.get(0).getDraw());
        fragment.startActivity(i);
    }
}
