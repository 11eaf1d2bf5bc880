/*
 * Checks, under Robolectric, the first strip of price rows on the home screen and
 * PriceFragment.updatePrices on its own. Two tests open the home screen through TestServer, wait
 * for the first strip page to get its prices, and then read its texts, its colors and the intents
 * that row taps start. The other two tests pass Gson-parsed Price lists straight to a new
 * PriceFragment and read back the fields it rewrote. openStrip must run before text, color or any
 * use of page and home, since it is what sets both.
 */
package com.renledor.finance.price.summary;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renledor.finance.R;
import com.renledor.finance.TestServer;
import com.renledor.finance.a1006.ui.PriceFA;
import com.renledor.finance.home.ui.Tab_Home2015A;
import com.renledor.finance.m1010.data.Price;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PriceFragmentTest {
    @Rule
    public final TestServer server = new TestServer();
    private Tab_Home2015A home;
    private View page;

    /**
     * Polls on each idle for a PriceFragment whose position argument is 0 and whose prices list is
     * non-null, and keeps that fragment's view. page stays null until such a fragment exists and
     * has loaded, so the wait ends only then.
     */
    private void openStrip() {
        home = TestServer.openHome();
        TestServer.idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof PriceFragment && f.getArguments().getInt("position") == 0
                        && ((PriceFragment) f).prices != null) {
                    page = f.getView();
                }
            }
            return page != null;
        });
    }

    /**
     * Both helpers cast to TextView, so an id missing from page gives a NullPointerException and a
     * view that is not a TextView gives a ClassCastException.
     */
    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) page.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void firstStripPageShowsItsThreePrices() {
        openStrip();
        // Each row is joined as name, last, change and rate, separated by spaces, so a failure
        // message shows every field of that row at once.
        assertEquals("白银 4125 17 0.41%", text(R.id.tv_name_1) + " " + text(R.id.tv_last_1) + " "
                + text(R.id.tv_change_1) + " " + text(R.id.tv_rate_1));
        assertEquals("原油 452.3 -3.7 -0.82%", text(R.id.tv_name_2) + " " + text(R.id.tv_last_2) + " "
                + text(R.id.tv_change_2) + " " + text(R.id.tv_rate_2));
        assertEquals("铜 48250 0 0.00%", text(R.id.tv_name_3) + " " + text(R.id.tv_last_3) + " "
                + text(R.id.tv_change_3) + " " + text(R.id.tv_rate_3));
        // Rising values are checked against theme_red and falling ones against theme_green. Row 3,
        // whose change is 0, has its shadow view checked against the falling color.
        int up = home.getResources().getColor(R.color.theme_red);
        int down = home.getResources().getColor(R.color.theme_green);
        assertEquals(up, color(R.id.tv_last_1));
        assertEquals(up, color(R.id.tv_rate_1));
        assertEquals(down, color(R.id.tv_change_2));
        assertEquals(down, color(R.id.tv_last_shadow_3));
    }

    @Test
    public void rowTapOpensPriceDetail() {
        openStrip();
        int[] rows = {R.id.rl_price_1, R.id.rl_price_2, R.id.rl_price_3};
        String[] codes = {"CJAG2", "CJOIL1", "CJCU1"};
        Intent intent = null;
        // getNextStartedActivity takes each intent off the queue, so every click is matched with
        // the intent it started. After the loop, intent holds the one from the third row, code
        // CJCU1, and the extra checks below apply to it.
        for (int i = 0; i < 3; i++) {
            page.findViewById(rows[i]).performClick();
            intent = shadowOf(home).getNextStartedActivity();
            assertEquals(PriceFA.class.getName(), intent.getComponent().getClassName());
            assertEquals(codes[i], intent.getStringExtra("code"));
        }
        assertEquals("CJMEX", intent.getStringExtra("ex"));
        assertEquals("CJMEX", intent.getStringExtra("selected"));
        assertEquals("0", intent.getStringExtra("decimal"));
        assertEquals("48210", intent.getStringExtra("open"));
        // The detail activity is built from that same intent, which checks that its extras reach
        // the activity's title and text.
        PriceFA detail = Robolectric.buildActivity(PriceFA.class, intent).setup().get();
        assertEquals("铜", detail.getTitle().toString());
        String shown = ((TextView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString();
        // Each line is matched together with its trailing newline, so a value cannot pass as the
        // prefix of a longer one, such as last: 48250 inside last: 482501.
        for (String line : new String[]{"ex_name: 长江联合", "last: 48250", "updown: 0", "updownrate: 0.00",
                "time: 2026-12-16 09:30:00", "p_end: 04:00"}) {
            assertTrue(line, shown.contains(line + "\n"));
        }
    }

    @Test
    public void updatePricesFormatsByDecimalsAndRatesOnTheFormattedChange() {
        // With decimal 0, last 150.4 shows as 150 and change 2.6 as 3. The expected rate 1.99 is 3
        // divided by 150.4, not 2.6 divided by 150.4 (1.73) or 3 divided by 150 (2.00). With
        // decimal 4, the values are padded to 2.5000 and -0.0500, and -0.05 over 2.5 gives -2.00.
        ArrayList<Price> prices = parse("[{code:'GDAG',decimal:0,last:'150.4',upDown:'2.6'},"
                + "{code:'TSC',decimal:4,last:'2.5',upDown:'-0.05'}]");
        new PriceFragment().updatePrices(prices);
        assertEquals("150 3 1.99", prices.get(0).getLast() + " " + prices.get(0).getUpDown() + " "
                + prices.get(0).getUpDownRate());
        assertEquals("2.5000 -0.0500 -2.00", prices.get(1).getLast() + " " + prices.get(1).getUpDown() + " "
                + prices.get(1).getUpDownRate());
    }

    @Test
    public void updatePricesNamesTheExchangeFromTheCode() {
        // The replace adds last and upDown to every object, since each one ends with a brace, so
        // all five have numbers for updatePrices. The fifth object already carries exName and
        // exCode, and its expected pair shows that these are kept.
        ArrayList<Price> prices = parse(("[{code:'CJOIL1'},{code:'TPA20'},{code:'GDPD'},{code:'PT9995'},"
                + "{code:'XAU',exName:'伦敦',exCode:'LBMA'}]").replace("}", ",last:'1',upDown:'0'}"));
        new PriceFragment().updatePrices(prices);
        String[] expected = {"长江联合|CJMEX", "天矿所|TMRE", "广贵所|PMEC", "上海黄金|SGE", "伦敦|LBMA"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], prices.get(i).getExName() + "|" + prices.get(i).getExCode());
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type, so Gson builds Price objects and
     * not maps. Gson reads this single-quoted JSON with bare keys because fromJson parses
     * leniently.
     */
    private static ArrayList<Price> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<Price>>() { }.getType());
    }
}
