package com.renledor.finance.m1010.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.a.a.t;
import com.a.a.u;
import com.a.a.z;
import com.renledor.finance.a0000.b.PageEventListener;
import com.renledor.finance.a0000.util.ApiUtils;
import com.renledor.finance.a1005.model.TextRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** One article ("oid"): its title, time and text. */
public class NewsDetailFragment extends Fragment implements u<String>, t {
    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(getActivity());
        textView.setPadding(24, 24, 24, 24);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(textView);
        ((PageEventListener) getActivity()).onContentLoading();
        com.a.a.a.p.a(getActivity()).a(
                new TextRequest(ApiUtils.buildNewsUrl(getArguments().getString("oid")), this, this));
        return scrollView;
    }

    @Override
    public void a(String response) {
        try {
            JSONObject article = new JSONObject(response);
            textView.setText(article.getString("title") + "\n" + article.getString("time") + "\n\n"
                    + article.getString("content"));
        } catch (JSONException e) {
            textView.setText("加载失败");
        }
        showReady();
    }

    @Override
    public void a(z error) {
        textView.setText("加载失败");
        showReady();
    }

    private void showReady() {
        if (getActivity() != null) {
            ((PageEventListener) getActivity()).onContentReady();
        }
    }
}
