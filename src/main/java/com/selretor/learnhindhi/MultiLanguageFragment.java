/*
 * Searches a words table for entries that start with the typed text and lists them with their
 * Hindi text, decrypting flagged entries, beneath a banner ad that is hidden while offline.
 * onCreateView wires the search box and button, measures the screen to size the box, opens the
 * database through DBAdapter and adds the ad. The button hands the typed text to a ReadData task,
 * which queries on a worker thread, fills itemEnglishWord and returns a result code; onPostExecute
 * turns that code into a Detailsadapter list or an alert. searchKeyWord, itemEnglishWord, dialog
 * and mDbHelper are shared between the UI thread and that task.
 */
package com.selretor.learnhindhi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.AESHelper;
import common.AlertComponent;
import common.MultiConstants;
import common.MultiWordsDetails;

import database.DBAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MultiLanguageFragment extends Fragment implements
		View.OnTouchListener {
	View view;
	DBAdapter mDbHelper;
	ArrayList<MultiWordsDetails> itemEnglishWord;
	String hEnglishWord;
	String hEncryptedWord;
	int hWord_id;
	private EditText edit_searchword;
	private int mWindowWidth;
	private Cursor mItemCursor;
	String searchKeyWord;
	ListView wordList;
	ImageView btnSearch;
	LayoutInflater parent;
	AESHelper helperClass;
	String isEncrypt;
	boolean isEdit = false;
	LinearLayout layout;
	String publisherID="";
	SharedPreferences prefs;
	String tablename;
	private AdView adViewVsev;
	ProgressDialog dialog;
	Typeface tfTamil;
	Typeface tfMalayalam;
	String eTamilWord1eMalayalam1;
	String word_crypto;
	
	
	
	/**
	 * Supplies the value AESHelper is built with in onCreateView; it can only be called once the
	 * static block below has loaded the native library.
	 */
	public native String queryCategory();
	static {
		// Runs once when the class is loaded, so the library is in place before any call to
		// queryCategory.
		System.loadLibrary("samplelib");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_english_fragment, container,
				false);
		parent = inflater;
		tablename = "words";
		
		helperClass = new AESHelper(queryCategory());
	
		//ACTIVITY INTIALISATION
		wordList = (ListView) view.findViewById(R.id.lstEnglishResult);
		edit_searchword = (EditText) view.findViewById(R.id.englishEditText);
		edit_searchword.setOnTouchListener(this);
		edit_searchword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// isEdit is set to true only here, the first time the search box gains focus, and
				// nothing sets it back to false.
				if (v == edit_searchword && hasFocus == true) {
					
					isEdit = true;
				}
			}
		});
		edit_searchword.setFocusable(true);
		btnSearch = (ImageView) view.findViewById(R.id.btnEnglishSearch);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				disableEnglishKeyboard();
			
				searchKeyWord = edit_searchword.getText().toString();
				// A new task is made for each search because an AsyncTask instance can run only
				// once; the button stays disabled until onPostExecute enables it again, so
				// searches cannot overlap.
				new ReadData().execute();
				btnSearch.setEnabled(false);
			}
		});
		// getSystemParameters must run before setEditSearch, because setEditSearch sizes the box
		// from mWindowWidth.
		getSystemParameters();
		setEditSearch();
		// prefs must be assigned before createDatabase, which reads the version flag from it.
		prefs = getActivity().getSharedPreferences("USERML", 0);
		createDatabase();
		//ADS INTRIALISATION
		layout = (LinearLayout) view.findViewById(R.id.imgBannerEng);
		AdView adView = new AdView(getActivity());
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.SMART_BANNER);
		layout.addView(adView);
		// Requests from the emulator are marked as coming from a test device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		// The banner starts hidden if MainActivity already reports no network;
		// modifyEnglishAdsvisibility shows or hides it later.
		if(((MainActivity) getActivity()).networkStatus == MultiConstants.NO_NETWORK)
		{
		layout.setVisibility(View.GONE);
		}
		return view;
	}
	
	/**
	 * layout is assigned in onCreateView, so this must only be called after the view has been
	 * created.
	 */
	public void modifyEnglishAdsvisibility(String netStatus) {
		if(netStatus == MultiConstants.NO_NETWORK)
		{
			layout.setVisibility(View.GONE);
		}
		else
		{
			layout.setVisibility(View.VISIBLE);
		}
	}
	
	private void setEditSearch() {
		// Leaves room for the search button plus 4 pixels: on a screen 1080 pixels wide at density
		// 3.0, the box gets 1080 - (64 + 4) = 1012 pixels.
		int nEditWidth = mWindowWidth - (getDensityBasedWidth() + 4);
		edit_searchword.setWidth(nEditWidth);
		edit_searchword.setHeight(getDensityBasedHeight());
	}

	/**
	 * A density below 1.0 keeps the default of 36, a density from 1.0 up to 2.0 gives 48, and 2.0
	 * or more gives 64.
	 */
	private int getDensityBasedWidth() {
		int densityWidth = 36;
		float dispDensity = getActivity().getResources().getDisplayMetrics().density;
		if (dispDensity >= 4.0) {
			densityWidth = 64;
		} else if (dispDensity >= 3.0) {
			densityWidth = 64;
		} else if (dispDensity >= 2.0) {
			densityWidth = 64;
		} else if (dispDensity >= 1.5) {
			densityWidth = 48;
		} else if (dispDensity >= 1.0) {
			densityWidth = 48;
		}
		return densityWidth;
	}

	/**
	 * A density below 1.0 keeps 30; densities of 1.0, 1.5, 2.0, 3.0 and 4.0 or more give 45, 55,
	 * 70, 80 and 90. At 2.5 the 2.0 check is the first to match, so the height is 70.
	 */
	private int getDensityBasedHeight() {
		int densityHeight = 30;
		float dispDensity = getActivity().getResources().getDisplayMetrics().density;
		if (dispDensity >= 4.0) {
			densityHeight = 90;
		} else if (dispDensity >= 3.0) {
			densityHeight = 80;
		} else if (dispDensity >= 2.0) {
			densityHeight = 70;
		} else if (dispDensity >= 1.5) {
			densityHeight = 55;
		} else if (dispDensity >= 1.0) {
			densityHeight = 45;
		}
		return densityHeight;

	}
	
	private void createDatabase() {
		// A view made again replaces the database of the one before, so that one is closed.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
		// On the first run the VERSION_NO flag is absent, so DBAdapter is built with false. The
		// commit then removes every other USERML preference and sets the flag, so later runs pass
		// true.
		if (!prefs.getBoolean(MultiConstants.VERSION_NO, false)) {//change the first time version
			mDbHelper = new DBAdapter(getActivity(), false);
			SharedPreferences.Editor editor = prefs.edit();
			editor.clear();
			editor.putBoolean(MultiConstants.VERSION_NO, true);//change the first time version
			editor.commit();
		} else {
			mDbHelper = new DBAdapter(getActivity(), true);
		}
		// The database is created before it is opened, and ReadData queries through mDbHelper only
		// after this.
		mDbHelper.createDatabase();
		mDbHelper.open();
	}

	@SuppressLint("NewApi")
	private void getSystemParameters() {
		// From Honeycomb on, the width comes from Display.getSize, falling back to getWidth if
		// that method is missing; older devices read DisplayMetrics.widthPixels.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.view.Display display = getActivity().getWindowManager().getDefaultDisplay();
				Point nSize = new Point();
				display.getSize(nSize);

				mWindowWidth = nSize.x;

			} catch (NoSuchMethodError e) {

				mWindowWidth = getActivity().getWindowManager()
						.getDefaultDisplay().getWidth();

			}
		} else {
			android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			mWindowWidth = dm.widthPixels;

		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		view = null;
	}
	
	private void disableEnglishKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		View v = getActivity().getCurrentFocus();
		// When no view in the activity has focus, there is no keyboard window to hide.
		if (v == null) {
		}
		else{
			inputManager.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * Reads its input from searchKeyWord rather than from execute arguments and leaves its rows in
	 * itemEnglishWord; only the result code travels through the task itself.
	 */
	class ReadData extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			wordList.setVisibility(View.GONE);
			// With an empty keyword no dialog is shown, and doInBackground returns RESULT_NOVALUE.
			if (searchKeyWord == null || searchKeyWord.isEmpty()) {
			} else {
				dialog = new ProgressDialog(getActivity());
				dialog.setMessage("Please wait...");
				dialog.setIndeterminate(false);
				dialog.setCancelable(false);
				dialog.show();
				
				// Trims leading and then trailing whitespace from both the keyword and the box
				// text, so "  dog " becomes "dog". A keyword of only spaces becomes empty here
				// after the dialog is shown, so it ends as RESULT_NOVALUE and the dialog is
				// dismissed.
				searchKeyWord = searchKeyWord.replaceAll("^\\s+", "");
				searchKeyWord = searchKeyWord.replaceAll("\\s+$", "");
				edit_searchword.setText(edit_searchword.getText().toString()
						.replaceAll("^\\s+", ""));
				edit_searchword.setText(edit_searchword.getText().toString()
						.replaceAll("\\s+$", ""));
			}
		}

		@Override
		protected String doInBackground(String... params) {
			Cursor names;
			Boolean hasValue = false;
			String result;
			if (searchKeyWord == null || searchKeyWord.isEmpty()) {
				result = MultiConstants.RESULT_NOVALUE;
			} else {
				// Each search builds a new list instead of adding to the one the previous adapter
				// was given.
				itemEnglishWord = new ArrayList<MultiWordsDetails>();
				String orderby = " ORDER BY hindiEnglish ASC";
				// Quotes are doubled so the keyword stays inside the SQL literal
				String query = "SELECT * FROM words WHERE hindiEnglish LIKE '"
						+ searchKeyWord.replace("'", "''") + "%'"
						+ orderby;
				// Matches words that begin with the keyword, sorted ascending: for dog the query
				// ends with LIKE 'dog%' ORDER BY hindiEnglish ASC.
				names = mDbHelper.getTestData(query);

				try {
					// On an empty cursor, isAfterLast is already true, so the loop never runs,
					// hasValue stays false and the result is RESULT_NO.
					names.moveToFirst();
					while (!names.isAfterLast()) {
						hWord_id = names.getInt(names
								.getColumnIndex(MultiConstants.ID));
						hEnglishWord = names
								.getString(names
										.getColumnIndex(MultiConstants.HENGLISH_WORD));
						hEncryptedWord = names
								.getString(names
										.getColumnIndex(MultiConstants.HENCRY_WORD));
						isEncrypt = names.getString(names
								.getColumnIndex(MultiConstants.HIS_WORD));
						// Only rows whose flag column contains an s have their Hindi text
						// decrypted; all other rows keep the stored text.
						if (isEncrypt != null && isEncrypt.contains("s")) {
							hEncryptedWord = helperClass.decryptNew(hEncryptedWord);
							}						
							
						
						// The third argument is always the literal HINDI WORD; the adapter only
						// tests that field before showing the fourth.
						MultiWordsDetails items = new MultiWordsDetails(hWord_id,
								hEnglishWord, "HINDI WORD",
								hEncryptedWord);
						itemEnglishWord.add(items);
						names.moveToNext();
						hasValue = true;
					}
					names.close();
					if (hasValue) {
						result = MultiConstants.RESULT_SUCCESS;
					} else {
						result = MultiConstants.RESULT_NO;
					}
				} catch (Exception ex) {
					// Any exception while reading rows closes the cursor and returns RESULT_FAIL.
					// onPostExecute shows no alert for that code but still dismisses the dialog
					// and enables the button.
					names.close();
					Log.e("MultiConstants.RESULT_FAIL", ex.toString());
					result = MultiConstants.RESULT_FAIL;
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Once detached, e.g. by a turned screen, the fragment has no activity to show it in.
			if (getActivity() == null) {
				return;
			}
			// On success the list gets a new adapter over itemEnglishWord and becomes visible
			// again after onPreExecute hid it.
			if (result == MultiConstants.RESULT_SUCCESS) {
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						Detailsadapter adapter = new Detailsadapter(
								getActivity(),
								android.R.layout.simple_list_item_1,
								itemEnglishWord);
						wordList.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						wordList.setVisibility(View.VISIBLE);
					}
				});

			} else if (result == MultiConstants.RESULT_NO) {
				   // When nothing matches, the user is offered the chance to suggest the keyword
				   // as a new word.
				   AlertComponent.sendfeedbackalertComonent(getActivity(),
						MultiConstants.MSG_SUGGESTION, MultiConstants.TITLE_SUGGESTION, MultiConstants.OPTION_YES, MultiConstants.OPTION_NO, searchKeyWord, "Hindi : Add New Word");
			} else if (result == MultiConstants.RESULT_NOVALUE) {
				AlertComponent.alertComonent(getActivity(),
						MultiConstants.MSG_INFO, MultiConstants.TITLE_INFO,
						MultiConstants.OPTION_CLOSE);
			}
			// dialog stays null until the first search with a non-empty keyword, which is why the
			// null check is needed.
			if (dialog != null && dialog.isShowing()) {
		        dialog.dismiss();
		    }
			btnSearch.setEnabled(true);
		}
	}

	/**
	 * Binds each MultiWordsDetails to a fragment1 row and picks an entry animation based on which
	 * way the list is moving.
	 */
	class Detailsadapter extends ArrayAdapter<MultiWordsDetails> {
		private int lastPosition=-1;
		Activity context;
        private ArrayList<MultiWordsDetails> details;
		public Detailsadapter(Activity activity, int textViewResourceId,
				ArrayList<MultiWordsDetails> objects) {
			super(activity, textViewResourceId, objects);
            details = objects;
			this.context = activity;
		}

		public int getCount() {
			// The count comes from the fragment's current itemEnglishWord rather than from the
			// details list passed to the constructor.
			return itemEnglishWord.size();
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// Reuses a recycled row when one is passed in and inflates fragment1 only when there
			// is none.
			if (row == null) {
				LayoutInflater li = context.getLayoutInflater();
				row = li.inflate(R.layout.fragment1, null);
			}
			if (position <= details.size()) {
				MultiWordsDetails items = details.get(position);
				LinearLayout layout=(LinearLayout) row.findViewById(R.id.listEnglishAdapder);				
				layout.setBackgroundResource(R.drawable.glossorry_help_box);
				if (items != null) {
					TextView txtEng = (TextView) row
							.findViewById(R.id.txtEnglishWord);
					txtEng.setText(items.gethEnglishWord());
					TextView txtHindi = (TextView) row
							.findViewById(R.id.txtEMalayalamWord1);
					// The Hindi view shows the decrypted text when both the label and the
					// decrypted fields are present; a missing label blanks the view and hides it.
					if (items.gethHindiWord() != null
							&& items.gethHindiWord() != "") {
						if (items.gethHindiEncrypted() != null
								&& items.gethHindiEncrypted() != "") {
							txtHindi.setText(items.gethHindiEncrypted());
						} else {
							txtHindi.setText("");
						}
					} else {
						txtHindi.setText("");
						txtHindi.setVisibility(View.INVISIBLE);
					}
				}
				// Comparing with lastPosition picks the direction: going from row 3 to row 4 plays
				// up_from_bottom, and going from 4 back to 3 plays down_from_top.
				Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		        row.startAnimation(animation);
		        lastPosition = position;
			}

			return row;
		}
	}
	
	// Clear the search while leaving this screen
		public void onPause() {
			super.onPause();
			edit_searchword.setText("");
			searchKeyWord = "";
		}


	@Override
	public boolean onTouch(View v, MotionEvent event) {		
		// Returning false leaves the touch unconsumed, so the text box still handles focus and
		// cursor placement itself.
		return false;
	}
	

	@Override
	public void onDetach() {
		super.onDetach();
		mDbHelper.close();

		try {
			// Clears Fragment's private mChildFragmentManager field by reflection after detaching;
			// if that field is missing or cannot be accessed, a RuntimeException is thrown out of
			// onDetach.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
