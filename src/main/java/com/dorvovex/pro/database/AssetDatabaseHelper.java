/*
 * Opens the prebuilt SQLite file kbc.db, bundled in the app's assets, through ORMLite's open
 * helper, and copies it into the app's database folder on first construction. Because onCreate and
 * onUpgrade only log, the tables come solely from the copied file, and a version bump migrates
 * nothing. The copy runs in the constructor after super, before the database is opened.
 */
package com.dorvovex.pro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends OrmLiteSqliteOpenHelper{

	private static final String TAG = AssetDatabaseHelper.class.getName();

	public AssetDatabaseHelper(Context context) {
		super(context, "kbc.db", null, 1);

		// The folder is taken from the Context, where the open helper looks for the database.
		String databaseDir = context.getDatabasePath("kbc.db").getParent() + "/";
		// Only existence is checked, so a file already present is never replaced by a newer asset.
		if (!fileExists(databaseDir, "kbc.db")) {
			copyFromAssets(context, databaseDir, "kbc.db");
		}
	}

	/**
	 * On an IOException the streams are closed and a partial file is removed.
	 */
	private void copyFromAssets(Context context, String databaseDir, String dbName) {
		InputStream input = null;
		FileOutputStream output = null;

		try {
			input = context.getAssets().open(dbName);
			String dbFile = databaseDir + dbName;
			Log.i(TAG, "DB Path : " + dbFile);
			File dir = new File(databaseDir);
			// The folder may not exist on a fresh install, and FileOutputStream cannot create
			// missing parent folders.
			dir.mkdirs();
			output = new FileOutputStream(dbFile);
			copyStream(input, output);
		} catch (IOException e) {
			e.printStackTrace();
			try {
				if (input != null) input.close();
				if (output != null) output.close();
			} catch (IOException ignored) {
			}
			// Once the partial file is removed, fileExists returns false, so the next construction
			// tries the copy again.
			new File(databaseDir + dbName).delete();
		}

	}
	
	/**
	 * Closes both streams on success; on an exception the caller closes them.
	 */
	private void copyStream(InputStream input, OutputStream output) throws IOException {

		byte[] buffer = new byte[1024];
		int length;
		// Stops when read returns -1 at the end of the stream.
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		input.close();
	}
	
	private boolean fileExists(String dir, String dbName) {
		File f = new File(dir + dbName);
		boolean exists  = f.exists();
		Log.d(TAG ,"DB Exist : " + exists);
		return exists;
	}


	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		Log.d(TAG, "onCreate");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		Log.d(TAG, "onUpgrade from " + oldVersion + " to " + newVersion);
	}

	@Override
	public void close() {
		super.close();
	}
	
	
	
}
