/*
 * Drives the app under Robolectric: it starts MainActivity, or CategoryActivity with the
 * FOLDERNAME and TABLENAME extras, clicks its views, idles the main looper and checks the text,
 * dialogs, started intents and banner visibility that follow. Between the Before and After hooks,
 * async tasks run inline on the calling thread, so a click's result is ready once idle() has run.
 * Network changes go through the shadow ConnectivityManager plus a CONNECTIVITY_ACTION broadcast.
 * The launch history that the rating prompt reads is seeded in the "apprater" preferences before
 * an activity starts. Database tests edit the file at the app's database path directly, to tell a
 * kept copy from a fresh one.
 */
package com.selretor.learnhindhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import common.MultiWordsDetails;
import database.DBAdapter;

/**
 * The app's jobs, from MainActivity or from CategoryActivity with the extras that a grid sends,
 * then the rules that they rest on. Every test runs in the one sandbox: samplelib loads once.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnHindhiTest {

	/**
	 * One day in milliseconds, 24*60*60*1000 = 86,400,000; the long factor makes the product a
	 * long.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void finishTasksInline() {
		// Each AsyncTask body runs on the calling thread, so a task started by a click finishes
		// before the click returns; idle() then runs what the task posted to the main thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void restoreTasks() {
		// Puts the default executor back, so the inline override does not leak into later tests in
		// the same sandbox.
		ShadowPausedAsyncTask.reset();
	}

	private static void idle() {
		// Runs every message queued on the main looper, such as fragment transactions, pager moves
		// and task results; without it a click's effects may not be visible yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MainActivity startMain() {
		// setup() takes the activity through create, start, resume and visible, so onResume has
		// registered the network receiver and the first sections have views.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static CategoryActivity openCategory(String folder, String table) {
		// CategoryActivity picks its words from these two extras, the same ones a grid click
		// sends.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
				.putExtra("FOLDERNAME", folder).putExtra("TABLENAME", table);
		return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
	}

	private static GridView grid(MainActivity main, int section) {
		// The sections array is filled by the pager's instantiateItem, so only a section the pager
		// has built can be read here; its view stays null until created.
		return (GridView) main.sections[section].getView().findViewById(R.id.grd_lst);
	}

	private static Fragment showSection(MainActivity main, int section) {
		// Passing false turns off smooth scrolling so the page changes at once; idle() then lets
		// the pager build that section's fragment and view.
		main.pager.setCurrentItem(section, false);
		idle();
		return main.sections[section];
	}

	private static String shownWord(CategoryActivity category, int viewId) {
		// FragmentPagerAdapter tags each fragment "android:switcher:<container id>:<position>", so
		// this finds the page the category pager currently shows.
		Fragment page = category.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.tamilGlossaryContentPager + ":" + category.pager.getCurrentItem());
		return ((TextView) page.getView().findViewById(viewId)).getText().toString();
	}

	private static String text(CategoryActivity category, int viewId) {
		return ((TextView) category.findViewById(viewId)).getText().toString();
	}

	private static void search(MultiLanguageFragment search, String keyword) {
		((EditText) search.getView().findViewById(R.id.englishEditText)).setText(keyword);
		// The click starts the search; idle() lets its result reach the list or a dialog.
		search.getView().findViewById(R.id.btnEnglishSearch).performClick();
		idle();
	}

	/** Records launches so far, the first of them the given time ago. */
	private void launchedBefore(long launches, long sinceFirst) {
		// commit() writes synchronously, so the next startMain reads these values; for example
		// launchedBefore(4, 3 * DAY + 1000) makes the next start the fifth launch, with the first
		// one just over three days back.
		context.getSharedPreferences("apprater", 0).edit().putLong("launch_count", launches)
				.putLong("date_firstlaunch", System.currentTimeMillis() - sinceFirst).commit();
	}

	private void connect(int type, boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Arguments are detailed state, network type, subtype 0, available, and state; the
		// connected flag drives both states, so NetworkUtil's isConnected check follows it.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		// The receivers only act on this broadcast; setting the active network alone changes no
		// banner.
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
	}

	// The jobs

	@Test
	public void startShowsTheFourSectionsAndTheGlossaryGrid() {
		MainActivity main = startMain();

		assertEquals(4, main.pager.getAdapter().getCount());
		String[] titles = { "Glossary", "Sentence", "Phrase", "Search" };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], main.pager.getAdapter().getPageTitle(i));
		}
		ListAdapter names = grid(main, 0).getAdapter();
		assertEquals(30, names.getCount());
		assertEquals("BASIC PHRASES", names.getItem(0));
		assertEquals("WEATHER", names.getItem(29));
	}

	@Test
	public void gridCellOpensItsCategoryToPageThroughItsWords() {
		MainActivity main = startMain();
		// performItemClick(view, position, id) clicks the third glossary cell, whose folder is CLR
		// in table hindiCategory.
		grid(main, 0).performItemClick(null, 2, 2);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(CategoryActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("CLR", opened.getStringExtra("FOLDERNAME"));
		assertEquals("hindiCategory", opened.getStringExtra("TABLENAME"));

		// Robolectric records the started intent rather than launching it, so the intent is
		// replayed into a new activity.
		ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class, opened).setup();
		CategoryActivity category = controller.get();
		View previous = category.findViewById(R.id.btnPrevGlossaryImg);
		View next = category.findViewById(R.id.btnNextGlossaryImg);
		assertEquals("Glossary - CLR", category.getTitle().toString());
		assertEquals("1/3", text(category, R.id.txtDisplayPageGlossary));
		assertEquals("Red", shownWord(category, R.id.txtCatEnglishWord));
		assertEquals("लाल", shownWord(category, R.id.txCatTamilWord1));
		// Previous is disabled only on the first page and next only on the last, as the clicks
		// below check at pages 1, 3 and back at 2.
		assertFalse(previous.isEnabled());

		next.performClick();
		idle();
		assertEquals("2/3", text(category, R.id.txtDisplayPageGlossary));
		assertEquals("Blue", shownWord(category, R.id.txtCatEnglishWord));
		assertTrue(previous.isEnabled());

		next.performClick();
		idle();
		assertEquals("3/3", text(category, R.id.txtDisplayPageGlossary));
		assertFalse(next.isEnabled());

		previous.performClick();
		idle();
		assertEquals("2/3", text(category, R.id.txtDisplayPageGlossary));
		assertTrue(next.isEnabled());

		// A turned screen restores its pages.
		controller.recreate();
		assertEquals("Blue", shownWord(controller.get(), R.id.txtCatEnglishWord));
	}

	@Test
	public void searchListsThePrefixMatchesInOrder() {
		MultiLanguageFragment search = (MultiLanguageFragment) showSection(startMain(), 3);
		// The padding around "ba" is expected to be dropped, so the list holds only words
		// beginning with "ba", in the order below.
		search(search, "  ba ");

		ListView list = (ListView) search.getView().findViewById(R.id.lstEnglishResult);
		assertEquals(View.VISIBLE, list.getVisibility());
		String[] expected = { "baby", "back", "bad", "bag", "ball", "bank", "bath" };
		assertEquals(expected.length, list.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((MultiWordsDetails) list.getAdapter().getItem(i)).gethEnglishWord());
		}
		// A null convertView makes the adapter inflate a fresh row, whose Hindi text is checked
		// for the first result.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("बच्चा", ((TextView) row.findViewById(R.id.txtEMalayalamWord1)).getText().toString());
		assertTrue(search.getView().findViewById(R.id.btnEnglishSearch).isEnabled());

		// A search whose screen is gone before its result comes ends quietly.
		search.getView().findViewById(R.id.btnEnglishSearch).performClick();
		// commitNow removes the fragment before idle() delivers the pending result; the test
		// passes only if that late result throws nothing.
		search.getFragmentManager().beginTransaction().remove(search).commitNow();
		idle();
	}

	@Test
	public void searchWithAnEmptyBoxAsksForALetter() {
		MultiLanguageFragment search = (MultiLanguageFragment) showSection(startMain(), 3);
		search(search, "");

		// ShadowAlertDialog keeps the last dialog shown, here the one the empty search raised.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("INFO", shadowOf(alert).getTitle());
		assertEquals("Kindly type any letter to search", shadowOf(alert).getMessage());
	}

	@Test
	public void searchWithNoMatchOffersToMailTheWord() {
		MainActivity main = startMain();
		MultiLanguageFragment search = (MultiLanguageFragment) showSection(main, 3);
		search(search, "zebra");

		AlertDialog suggestion = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Send Suggestion", shadowOf(suggestion).getTitle());
		// The positive button sends the unmatched word by mail through a chooser.
		suggestion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the mail intent in EXTRA_INTENT; its subject holds the version key
		// and its text the word that found nothing.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Hindi : Add New Word - LEARNHINDIVERSION3.2", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("zebra", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreOpensTheStoreOrSaysThatNoneIsThere() {
		MainActivity main = startMain();
		View more = main.sections[0].getView().findViewById(R.id.btnMoreGlossary);
		more.performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.amma.tamilglossary", store.getDataString());

		// With checkActivities(true), startActivity throws when no activity resolves the intent,
		// as on a device without the store, and the app answers with the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		more.performClick();
		assertEquals("Unable to find playstore app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ratingPromptShowsAtTheFifthLaunchAfterThreeDaysUntilDeclined() {
		launchedBefore(4, 3 * DAY + 1000);
		startMain();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Just A Minute", shadowOf(prompt).getTitle());

		// The negative button declines; the reset below clears the dialog record, so a null latest
		// dialog on the next start means no prompt was raised.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		ShadowAlertDialog.reset();
		startMain();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void bannersFollowTheNetwork() {
		MainActivity main = startMain();
		View gridBanner = main.sections[0].getView().findViewById(R.id.imgBannerGridCategory);
		// networkStatus starts as "No network", so the grid banner is hidden before any broadcast.
		assertEquals(View.GONE, gridBanner.getVisibility());

		// The Wi-Fi broadcast reaches the receiver registered in onResume, which updates each
		// section that already has a view.
		connect(ConnectivityManager.TYPE_WIFI, true);
		assertEquals(View.VISIBLE, gridBanner.getVisibility());
		// The search is made after the broadcast and reads the stored status.
		Fragment search = showSection(main, 3);
		assertEquals(View.VISIBLE, search.getView().findViewById(R.id.imgBannerEng).getVisibility());

		CategoryActivity category = openCategory("CLR", "hindiCategory");
		View categoryBanner = category.findViewById(R.id.imgBannerItemCategory);
		// A new category starts with its banner hidden even while the network is up; only a
		// broadcast after it starts shows it.
		assertEquals(View.GONE, categoryBanner.getVisibility());
		connect(ConnectivityManager.TYPE_WIFI, true);
		assertEquals(View.VISIBLE, categoryBanner.getVisibility());
	}

	@Test
	public void firstLaunchCopiesTheDatabaseAndLaterLaunchesKeepIt() {
		File db = context.getDatabasePath("learnhindhi.db");
		assertFalse(db.exists());
		openCategory("CLR", "hindiCategory");
		assertTrue(db.exists());
		// The version flag saved after the copy is what makes later launches keep the file.
		assertTrue(context.getSharedPreferences("USER", 0).getBoolean("LEARNHINDIVERSION3.2", false));

		renameRed(db);
		// Red was renamed in the copy, so seeing Crimson shows the second open did not copy the
		// shipped database again.
		assertEquals("Crimson", shownWord(openCategory("CLR", "hindiCategory"), R.id.txtCatEnglishWord));
	}

	// The rules that the jobs rest on

	@Test
	public void sentenceAndPhraseCategoriesAreTitledAndReadFromTheirTables() {
		CategoryActivity sentence = openCategory("7", "hindiSentence");
		assertEquals("Sentence - 7", sentence.getTitle().toString());
		assertEquals("1/3", text(sentence, R.id.txtDisplayPageGlossary));
		assertEquals("The sky is blue.", shownWord(sentence, R.id.txtCatEnglishWord));

		CategoryActivity phrase = openCategory("I AM IN...", "hindiPhrases");
		assertEquals("Phrase - I AM IN...", phrase.getTitle().toString());
		assertEquals("1/2", text(phrase, R.id.txtDisplayPageGlossary));
		assertEquals("मैं दफ़्तर में हूँ।", shownWord(phrase, R.id.txCatTamilWord1));

		// The sentence under the phrase still pages through its own three.
		View next = sentence.findViewById(R.id.btnNextGlossaryImg);
		next.performClick();
		idle();
		next.performClick();
		idle();
		assertEquals("3/3", text(sentence, R.id.txtDisplayPageGlossary));
	}

	@Test
	public void everyGridCellHasWordsInItsTable() {
		MainActivity main = startMain();
		// Makes sure the copy exists before it is opened directly.
		new DBAdapter(context, true).createDatabase();
		SQLiteDatabase words = SQLiteDatabase.openDatabase(context.getDatabasePath("learnhindhi.db").getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
		// Sections 0 to 2 are grids; section 3 is the search.
		for (int section = 0; section < 3; section++) {
			GridViewFragment grid = (GridViewFragment) showSection(main, section);
			assertEquals(grid.realCategoryName.length, grid.folderNames.length);
			for (String folder : grid.folderNames) {
				// The hindiType column holds the folder name; a folder with no rows would open an
				// empty category.
				Cursor rows = words.rawQuery("SELECT hindiId FROM " + grid.tableName + " WHERE hindiType = ?",
						new String[] { folder });
				assertTrue(grid.tableName + " " + folder, rows.getCount() > 0);
				rows.close();
			}
		}
		words.close();
	}

	@Test
	public void ratingPromptWaitsForBothFiveLaunchesAndThreeDays() {
		// Four earlier launches but only two days fail the time rule; two launches over ten days
		// fail the count rule.
		launchedBefore(4, 2 * DAY);
		startMain();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		launchedBefore(2, 10 * DAY);
		startMain();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void bannerHidesAgainWhenTheNetworkDrops() {
		CategoryActivity category = openCategory("CLR", "hindiCategory");
		View banner = category.findViewById(R.id.imgBannerItemCategory);
		// Mobile data shows the banner just as Wi-Fi does.
		connect(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// A broadcast with the network disconnected makes NetworkUtil report no network, which
		// hides the banner again.
		connect(ConnectivityManager.TYPE_MOBILE, false);
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void aNewVersionsFirstLaunchReplacesTheOldDatabase() {
		File db = context.getDatabasePath("learnhindhi.db");
		openCategory("CLR", "hindiCategory");
		renameRed(db);
		// Clearing the USER preferences removes the version flag, so the next open copies the
		// shipped database over the edited one and Red returns.
		context.getSharedPreferences("USER", 0).edit().clear().commit();

		assertEquals("Red", shownWord(openCategory("CLR", "hindiCategory"), R.id.txtCatEnglishWord));
	}

	@Test(expected = SQLException.class)
	public void openingAMissingDatabaseFails() {
		// Nothing in this test has copied the database, so open() on the missing file is expected
		// to throw SQLException.
		new DBAdapter(context, true).open();
	}

	private static void renameRed(File db) {
		// Opened read-write so the test can edit the copy that the app itself opens read-only.
		SQLiteDatabase old = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		old.execSQL("UPDATE hindiCategory SET hindiEnglish = ? WHERE hindiEnglish = ?",
				new Object[] { "Crimson", "Red" });
		old.close();
	}
}
