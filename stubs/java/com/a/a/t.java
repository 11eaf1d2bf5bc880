// Stand-in: Volley's Response.ErrorListener under its short name.
package com.a.a;

public interface t {
    void a(z error);
}
