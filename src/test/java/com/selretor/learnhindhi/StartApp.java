package com.selretor.learnhindhi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches MainActivity as Android does, with Robolectric as its host, and
 * prints what the screen shows. Left out of the test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Title: " + activity.getTitle());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.mainPager);
		int shown = pager.getCurrentItem();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			System.out.println((i == shown ? "[" : " ") + pager.getAdapter().getPageTitle(i)
					+ (i == shown ? "]" : " "));
		}
		GridView grid = (GridView) activity.sections[shown].getView().findViewById(R.id.grd_lst);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("  " + grid.getAdapter().getItem(i));
		}
	}
}
