/*
 * Keeps all of NewsListFragment's loading, display and row taps, and changes only the query: the
 * list is asked for by "excode" instead of "cid".
 */
package com.renledor.finance.m1010.fragment;

import com.renledor.finance.a0000.util.ApiUtils;

/** The same list as NewsListFragment, on one exchange's news ("excode"). */
public class NewsFragment extends NewsListFragment {

    @Override
    String buildUrl() {
        return ApiUtils.buildNewsListUrl("excode", getArguments().getString("excode"));
    }
}
