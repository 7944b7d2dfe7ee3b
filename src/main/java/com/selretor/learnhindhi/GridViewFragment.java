/*
 * Shows one of three category lists in a grid. When a cell is tapped, it starts CategoryActivity
 * with that cell's folder name and table name. The int argument index picks the list: 1 for the
 * glossary categories of hindiCategory, 2 for the practice sets of hindiSentence, and any other
 * value, including a missing one, for the phrase lists of hindiPhrases. onCreateView also adds a
 * banner ad whose visibility follows the host MainActivity's network status, and a button that
 * opens a store page.
 */
package com.selretor.learnhindhi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.MultiConstants;

import java.lang.reflect.Field;

public class GridViewFragment extends Fragment{

	 /**
	  * Labels shown in the grid, at the same indexes as the entries of folderNames.
	  */
	 String[] realCategoryName;
	 /**
	  * Values passed as FOLDERNAME, which CategoryActivity matches against the hindiType column.
	  */
	 String[] folderNames;
	 GridView mGridView;
	 Intent 	getIntent;
	 LinearLayout layout;
	 AdView adView;
	 
	 Button btnMore;
	 String tableName;
	 Bundle getArgs;
	 
	 
	 

			@Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		    }

			@Override
			public View onCreateView(LayoutInflater inflater,
					ViewGroup container, Bundle savedInstanceState){
				View v = inflater.inflate(R.layout.activity_grid,container,false);
				
				mGridView = (GridView)v.findViewById(R.id.grd_lst);
				btnMore = (Button)v.findViewById(R.id.btnMoreGlossary);
				btnMore.setOnClickListener(moreClickListner);
				getArgs = getArguments(); 
				// Without an index argument, the default 0 falls through to the phrase lists.
				int index = getArgs.getInt("index", 0);
				
				if(index ==1){
					String[] category = { "BASIC PHRASES", "PROFESSION", "COLOR", "DAY", "MONTH", "WH WORD","ORDINARY NOS",
							"RELATION","PRONOUN","FOOD","FRUIT","VEGETABLE","NUTS","SPICES","NATURE","ANIMAL","BIRDINSECT",
							"BUILDING","HOUSE MATERIAL","CLOTH","JEWEL","PLANET","VECHI","PLACE","DIRECTION","ZODIAC","ADJECTIVE",
							"CONJUNCTION","PREPOSITION","WEATHER"};
					realCategoryName = category;
				}else if(index ==2){
					String[] category = { "Practice 1","Practice 2","Practice 3","Practice 4","Practice 5","Practice 6","Practice 7",
							"Practice 8","Practice 9","Practice 10","Practice 11","Practice 12","Practice 13","Practice 14","Practice 15",
							"Practice 16","Practice 17","Practice 18"};
					realCategoryName = category;
				}else {
					String[] category = { "Greetings & Intro","Exclamative Phrase","Questions","I AM IN...",
							"I AM GOOD IN...","I AM TRYING...","I HAVE...","I WANT TO...","I DONT HAVE...","I NEED...",
							"I LIKE...","I CAN...","I CAN NOT...","THIS IS A GOOD...","YOU SHOULD...","DO YOU KNOW...",
							"I USED TO...","I HAVE + PP","I WOULD LIKE TO...","I AM GONNA...","I PLAN TO...",
							"I HAVE TO + PRESENT","I HAVE DECIDED TO..."};
					realCategoryName = category;
				}
				// The label arrays and folder arrays have equal lengths in each branch (30, 18 and
				// 23), so one grid position indexes both. For example, position 1 under index 1
				// shows PROFESSION and sends PROF with hindiCategory.
				if(index ==1){
					tableName = "hindiCategory";
					String[] folderName = { "BP", "PROF", "CLR", "DAY", "MONTH", "WH","ONOS",
							"RELATION","PRONOUN","FD","FRUT","VEGE","NUT","SPY","NATURE","ANIMAL","BIRDINSECT",
							"BUILDING","HSMAT","CLOTH","JEWEL","PLANET","VECHI","PLACE","DIRECTION","ZODIAC","ADJ",
							"CONJUNCTION","PREPOSITION","WEATHER"};
					folderNames = folderName;
				}else if(index ==2){
					tableName = "hindiSentence";
					String[] folderName = { "1","2","3","4","5","6","7","8","9","10",
							"11","12","13","14","15","16","17","18"};
					folderNames = folderName;
				}else{
					tableName = "hindiPhrases";
					String[] folderName = { "INTRO","EXCLAMATION","QUESTIONS","I AM IN...","I AM GOOD IN...",
											"I AM TRYING...","I HAVE...","I WANT TO...","I DONT HAVE...",
											"I NEED...","I LIKE...","I CAN...","I CAN NOT...","THIS IS A GOOD...",
											"YOU SHOULD...","DO YOU KNOW...","I USED TO...","I HAVE + PP",
											"I WOULD LIKE TO...","I AM GONNA...","I PLAN TO..." ,"I HAVE TO + PRESENT",
											"I HAVE DECIDED TO..."};
					folderNames = folderName;
				}
				
				// it is used to know the position of clicked Item
						mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
							@Override
							public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
								
								// position comes from the adapter built on realCategoryName, which
								// has the same length as folderNames.
								String category = folderNames[position];		
								Intent loadActivity = new Intent(getActivity(),CategoryActivity.class);
								loadActivity.putExtra("FOLDERNAME", category);
								loadActivity.putExtra("TABLENAME", tableName);
								startActivity(loadActivity);
						
								
							}
						});
						
						// Adapter that shows the category names in the grid.
						FolderListAdapter adapter = new FolderListAdapter(getActivity(),realCategoryName);
						adapter.notifyDataSetChanged();
						
						mGridView.setAdapter(adapter);
						
						layout = (LinearLayout)v.findViewById(R.id.imgBannerGridCategory);  		    
				    	// The banner goes into the layout before the ad is requested; its
				    	// visibility is set at the end of onCreateView.
				    	AdView adView = new AdView(getActivity());
				    	adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				    	adView.setAdSize(AdSize.SMART_BANNER);	    			
				    	layout.addView(adView);			
				    	// Requests from the emulator and from the one listed device are marked as
				    	// test requests.
				    	AdRequest adRequest = new AdRequest.Builder()
				    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				    	.addTestDevice("YT91154E6B")
						.build();			
						adView.loadAd(adRequest);
						adView.setAdListener(new VservAdListner());
						
						// Requires the host activity to be MainActivity. Its network status is
						// read only once here, and later changes reach the banner only through
						// calls to modifyGridAdsvisibility.
						String status = ((MainActivity)getActivity()).networkStatus;						
						modifyGridAdsvisibility(status);
						
				return v;
			}	
			
			public void modifyGridAdsvisibility(String status) {
				// Any status other than NO_NETWORK shows the banner.
				if(status == MultiConstants.NO_NETWORK)
				{
					layout.setVisibility(View.GONE);
				}
				else
				{
					layout.setVisibility(View.VISIBLE);
				}
			}
			
			 /**
			  * Of the overridden callbacks, only onAdFailedToLoad adds behavior, logging the error
			  * code; the rest just call the base class.
			  */
			 public class VservAdListner extends AdListener
			    {

			    	@Override
			    	public void onAdClosed()
			    	{
			    		super.onAdClosed();
			    	}

			    	@Override
			    	public void onAdFailedToLoad(int errorCode)
			    	{
			    		super.onAdFailedToLoad(errorCode);

			    		Log.e("onAdFailedToLoad", ""+errorCode);
			    	}

			    	@Override
			    	public void onAdLeftApplication()
			    	{
			    		super.onAdLeftApplication();
			    	}

			    	@Override
			    	public void onAdLoaded()
			    	{
			    		super.onAdLoaded();
			    	}



			    	@Override
			    	public void onAdOpened()
			    	{
			    		super.onAdOpened();
			    	}
			    } // End VservAdListner
			 
			 View.OnClickListener moreClickListner  = new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The market scheme opens the listing in the store app. If no app handles
						// it, startActivity throws ActivityNotFoundException and a toast is shown
						// instead.
						Uri uri = Uri.parse("market://details?id=" + "com.amma.tamilglossary");     
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);     
						try {         
							startActivity(myAppLinkToMarket); 
							} 
						catch (ActivityNotFoundException e) {         
								Toast.makeText(getActivity(), "Unable to find playstore app", Toast.LENGTH_LONG).show(); 
								
							}
												
					}
				};	 
				
				@Override
				public void onDetach() {
				    super.onDetach();
				    try {
				        // Clears the support Fragment's private child fragment manager after
				        // detach, so a later attach does not reuse the one tied to the old
				        // activity. If the field cannot be found or set, the exception is rethrown
				        // as a RuntimeException.
				        Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
				        childFragmentManager.setAccessible(true);
				        childFragmentManager.set(this, null);

				    } catch (NoSuchFieldException e) {
				        throw new RuntimeException(e);
				    } catch (IllegalAccessException e) {
				        throw new RuntimeException(e);
				    }
				}
}
