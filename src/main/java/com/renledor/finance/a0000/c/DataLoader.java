/*
 * Turns JSON text into QuoteList or Config objects, both through the generic parse with one shared
 * Gson instance.
 */
package com.renledor.finance.a0000.c;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renledor.finance.a1005.model.MarketInfo;
import com.renledor.finance.a1005.model.QuoteList;

/** Reads the API's JSON answers; null stands for a missing or unreadable answer. */
public class DataLoader {
    private final Gson gson = new Gson();

    public static class Config {
        public MarketInfo info;
    }

    public QuoteList parseQuotes(Context context, String json) {
        return parse(json, QuoteList.class);
    }

    public Config parseConfig(String json) {
        return parse(json, Config.class);
    }

    private <T> T parse(String json, Class<T> type) {
        try {
            // Malformed JSON throws a JsonParseException subtype, which becomes null here, so
            // callers check for null before using the result.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
