// Stand-in: Volley's Response.Listener under its short name.
package com.a.a;

public interface u<T> {
    void a(T response);
}
