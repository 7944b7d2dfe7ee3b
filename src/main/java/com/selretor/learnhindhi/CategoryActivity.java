/*
 * Shows the rows of one category from the local database as swipeable pages, one word per page.
 * onCreate reads the table name and category from the launching intent, opens the database, builds
 * the AES helper from a key returned by a native method and starts ReadData. ReadData's background
 * step fills itemCategoryWord, and onPostExecute hands that list to MyFragmentPagerAdapter. The
 * page counter and the previous/next buttons follow onPageSelected. The banner ad is shown or
 * hidden by the network status that a receiver, registered in onResume and removed in onPause,
 * reports.
 */
package com.selretor.learnhindhi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.AESHelper;
import common.CategoryWords;
import common.MultiConstants;

import database.DBAdapter;

import java.util.ArrayList;

/**
 * This class is used to read data based on Category (Passing value through Intent) 
 * from database and display in slideList.
 * 
 */
public class CategoryActivity extends ActionBarActivity{

     /**
      * Built in onCreate from the native key; ReadData uses it to decrypt the Hindi column.
      */
     AESHelper helperClass; 
     /**
      * Replaced with a new list at the start of each background read; the pager adapter holds the
      * same list object it was given.
      */
     ArrayList<CategoryWords> itemCategoryWord;
     ViewPager pager;
     String pageDisplay;
     TextView txtDisplay;
     ImageView btnPrevious;
     ImageView btnNext;
     MyFragmentPagerAdapter myFragmentPagerAdapter;
     /**
      * The number of words that this activity's load found.
      */
     int numberOfPages;
     /**
      * Opened by createDatabase in onCreate and queried from ReadData's background thread.
      */
     DBAdapter mDbHelper;
     
     /**
      * Scratch values overwritten for each cursor row in doInBackground before they are copied
      * into a CategoryWords.
      */
     String catEnglishWord,catHindiWord, catExample, catType,catName, catTamilWord, catMalayalam;
     
     String isEncrypt = null;
     
     ProgressDialog dialog;
     
     LinearLayout layout;
     /**
      * Starts as NO_NETWORK, so the banner is hidden in onCreate until the receiver reports
      * another status.
      */
     String networkStatus = MultiConstants.NO_NETWORK;
     
     String tableName;
     int catWord_id;
     Intent getIntent;
     
     int currentPagerPage =0;
     SharedPreferences prefs;
     
     int fileCount=0;
     int currentPosition=0;
     

     /**
      * Native methods from the library loaded in the static block; queryCategory supplies the key
      * given to AESHelper.
      */
     public native String queryEnglishCategory();
     public native String queryCategory();

    static {
        // Runs once when the class is loaded, before any native method can be called.
        System.loadLibrary("samplelib");
    }
     
