package com.selretor.learnhindhi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.ViewGroup;

import common.MultiConstants;
import common.RaterComponent;

/**
 * The app's start. Shows its four sections in a pager: the glossary, sentence and phrase grids
 * and the English word search.
 */
public class MainActivity extends ActionBarActivity {

	static final String[] SECTION_TITLES = { "Glossary", "Sentence", "Phrase", "Search" };
	/** The "index" argument of GridViewFragment for each grid section. */
	static final int[] GRID_INDEX = { 1, 2, 0 };

	/**
	 * Read by the sections in onCreateView. It keeps "No network" until the receiver reports.
	 */
	String networkStatus = MultiConstants.NO_NETWORK;
	ViewPager pager;
	Fragment[] sections = new Fragment[SECTION_TITLES.length];
	private NetworkChangeReceiver networkMonitor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		pager = (ViewPager) findViewById(R.id.mainPager);
		pager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
		RaterComponent.app_launched(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		networkMonitor = new NetworkChangeReceiver() {
			@Override
			protected void onNetWorkStatus(String status) {
				// Only sections whose view exists; a section made later reads networkStatus.
				for (Fragment section : sections) {
					if (section instanceof GridViewFragment && section.getView() != null) {
						((GridViewFragment) section).modifyGridAdsvisibility(status);
					} else if (section instanceof MultiLanguageFragment && section.getView() != null) {
						((MultiLanguageFragment) section).modifyEnglishAdsvisibility(status);
					}
				}
				networkStatus = status;
			}
		};
		registerReceiver(networkMonitor, NetworkChangeReceiver.networkChangeFilter());
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(networkMonitor);
	}

	class SectionPagerAdapter extends FragmentPagerAdapter {

		public SectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (position == GRID_INDEX.length) {
				return new MultiLanguageFragment();
			}
			Bundle args = new Bundle();
			args.putInt("index", GRID_INDEX[position]);
			GridViewFragment grid = new GridViewFragment();
			grid.setArguments(args);
			return grid;
		}

		/**
		 * Keeps the section that the pager shows, whether made now or restored.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			sections[position] = (Fragment) super.instantiateItem(container, position);
			return sections[position];
		}

		@Override
		public int getCount() {
			return SECTION_TITLES.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return SECTION_TITLES[position];
		}
	}
}
