/*
 * Holds the API address and credentials as constants.
 */
package com.renledor.finance.a1006.data;

import com.renledor.finance.a0000.util.RequestSigner;

/** Where the app's API is and how it signs in; each getter appends its argument. */
public class ApiConfig {
    private static final String ENDPOINT = "http://api.home-portal.example";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_SECRET";

    public static String getEndpoint(String path) {
        // NetworkClient passes "" to get the bare address, and ApiUtils passes paths with query
        // strings.
        return ENDPOINT + path;
    }

    public static String getAppKey(String suffix) {
        return APP_KEY + suffix;
    }

    public static String getAppSecret(String suffix) {
        return APP_SECRET + suffix;
    }

    public static String getToken(String suffix) {
        // The token is the 32-digit MD5 hex of the key followed by the secret, then the suffix; an
        // empty suffix gives the digest alone.
        return RequestSigner.sign(APP_KEY + APP_SECRET) + suffix;
    }
}