    /**
     * The onCreate opens the database, starts reading the words of the selected
     * category and sets up the pager, its navigation buttons and the banner.
     */
    @Override
	 protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_category);
			
			getIntent = getIntent();
			// TABLENAME chooses the table to query and FOLDERNAME is the hindiType value to match;
			// GridViewFragment puts both extras.
			tableName = getIntent.getStringExtra("TABLENAME");
			catName = getIntent.getStringExtra("FOLDERNAME");
			
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
							
			// Any table name other than the two checked gets the Phrase title, matching the
			// hindiPhrases fallback in ReadData.
			if(tableName.equals("hindiCategory")){
				setTitle("Glossary - "+catName);
			}else if(tableName.equals("hindiSentence")){
				setTitle("Sentence - "+catName);
			}else{
				setTitle("Phrase - "+catName);
			}
			// Must be read before createDatabase, which tests the version flag in these
			// preferences.
			prefs=getSharedPreferences("USER",MODE_PRIVATE);
			
			txtDisplay = (TextView)findViewById(R.id.txtDisplayPageGlossary);
			btnPrevious = (ImageView)findViewById(R.id.btnPrevGlossaryImg);
			btnPrevious.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// btnPrevious Listener
					pager.setCurrentItem(getTargetPage(-1), true);
				}
			});
			
			btnNext = (ImageView)findViewById(R.id.btnNextGlossaryImg);
			btnNext.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// btnNext Listener
					pager.setCurrentItem(getTargetPage(1), true);
					
				}
			});
			
			// Must run before ReadData starts, because the background query uses mDbHelper.
			createDatabase();
		
			String key = queryCategory();
			helperClass = new AESHelper(key);
		    // To add values from database and display it on view
		    new ReadData().execute(tableName);
		    
			// Assigned after the task starts but before onPostExecute uses it, because AsyncTask
			// posts onPostExecute to the main thread, which is still busy running onCreate.
			pager = (ViewPager)findViewById(R.id.tamilGlossaryContentPager);
	        
	        // With currentPosition and fileCount both 0, the first test disables the previous
	        // button and the second test (0+1==0) fails, so next stays enabled.
	        if(currentPosition==0){
	        	btnPrevious.setEnabled(false);	        	
	        }
	        if(currentPosition+1==fileCount){
	        	btnNext.setEnabled(false);	        	
	        }
	        // Page Change Listener
	        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
	            
	            @Override
	            public void onPageSelected(int position) {
	            	currentPagerPage = position;
	            	// For example, position 2 with 5 pages shows 3/5.
	            	pageDisplay = (position+1) + "/" + numberOfPages;
	            	txtDisplay.setText(pageDisplay);
	            	
	            	btnPrevious.setVisibility(View.VISIBLE);
	            	btnNext.setVisibility(View.VISIBLE);
	            	
	                // On the last page next is disabled, on the first page previous is disabled,
	                // and on any page between them both are enabled. With a single page the first
	                // test wins, so next is disabled and previous is enabled.
	                if(pager.getCurrentItem()+1 == numberOfPages){
	                	btnPrevious.setEnabled(true);
	                	btnNext.setEnabled(false);                	
	                }else{
	                	if(pager.getCurrentItem()+1==1){
	                		btnPrevious.setEnabled(false);
	                	}else{	                	
	                		btnPrevious.setVisibility(View.VISIBLE);
		                	btnPrevious.setEnabled(true);
	                	}
	                	btnNext.setEnabled(true);	               
	                }                                      
	            }

	            @Override
	            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	            	
	            }

	            @Override
	            public void onPageScrollStateChanged(int state) {
	            	
	            }
	        });
	        // The transformer below changes alpha, offset and scale as pages scroll; false keeps
	        // the normal drawing order.
	        pager.setPageTransformer(false, new DepthPageTransformer());
		    
	        layout = (LinearLayout)findViewById(R.id.imgBannerItemCategory);        
	    	// The banner is added to the layout before the request is made, and the layout itself
	    	// is hidden below while no network is known.
	    	AdView adView = new AdView(getApplicationContext());
	    	adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    	adView.setAdSize(AdSize.SMART_BANNER);	    			
	    	layout.addView(adView);			
	    	// Requests from the emulator are marked as test requests.
	    	AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();			
			adView.loadAd(adRequest);
			
			if(networkStatus == MultiConstants.NO_NETWORK){
				layout.setVisibility(View.GONE);
			}
		}
    
    /**
     * For example, from index 2 an offset of -1 gives 1.
     */
    private  int getTargetPage(int offset){
    	return pager.getCurrentItem()+offset;				 
     }

     /**
      * Stops listening for network changes while the activity is paused.
      */
	 @Override
	 protected void onPause() {
			super.onPause();
			try
			{
				// unregisterReceiver throws IllegalArgumentException when the receiver is not
				// registered; in that case only a toast is shown.
				unregisterReceiver(networkMonitor);
			}
			catch (IllegalArgumentException e) {
				Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
				
			}		
			
		}
	 
	 public void modifyCategoryAdsvisibility(String status) {
		 
		 // Any status other than NO_NETWORK shows the banner.
		 if(status==MultiConstants.NO_NETWORK)
		 {
			 layout.setVisibility(View.GONE);
		 }
		 else
		 {
			 layout.setVisibility(View.VISIBLE);
		 }
	 }
	 
	 
	 
    /**
    * To create database if it is not created.
    */
     private void createDatabase() {
    	 // On the first run the flag is absent, so the adapter is built with false, every key in
    	 // the USER preferences is cleared and the flag is stored. Later runs build the adapter
    	 // with true.
    	 if (!prefs.getBoolean(MultiConstants.VERSION_NO, false)){	
    		 mDbHelper=new DBAdapter(this,false);
    		 SharedPreferences.Editor editor = prefs.edit();
    		 editor.clear();
    		 editor.putBoolean(MultiConstants.VERSION_NO, true);
    		 editor.commit();
    	 }else{
    		 mDbHelper=new DBAdapter(this,true);
    	 }
	     // The database is created before it is opened, and both happen on the main thread before
	     // any query.
	     mDbHelper.createDatabase();
         mDbHelper.open();
	}
	
	
	private NetworkChangeReceiver networkMonitor;	
		
	private void enableAds(String status) {	
		modifyCategoryAdsvisibility(status);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is made on each resume and unregistered in onPause, so at most one is
		// registered while the activity is in the foreground.
		networkMonitor = new NetworkChangeReceiver() {
			@Override
			protected void onNetWorkStatus(String status) {
				enableAds(status);
				networkStatus = status;
			}

		};

		registerReceiver(networkMonitor, NetworkChangeReceiver.networkChangeFilter());
		
	}
	
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		  boolean result = false;
		    switch (item.getItemId()) {
		    // The up arrow enabled in onCreate behaves like the back key.
		    case android.R.id.home:
		        onBackPressed();
		        result = true;
		        break;
		    default:
		        result = super.onOptionsItemSelected(item);
		        break;
		    }
		    return result;
	}


	@Override
	 public void onBackPressed() {
	  super.onBackPressed();
	  finish();
	 }
	
	class ReadData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
			dialog = new ProgressDialog(CategoryActivity.this);
			dialog.setMessage("Please wait...");
			dialog.setIndeterminate(false);
			dialog.setCancelable(false);
			dialog.show();
		}
		
		
		@Override
		protected String doInBackground(String... params) {
			
			itemCategoryWord = new ArrayList<CategoryWords>();
			// Quotes in the category name are doubled so the name stays inside the SQL literal
			String safeCatName = catName == null ? null : catName.replace("'", "''");
			String database = "";
			// hindiCategory and hindiSentence each query their own table; any other name queries
			// hindiPhrases.
			if(params[0].equals("hindiCategory")){
				database = "SELECT * FROM "+params[0]+" WHERE hindiType = '"+safeCatName+"'";
			}else if(params[0].equals("hindiSentence")){
				database = "SELECT * FROM "+params[0]+" WHERE hindiType = '"+safeCatName+"'";
			}else{
				database = "SELECT * FROM hindiPhrases WHERE hindiType = '"+safeCatName+"'";
			}
			Boolean moreRows = false;
			// Stays RESULT_FAIL if the cursor is null or reading throws. It becomes RESULT_NO for
			// zero rows and RESULT_SUCCESS for one or more.
			String status = MultiConstants.RESULT_FAIL;
				
			Cursor c= mDbHelper.getTestData(database);
			
			try{
				if(c != null ){
					// After moveToFirst on an empty cursor, isAfterLast is true, so the loop body
					// never runs and moreRows stays false.
					c.moveToFirst();
					while( !c.isAfterLast() ){
						moreRows = true;
						CategoryWords details;
						catWord_id = c.getInt(c.getColumnIndex(MultiConstants.ID));
						catEnglishWord = c.getString(c.getColumnIndex(MultiConstants.HENGLISH_WORD));
						catHindiWord = c.getString(c.getColumnIndex(MultiConstants.HENCRY_WORD));
						catType = c.getString(c.getColumnIndex("hindiType"));
						
						// Only hindiPhrases rows are read for is_encrypt. A value of s means the
						// Hindi text is decrypted, while null, empty or any other value keeps it
						// as stored. Rows from the other tables are always decrypted.
						if(params[0].equals("hindiPhrases")){
							isEncrypt = c.getString(c.getColumnIndex("is_encrypt"));
							if(isEncrypt!=null && !isEncrypt.isEmpty()){	
								if(isEncrypt.equals("s")){
									details = new CategoryWords(catWord_id,catEnglishWord,helperClass.decryptNew(catHindiWord),catType);									
								}else{
									details = new CategoryWords(catWord_id,catEnglishWord,catHindiWord,catType);									
								}
							}else{
								details = new CategoryWords(catWord_id,catEnglishWord,catHindiWord,catType);									
							}
						}else{
							details = new CategoryWords(catWord_id,catEnglishWord,helperClass.decryptNew(catHindiWord),catType);							
						}
						itemCategoryWord.add(details);
						c.moveToNext();
					}
					c.close();
					
					if(moreRows){
						status = MultiConstants.RESULT_SUCCESS;
					}else{
						status = MultiConstants.RESULT_NO;
					}
				}
			}catch(Exception e){
				// Closes the cursor on any failure while reading. The status stays RESULT_FAIL,
				// and the list keeps the rows added before the error.
				c.close();
				Log.e("ReadData", e.toString());
			}			
			return status;
		}
		
		@Override
		protected void onPostExecute(final String status) {
			
			 // doInBackground returns the constant objects themselves, so this identity test
			 // matches. On RESULT_NO or RESULT_FAIL the pager gets no adapter and only the dialog
			 // is closed.
			 if(status == MultiConstants.RESULT_SUCCESS){
				
				  // This must be set before the adapter is created, because setAdapter can call
				  // onPageSelected, which reads it.
				  numberOfPages = itemCategoryWord.size();
				  
				  // onPostExecute already runs on the main thread, so runOnUiThread runs this at
				  // once, before the dialog is dismissed below.
				  runOnUiThread(new Runnable() {
		                @Override
		                public void run() {	
		                	  myFragmentPagerAdapter = new MyFragmentPagerAdapter(getApplicationContext(),getSupportFragmentManager(),itemCategoryWord);				 
		                	  pager.setAdapter(myFragmentPagerAdapter); 
		         	          // The pager opens on its first page, so the counter starts at 1;
		         	          // later changes come through onPageSelected.
		         	          pageDisplay = 1 + "/" + numberOfPages;
		         	          txtDisplay.setText(pageDisplay);
		                }
		            });
			  }
			// Runs for every status, so the dialog is closed even when no pages were built.
			if (dialog != null && dialog.isShowing()) {  
		        dialog.dismiss();  
		    } 
		} 
	}
	
	
	/**
	 * To perform better animation for slide in the view.
	 */
	public class DepthPageTransformer implements ViewPager.PageTransformer {
	    /**
	     * The smallest scale, reached by a page sitting fully to the right at position 1.
	     */
	    private static final float MIN_SCALE = 0.75f;

	    @Override
	    public void transformPage(View view, float position) {
	        int pageWidth = view.getWidth();

	        if (position < -1) { // [-Infinity,-1)
	            // This page is way off-screen to the left.
	            view.setAlpha(0);

	        } else if (position <= 0) { // [-1,0]
	            // Use the default slide transition when moving to the left page
	            view.setAlpha(1);
	            // A view that was earlier faded and scaled in the right-hand range would keep
	            // those values unless they are reset here.
	            view.setTranslationX(0);
	            view.setScaleX(1);
	            view.setScaleY(1);

	        } else if (position <= 1) { // (0,1]
	            // Fade the page out.
	            view.setAlpha(1 - position);

	            // Counteract the default slide transition
	            view.setTranslationX(pageWidth * -position);

	            // Scale the page down (between MIN_SCALE and 1)
	            float scaleFactor = MIN_SCALE
	                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
	            // For example, at position 0.5 the alpha is 0.5, the page is shifted left by half
	            // its width and scaled to 0.75 + 0.25*0.5 = 0.875.
	            view.setScaleX(scaleFactor);
	            view.setScaleY(scaleFactor);

	        } else { // (1,+Infinity]
	            // This page is way off-screen to the right.
	            view.setAlpha(0);
	        }
	    }
	}
	
	/**
	 * A static nested class, so it reads no activity field; it counts the list that it is given.
	 */
	public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		  /**
		   * The same list object the activity filled; getItem and getCount read it directly.
		   */
		  private ArrayList<CategoryWords> details;
		  Context contxt;
		  public MyFragmentPagerAdapter(Context con,FragmentManager fm, ArrayList<CategoryWords> objects) {
		                super(fm);
		                details = objects;
		                contxt = con;
		  }

		  @Override
		  public Fragment getItem(int position) {

		      Bundle bundle = new Bundle();

		      // Copies one word's fields into the bundle that becomes the fragment's arguments.
		      CategoryWords items = details.get(position);
		      bundle.putInt("ID", items.getCat_id());
		      bundle.putString("CATEGORY", items.getCatType());
		      bundle.putString("ENG", items.getCatEnglishWord());
		      bundle.putString("HINDI", items.getCatHindiWord());
		      
		      // The list is passed along, but the fragment keeps only the bundle.
		      return new GlossaryPageFragment(bundle,details);
		  }

		  @Override
		  public int getCount() {
			  // One page per word; an empty list gives no pages.
			  return details.size();
		  }
	}

}
