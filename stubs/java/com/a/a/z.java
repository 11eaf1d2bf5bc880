// Stand-in: Volley's VolleyError under its short name.
package com.a.a;

import com.android.volley.VolleyError;

public class z extends VolleyError {
    public z(Throwable cause) {
        super(cause);
    }
}
