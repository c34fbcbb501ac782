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

/**
 * Ships a prebuilt database in assets and copies it into place on first run instead of creating
 * tables.
 */
public class AssetDatabaseHelper extends OrmLiteSqliteOpenHelper{

	private static final String TAG = AssetDatabaseHelper.class.getName();

	public AssetDatabaseHelper(Context context) {
		super(context, "kbc.db", null, 1);

		// The folder is taken from the Context, where the open helper looks for the database.
		String PATH_DATABASE = context.getDatabasePath("kbc.db").getParent() + "/";
		// The copy runs only when the file is absent, so a newer asset never replaces an existing
		// database.
		if (!fileExists(PATH_DATABASE, "kbc.db")) {
			copyFromAssets(context, PATH_DATABASE, "kbc.db");
		}
	}

	/**
	 * On an IOException the streams are closed and a partial file is removed.
	 */
	private void copyFromAssets(Context context, String PATH_DATABASE, String DB_NAME) {
		InputStream the_input = null;
		FileOutputStream the_output = null;

		try {
			the_input = context.getAssets().open(DB_NAME);
			String PATH_DB_FILE = PATH_DATABASE + DB_NAME;
			Log.i(TAG, "DB Path : " + PATH_DB_FILE);
			File dir = new File(PATH_DATABASE);
			dir.mkdirs();
			the_output = new FileOutputStream(PATH_DB_FILE);
			copyStream(the_input, the_output);
		} catch (IOException e) {
			e.printStackTrace();
			try {
				if (the_input != null) the_input.close();
				if (the_output != null) the_output.close();
			} catch (IOException ignored) {
			}
			new File(PATH_DATABASE + DB_NAME).delete();
		}

	}
	
	/**
	 * Closes both streams on success; on an exception the caller closes them.
	 */
	private void copyStream(InputStream the_input, OutputStream the_output) throws IOException {

		byte[] buffer = new byte[1024];
		int length;
		// Copies until read reports end of stream.
		while ((length = the_input.read(buffer)) > 0) {
			the_output.write(buffer, 0, length);
		}
		the_output.flush();
		the_output.close();
		the_input.close();
	}
	
	private boolean fileExists(String PATH, String DB_NAME) {
		File f = new File(PATH + DB_NAME);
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
