/*
 * Builds a scrolling text view, tells the host activity that loading has begun, and queues a
 * request for the article named by the "oid" argument. The answer is parsed as a JSON object and
 * shown as title, time, a blank line and the body. A parse error or a network error shows the
 * failure text instead. Both paths end in showReady, so each onContentLoading is matched by one
 * onContentReady. The host activity must implement PageEventListener, or the casts fail.
 */
package com.renledor.finance.m1010.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.renledor.finance.a0000.b.PageEventListener;
import com.renledor.finance.a0000.util.ApiUtils;
import com.renledor.finance.a1005.model.TextRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** One article ("oid"): its title, time and text. */
public class NewsDetailFragment extends Fragment implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Created in onCreateView before the request is queued, so both response callbacks always find
     * it set.
     */
    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(getActivity());
        textView.setPadding(24, 24, 24, 24);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(textView);
        ((PageEventListener) getActivity()).onContentLoading();
        // Each view creation makes its own request queue; this fragment is both the success and
        // the error listener.
        Volley.newRequestQueue(getActivity()).add(
                new TextRequest(ApiUtils.buildNewsUrl(getArguments().getString("oid")), this, this));
        return scrollView;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject article = new JSONObject(response);
            textView.setText(article.getString("title") + "\n" + article.getString("time") + "\n\n"
                    + article.getString("content"));
        } catch (JSONException e) {
            // getString throws when a key is missing, so an answer that lacks title, time or
            // content also ends here, not only malformed JSON.
            textView.setText("加载失败");
        }
        showReady();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        textView.setText("加载失败");
        showReady();
    }

    /**
     * Once the fragment is detached, getActivity returns null; a late answer then only sets the
     * text and skips the notice.
     */
    private void showReady() {
        if (getActivity() != null) {
            ((PageEventListener) getActivity()).onContentReady();
        }
    }
}
