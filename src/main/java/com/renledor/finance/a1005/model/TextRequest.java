package com.renledor.finance.a1005.model;

import com.a.a.m;
import com.a.a.o;
import com.a.a.s;
import com.a.a.t;
import com.a.a.u;
import com.a.a.a.f;

import java.io.UnsupportedEncodingException;

public class TextRequest extends o {
    @Override
    protected void a(Object text) {
        this.deliverText((String) text);
    }

    private final u<String> listener;

    public TextRequest(int method, String url, u<String> listener,
                       t errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public TextRequest(String url, u<String> listener,
                       t errorListener) {
        this(0, url, listener, errorListener);
    }

    protected void deliverText(String response) {
        listener.a(response);
    }


    @Override
    protected s<String> a(m response) {
        String parsed;
        try {
            parsed = new String(response.b, f.a(response.c));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.b);
        }
        return s.a(parsed, f.a(response));
    }
}
