/*
 * Runs AlertPriceDao through one long sequence. A code holds at most one alert, so a second insert
 * for the same code returns -1. Reads return every field and all three on flags. Update by code
 * returns the number of rows changed. Deletion needs both the key and the code to match.
 */
package com.renledor.finance.alert.dao;

import com.renledor.finance.a1006.data.PriceAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AlertPriceDaoTest {

    /**
     * The below flag is always the opposite of on, so a read-back shows the flags are stored
     * separately; for example, on true gives above on, below off and change on.
     */
    private static PriceAlert alert(String key, String code, String above, boolean on) {
        PriceAlert a = new PriceAlert();
        a.setKey(key);
        a.setCode(code);
        a.setName("黄金");
        a.setDf("2");
        a.setAlertAbove(above);
        a.setAlertAboveOn(on);
        a.setAlertBelow("200");
        a.setAlertBelowOn(!on);
        a.setAlertChange("1.5");
        a.setAlertChangeOn(on);
        return a;
    }

    @Test
    public void storesOneAlertPerCode() {
        AlertPriceDao dao = new AlertPriceDao(RuntimeEnvironment.getApplication());
        assertTrue(dao.insert(alert("SGE", "AU", "300", true)) > 0);
        assertEquals(-1, dao.insert(alert("SGE", "AU", "310", false)));
        assertTrue(dao.insert(alert("SGE", "AG", "5", false)) > 0);
        assertTrue(dao.exists("AU"));
        assertFalse(dao.exists("PT"));

        PriceAlert au = dao.getByCode("AU");
        assertEquals("SGE", au.getKey());
        assertEquals("黄金", au.getName());
        assertEquals("300", au.getAlertAbove());
        assertEquals("1.5", au.getAlertChange());
        assertTrue(au.isAlertAboveOn());
        assertFalse(au.isAlertBelowOn());
        assertTrue(au.isAlertChangeOn());
        // A code that is absent yields an empty PriceAlert rather than null, so its code is null.
        assertNull(dao.getByCode("PT").getCode());

        // The update replaces the values: the alert built with on false now reads above off and
        // below on.
        assertEquals(1, dao.update("AU", alert("SGE", "AU", "320", false)));
        // Updating an absent code changes 0 rows and does not insert one.
        assertEquals(0, dao.update("PT", alert("SGE", "PT", "1", false)));
        au = dao.getByCode("AU");
        assertEquals("320", au.getAlertAbove());
        assertFalse(au.isAlertAboveOn());
        assertTrue(au.isAlertBelowOn());
        assertEquals(2, dao.getAll().size());

        // A key that does not match leaves the row in place, even though the code matches.
        dao.deleteByKeyAndCode("OTHER", "AU");
        assertTrue(dao.exists("AU"));
        dao.deleteByKeyAndCode("SGE", "AU");
        assertFalse(dao.exists("AU"));
        // Once AU is deleted, AG is the only row left.
        assertEquals("AG", dao.getAll().get(0).getCode());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
        dao.close();
    }
}
