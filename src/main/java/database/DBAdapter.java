/*
 * Wraps the helper's database for read-only queries. createDatabase asks the helper to create it,
 * open stores a readable handle in mDb, and the query methods run raw SQL on that handle. Every
 * query except getStationCursor needs open to be called first.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

public class DBAdapter {

	protected static final String TAG = "DataAdapter";

	private final Context mContext;
	private SQLiteDatabase mDb;
	Boolean isClean;
	private DataBaseHelper mDbHelper;

	public DBAdapter(Context context, Boolean clean) {
		this.mContext = context;
		this.isClean = clean;
		mDbHelper = new DataBaseHelper(mContext, isClean);

	}

	/*
	 * This method is used to create the database
	 */
	public DBAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();

		}

		catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			// Error is unchecked, so a failure here escapes callers that catch only Exception.
			throw new Error("UnableToCreateDatabase");

		}
		return this;
	}

	/*
	 * This method is used open database
	 */
	public DBAdapter open() throws SQLException {
		try {

			mDbHelper.openDataBase();
			mDbHelper.close();
			// Queries use the handle from getReadableDatabase, which is taken after the helper has
			// been opened and closed.
			mDb = mDbHelper.getReadableDatabase();

		}

		catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}
	
	/*
	 * This method is used close the dataBase
	 */
	public void close() {
		// mDb is left set, so getStationCursor will not reopen the database after this call.
		mDbHelper.close();
	}

	
	/*
	 * This method will return a cursor.Cursor query is given as a input
	 */

	public Cursor getTestData(String sql) {
		try {
			return mDb.rawQuery(sql, null);

		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public String[] getAlTamilWords(String sqlQuery, String colomn) {

		Cursor cursor = mDb.rawQuery(sqlQuery, null);
		// No rows gives an empty array rather than null, and three rows give a length-3 array in
		// cursor order. The column must be in the result, because getColumnIndex returns -1 for a
		// missing name.
		String tamilLabels[] = {};

		if (cursor.getCount() > 0) {
			tamilLabels = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {

				tamilLabels[i] = cursor.getString(cursor
						.getColumnIndex(colomn));
				i++;
			}

		}
		cursor.close();
		return tamilLabels;
	}

	public Cursor getStationCursor(String sqlQuery) {
		Cursor mCur = null;

		// The database is opened on first use, and the caller owns the returned cursor and must
		// close it.
		if(mDb == null)
		{
			open();
		}
		
		try {
			if(mDb != null)
			{
			mCur = mDb.rawQuery(sqlQuery, null);
			}
			return mCur;

		} catch (SQLException mSQLException) {
			Log.e(TAG, "getStationCursor >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

}
