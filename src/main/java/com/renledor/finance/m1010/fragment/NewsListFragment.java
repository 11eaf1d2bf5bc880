/*
 * Loads a JSON array of HomeItem for one column, lists their titles and opens the tapped item
 * through IntentHelper. buildUrl is the only hook subclasses override to pick the query.
 * onActivityCreated sends the request once the activity exists. The two callbacks then either fill
 * the list or show the failure text as the empty view, and each reports onContentReady to the
 * host. items keeps the parsed array, so a row position maps straight back to its item.
 */
package com.renledor.finance.m1010.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.renledor.finance.a0000.b.PageEventListener;
import com.renledor.finance.a0000.util.ApiUtils;
import com.renledor.finance.a0000.util.IntentHelper;
import com.renledor.finance.a1005.model.HomeItem;
import com.renledor.finance.a1005.model.TextRequest;

/** The news of one column ("cid"); a row opens its article. */
public class NewsListFragment extends ListFragment implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Indexed in step with the adapter: row i shows items[i].title, which lets onListItemClick use
     * the position directly. Null until the first successful answer.
     */
    private HomeItem[] items;

    /**
     * Package-private so NewsFragment can override it; this default reads the "cid" argument.
     */
    String buildUrl() {
        return ApiUtils.buildNewsListUrl("cid", getArguments().getString("cid"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((PageEventListener) getActivity()).onContentLoading();
        Volley.newRequestQueue(getActivity()).add(new TextRequest(buildUrl(), this, this));
    }

    @Override
    public void onResponse(String response) {
        // The answer can arrive after the fragment has left its activity; returning early avoids
        // building an adapter on a null context.
        if (getActivity() == null) {
            return;
        }
        items = new Gson().fromJson(response, HomeItem[].class);
        String[] titles = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            titles[i] = items[i].title;
        }
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
        ((PageEventListener) getActivity()).onContentReady();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() == null) {
            return;
        }
        // No adapter is ever set on failure, so setListShown(true) replaces the progress indicator
        // with the empty view that carries this text.
        setEmptyText("加载失败");
        setListShown(true);
        ((PageEventListener) getActivity()).onContentReady();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        HomeItem item = items[position];
        IntentHelper.openItem(getActivity(), item.type, item.title, item.time, item.summary, item.id);
    }
}
