package database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the word database shipped in the assets to the app's database path and opens it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "learnhindhi.db";

	private final Context mContext;
	private final Boolean isClean;
	private SQLiteDatabase mDataBase;

	public DataBaseHelper(Context context, Boolean clean) {
		super(context, DB_NAME, null, 1);
		this.mContext = context;
		this.isClean = clean;
	}

	/**
	 * Copies the shipped database when none is there yet, or when clean is false (the first launch
	 * of a new version), so that a new version's database replaces the old one.
	 */
	public void createDataBase() throws IOException {
		File dbFile = mContext.getDatabasePath(DB_NAME);
		if (!isClean || !dbFile.exists()) {
			dbFile.getParentFile().mkdirs();
			InputStream input = mContext.getAssets().open(DB_NAME);
			OutputStream output = new FileOutputStream(dbFile);
			try {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = input.read(buffer)) > 0) {
					output.write(buffer, 0, length);
				}
			} finally {
				output.close();
				input.close();
			}
		}
	}

	public void openDataBase() throws SQLException {
		mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		if (mDataBase != null) {
			mDataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
