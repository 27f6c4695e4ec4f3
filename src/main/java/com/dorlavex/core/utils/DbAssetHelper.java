/*
 * Opens an app database shipped in the assets, replacing the on-device copy when the assets hold a
 * newer version. getAssetDbInfoFromFile must run first, because it reads the version as the first
 * integer of the db_info asset and the constructor passes that value on.
 */
package com.dorlavex.core.utils;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

public class DbAssetHelper extends SQLiteAssetHelper {

	private static int assetDbVersion;

	public static void getAssetDbInfoFromFile(Context context) {
		try (Scanner scanner = new Scanner(context.getAssets().open("db_info"))) {
			assetDbVersion = scanner.nextInt();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getDbDirectoryPath(Context context) {
		return context.getApplicationInfo().dataDir + "/databases";
	}

	public DbAssetHelper(Context context, String dbFilename, int dbOldVersion) {
		super(context, dbFilename, getDbDirectoryPath(context), null, assetDbVersion);
		// The library then copies the assets' database in place of the older file.
		if (dbOldVersion < assetDbVersion) {
			new File(getDbDirectoryPath(context), dbFilename).delete();
		}
	}

}
