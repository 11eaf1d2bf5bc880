/*
 * Supplies the home list: four fixed header rows followed by one row per entry in the host's
 * shared cachedItems, or a single banner row while the host has no data. getView binds each fixed
 * row by storing its views and pagers in fields of the Tab_Home2015A host. It attaches the page
 * listeners of this package, which later read those same host fields. Feed rows are inflated anew
 * on every call from one of three layouts chosen by the item's type.
 */
package com.renledor.finance.home.ui;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renledor.finance.MyApplication;
import com.renledor.finance.R;
import com.renledor.finance.a0000.util.AppUtils;
import com.renledor.finance.a0000.util.LayoutParamsHelper;
import com.renledor.finance.a0000.view.ViewFinder;
import com.renledor.finance.a1005.model.HomeItem;
import com.renledor.finance.m1010.image.ImageLoader;

class HomeListAdapter extends BaseAdapter {
	
	final Tab_Home2015A host;

	HomeListAdapter ( final Tab_Home2015A host ) {
		this.host = host;
	}
	
	@Override
	public int getCount() {
		// Example: with data and 10 cached items the list has 14 rows, where positions 0..3 are
		// the headers and 4..13 map to items 0..9; without data only position 0, the banner,
		// exists.
		return host.hasData() ? Tab_Home2015A.cachedItems.size() + 4 : 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers cannot use getItem to reach a feed entry.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * There are five view types, one for each fixed row 0..3 and type 4 for every feed row. They
	 * must agree with getViewTypeCount and index rowLayoutIds.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = 0;
		if (position == 0) {
			type = 0;
		} else if (position == 1) {
			type = 1;
		} else if (position == 2) {
			type = 2;
		} else if (position == 3) {
			type = 3;
		} else {
			type = 4;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		int type = getItemViewType(position);
		// type indexes rowLayoutIds, so that array needs at least five layout ids.
		if (convertView == null) {
			v = LayoutInflater.from(host).inflate(
					host.rowLayoutIds [type], null);
		} else {
			v = convertView;
		}
		if (type == 0) {
			host.bannerPager = ViewFinder.find(v, R.id.banner_pager);
			// If the view has no banner_pager, a fresh banner layout is inflated and returned in
			// its place, so the lookups below find their views.
			if (host.bannerPager == null) {
				v = LayoutInflater.from(host).inflate(
						host.rowLayoutIds [type], null);
				host.bannerPager = ViewFinder.find(v, R.id.banner_pager);
			}
			host.bannerPager.setLayoutParams(
					LayoutParamsHelper.createPagerParams(host.getActivityContext()));
			host.titleText = ViewFinder.find(v, R.id.headline_text);
			host.dateText = ViewFinder.find(v, R.id.date_text);
			host.dateText.setOnClickListener(
					new ParentClickListener(HomeListAdapter.this));
			host.indicatorGroup = ViewFinder.find(v, R.id.banner_indicator_group);
			// Without data a placeholder banner is shown. With data the pager's adapter is cleared
			// first, so the nested check passes and the banner images are reloaded each time row 0
			// is bound.
			if (! host.hasData()) {
				host.fillPlaceholderBanner();
			} else {
				if (host.bannerPager != null) {
					host.bannerPager.setAdapter(null);
					if (host.bannerPager.getAdapter() == null) {
						host.loadTopImages();
						// The first indicator is checked and the pager is reset to page 0.
						// Clearing the listeners first keeps repeated binds from stacking several
						// PageSelectListeners.
						RadioButton child = (RadioButton) host.indicatorGroup.getChildAt(0);
						child.setChecked(true);
						host.bannerPager.setOnTouchListener(new BannerTouchListener(
								HomeListAdapter.this));
						host.bannerPager.clearOnPageChangeListeners();
						host.bannerPager.addOnPageChangeListener(new PageSelectListener(
								HomeListAdapter.this));
						host.bannerPager.setCurrentItem(0);
					}
				}
			}
		} else if (type == 1) {
			MyApplication.logger.log("------------------type == TYPE_HQ");
			// The price pager is looked up only the first time; later binds keep the pager already
			// stored in the host.
			if (host.pricePager == null) {
				host.pricePager = ViewFinder.find(v, R.id.strength_pager);
			}
			RadioGroup indicatorGroup = ViewFinder.find(v, R.id.strength_indicator_group);
			if (host.pricePager != null) {
				// The pager adapter is built once. Later binds refresh the current price page only
				// while the host's refreshing flag is set, then clear the flag.
				if (host.pricePagerAdapter == null) {
					host.initPagerAdapter();
					host.pricePager.setCurrentItem(0);
				} else if (host.refreshing) {
					host.refreshPricePage();
					host.refreshing = false;
				}
				RadioButton child = (RadioButton) indicatorGroup
						.getChildAt(0);
				child.setChecked(true);
				// Keeps three pages alive on each side of the current one, so swiping does not
				// rebuild nearby price pages.
				host.pricePager.setOffscreenPageLimit(3);
				host.pricePager.setOnTouchListener(new PagerTouchListener(
						HomeListAdapter.this));
				// Clearing before adding leaves exactly one PageRadioSyncListener, tied to this
				// row's indicator group.
				host.pricePager.clearOnPageChangeListeners();
				host.pricePager.addOnPageChangeListener(new PageRadioSyncListener(
						HomeListAdapter.this, indicatorGroup));
			}
		} else if (type == 2) {
			ViewPager subs = ViewFinder.find(v, R.id.subs_pager);
			RadioGroup subIndicators = ViewFinder.find(v, R.id.subs_indicator_group);
			if (subs != null) {
				// Setup happens once per view: a recycled view that already has an adapter keeps
				// its listeners, which is why PageRadioListener is added here without clearing the
				// old ones.
				if (subs.getAdapter() == null) {
					RadioButton child = (RadioButton) subIndicators
							.getChildAt(0);
					child.setChecked(true);
					subs.setAdapter(host.adPagerAdapter);
					subs.setOnTouchListener(new SubPagerTouchListener(HomeListAdapter.this));
					subs.addOnPageChangeListener(new PageRadioListener(
							HomeListAdapter.this, subIndicators));
				}
			}
		} else if (type == 3) {
			RelativeLayout layoutRoot = ViewFinder.find(v, R.id.ad_container);
		} else {
			// Feed rows start after the four fixed rows, so list position 4 reads cachedItems
			// index 0.
			position = position - 4;
			
			HomeItem homeItem = Tab_Home2015A.cachedItems.get(position);
			if (homeItem != null) {
				host.footerView.setVisibility(View.VISIBLE);
			}
			View detail = null;
			// Feed rows ignore convertView. Type "101" inflates mt_resource with no data bound,
			// "201" shows the title after a tab in ft_act, and any other type uses mt_news with a
			// headline, a comment and a thumbnail.
			if (homeItem.type.equals("101")) {
				detail = LayoutInflater.from(host).inflate(
						R.layout.mt_resource, null);
			} else if (homeItem.type.equals("201")) {
				detail = LayoutInflater.from(host).inflate(
						R.layout.ft_act, null);
				TextView actText = ViewFinder.find(detail, R.id.headline_text);
				actText.setText("\t" + homeItem.title);
			} else {
				detail = LayoutInflater.from(host).inflate(
						R.layout.mt_news, null);
				TextView headLineText = ViewFinder.find(detail, R.id.headline_text);
				TextView commentText = ViewFinder.find(detail, R.id.comment_text);
				ImageView thumbImageView = ViewFinder.find(detail, R.id.thumb_image);
	
				headLineText.setText(homeItem.title);
				String code = "";
				// Type "2" shows the item's summary. Other types build the comment from the host's
				// newsList text and the item's code, each falling back to an empty string when
				// reading it throws.
				if (homeItem.type.equals("2")) {
					commentText.setText(homeItem.summary);
				} else {
					String listText = "";
					try {
						listText = host.newsList.text;
					} catch (Exception e) {
					}
					
					try {
						code = Tab_Home2015A.cachedItems.get(position).code;
					} catch (Exception e) {
					}
					commentText.setText(AppUtils.buildComment(listText, code));
				}
	
				thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// A null or empty imageUrl hides the thumbnail so the row collapses. Otherwise
				// ImageLoader loads the URL into it, with R.drawable.def_thumb passed along.
				if (homeItem.imageUrl != null && ! "".equals(homeItem.imageUrl)) {
					ImageLoader.load (host.getActivityContext(), homeItem.imageUrl, thumbImageView, R.drawable.def_thumb);
					thumbImageView.setVisibility(View.VISIBLE);
				} else {
					thumbImageView.setVisibility(View.GONE);
				}
			}
			v = detail;
		}
		return v;
	}
	
	@Override
	public void notifyDataSetChanged () {
		super.notifyDataSetChanged();
	}

}
