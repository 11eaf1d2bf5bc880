/*
 * Shows one of two pager pages, the splash layout at position 0 or the ad layout at position 1,
 * and fills the ad title from shared preferences while the view is created. The hosting activity
 * must implement AdvertListener; onAttach captures it before onCreateView runs, so bindAd can
 * report the stored title and URL back to it.
 */
package com.renledor.finance.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.a0000.listener.AdvertListener;

public class AdFragment extends Fragment {
	private int[] layoutIds = {R.layout.fragment_splash, R.layout.fragment_ad};
	private int position;
	private SharedPreferences adPrefs;
	private AdvertListener listener;
	
	private String adTitle = "实时解盘";
	private String adUrl = "http://www.promo.example/web/M_AdReg.aspx?kind=appreg"; 
	private TextView adTitleView;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (AdvertListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement AdvertListener");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		position = getArguments().getInt("position");
		View rootView = inflater.inflate(layoutIds[position], container, false);
		
		bindAd(rootView);
		return rootView;
	}
	
	private void bindAd(View view) {
		adTitleView = (TextView)view.findViewById(R.id.ad_title);
		// MODE_MULTI_PROCESS makes the platform reread the file, so values written by another
		// process show up here.
		adPrefs = getActivity().getSharedPreferences("com.fx678.finance.ad", Context.MODE_MULTI_PROCESS);
		
		String key = "ADVERT_HOME_G9";
		// Title and URL are read only when the stored key entry echoes the ad key; otherwise the
		// field defaults stay.
		if (key.equals(adPrefs.getString("key"+key, ""))) {
			adTitle = adPrefs.getString("title"+key, "jsonkey");
			adUrl = adPrefs.getString("url"+key, "");
			
			// The "jsonkey" default marks a missing title, and the null check covers a layout
			// without ad_title, so only a real title updates the text and the listener.
			if(adTitleView != null && !adTitle.equals("jsonkey")) {
				adTitleView.setText(adTitle);
				listener.onAdvertUpdate(adTitle, adUrl);
			}
		}
	}
	
}
