/*
 * Checks for a connected network and performs a blocking HTTP GET that returns the whole response
 * body as text.
 */
package com.renledor.finance.a0000.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, so the check reports false instead of failing.
        return info != null && info.isConnected();
    }

    /** The body of a GET on url, or null when the request fails. */
    public String fetch(String url) {
        // Blocks on network I/O, so it must run off the main thread.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200, even another 2xx code, returns null before the body
                // is read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the body in 4096-byte chunks until read returns -1 at the end of the
                // stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever charset the server declares.
                return out.toString("UTF-8");
            } finally {
                // Runs on every exit, including the early null return.
                connection.disconnect();
            }
        } catch (IOException e) {
            // A malformed URL or a failed connection or read also gives null, so callers cannot
            // tell these failures apart.
            return null;
        }
    }
}
