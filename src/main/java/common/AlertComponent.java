/*
 * Builds and shows modal dialogs. One only informs and closes. The other asks whether to send a
 * suggestion and, on yes, passes an e-mail draft to the mail app the user picks from the system
 * chooser. Each call builds its own dialog, so the caller only needs a Context that can host one.
 */
package common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public class AlertComponent {
	
	
	public static void alertComonent(Context mContext,String msg,String title,String btnName) {
		
		AlertDialog.Builder altDial = new AlertDialog.Builder(mContext);
		altDial.setMessage(msg);
		altDial.setTitle(title);
		// Not cancelable, so the back key and taps outside do nothing, and the neutral button is
		// the only way to close the dialog.
		altDial.setCancelable(false);
		altDial.setNeutralButton(btnName,
			  new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
				   dialog.dismiss();
			   }
			  });

		   AlertDialog alrt = altDial.create();
		   alrt.show();
		
	}
	/**
	 * mContext and type are final because the positive button's anonymous listener reads them
	 * after this method has returned.
	 */
	public static void sendfeedbackalertComonent(final Context mContext,String msg,String title,String postiveBtnName,String negativeBtnName,String key,final String type) {
		AlertDialog.Builder altDial = new AlertDialog.Builder(mContext);
		altDial.setMessage(msg);
		altDial.setTitle(title);
		altDial.setCancelable(false);
		altDial.setPositiveButton(postiveBtnName,
			  new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
				   
				   Intent i = new Intent(android.content.Intent.ACTION_SEND);
				   i.setType("message/rfc822");
				   i.putExtra(android.content.Intent.EXTRA_EMAIL,
				     new String[] { "suggestions@mail.example" });
				   i.putExtra(android.content.Intent.EXTRA_SUBJECT,
				       type+" - "+MultiConstants.VERSION_NO);
				   i.putExtra(android.content.Intent.EXTRA_TEXT, key);
				   try {
				    mContext.startActivity(Intent.createChooser(i,
				      "Send suggestion"));
				    // The thanks toast appears as soon as the chooser starts, whether or not the
				    // user then sends the mail.
				    Toast.makeText(mContext,
				      "Thanks for sending your suggestion",
				      Toast.LENGTH_SHORT).show();
				   } catch (ActivityNotFoundException ex) {
				    Toast.makeText(mContext,
				      "There are no e-mail clients installed.",
				      Toast.LENGTH_SHORT).show();
				   }
			   }

			  });
		altDial.setNegativeButton(negativeBtnName,
				  new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
				     }
				  });

			   AlertDialog alrt = altDial.create();
			   alrt.show();

		
	}

}
