/*
 * Prompts the user to rate the app after enough use. Each app_launched call counts as one launch
 * and stores the count and the first-launch time in the "apprater" preferences. Once both
 * thresholds pass, it calls showRateDialog with the same editor. The dialog's buttons open the
 * store page, postpone the prompt, or set a flag that stops every later prompt.
 */
package common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public class RaterComponent {
	
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 5;
	private static final String APP_PNAME = "com.selretor.learnhindhi";
	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		 // After "No, thanks" has stored dontshowagain, every later call returns here before any
		 // counting.
		 if (prefs.getBoolean("dontshowagain", false)) { return ; }
		 
		     SharedPreferences.Editor editor = prefs.edit();
		    
		     // Increment launch counter
		     long launch_count = prefs.getLong("launch_count", 0) + 1;
		     editor.putLong("launch_count", launch_count);
		    
		     // Get date of first launch
		     Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		     // Zero means no first-launch time is stored yet, so the first call records the
		     // current time.
		     if (date_firstLaunch == 0) {
		         date_firstLaunch = System.currentTimeMillis();
		         editor.putLong("date_firstlaunch", date_firstLaunch);
		     }
		     
		     // Wait at least n days before opening
		     if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
		         // Both conditions must hold: this is the fifth call or later, and at least
		         // 3*24*60*60*1000 = 259,200,000 ms (three days) have passed since the first call.
		         // That product fits in an int.
		         if (System.currentTimeMillis() >= date_firstLaunch + 
		                 (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
		             showRateDialog(mContext,editor);
		         }
		     }
		    
		     // This commits the count and the first-launch time. show() returns at once, so the
		     // dialog's buttons run later and commit through this same editor.
		     editor.commit();

		
	}
	
	
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor ){
		
		AlertDialog.Builder altDial = new AlertDialog.Builder(mContext);
		altDial.setMessage("If you enjoy using this application, please take a moment to rate it. \n\nThanks for your support!");
		altDial.setTitle("Just A Minute");
		altDial.setCancelable(false);
		altDial.setNegativeButton("No, thanks",
			  new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
				   if (editor != null) {
		                editor.putBoolean("dontshowagain", true);
		                editor.commit();
		            }
		            dialog.dismiss();
			   }
			  });
		// Neither this button nor Rate App sets the flag or resets the counter, so the prompt
		// appears again on the next call once the thresholds are met.
		altDial.setNeutralButton("Remind me later",
				  new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int which) {
					   
					   dialog.dismiss();
				   }
				  });
		altDial.setPositiveButton("Rate App",
				  new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int which) {
					   Uri uri = Uri.parse("market://details?id="
					                    + APP_PNAME);
					            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
					                    uri);
					            try {
					                mContext.startActivity(myAppLinkToMarket);
					            } catch (ActivityNotFoundException e) {
					                Toast.makeText(mContext, "Unable to find market app",
					                        Toast.LENGTH_LONG).show();
					            }
					            dialog.dismiss();

				   }
				  });

		   AlertDialog alrt = altDial.create();
		   alrt.show();
		
	}

}
