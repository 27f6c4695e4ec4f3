/*
 * Exposes the app's bundled SQLite data through a content provider whose URIs are routed by a
 * static matcher. onCreate checks the version of any database file already on disk and builds the
 * asset helper with it. query opens the database lazily on first use, stores it in the inherited
 * db field and hands the rest to the base class.
 */
package com.dorlavex.staten_island.provider;

import android.app.SearchManager;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dorlavex.core.providers.TheBaseContentProvider;
import com.dorlavex.core.utils.DbAssetHelper;
import com.dorlavex.core.utils.L;
import com.dorlavex.staten_island.R;

import java.io.File;

public class TheContentProvider extends TheBaseContentProvider{

    //AUTHORITY (interface as spec between system & data)
    protected static String providerAuthority = "com.dorlavex.staten_island.provider";

    // Authority Matcher (routes URIs to unique content provider endpoints)
    static {
        // Every URI that matches no pattern returns NO_MATCH.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    	// Each pattern maps to an integer code that uriMatcher.match returns, and "#" matches only
    	// a numeric segment.
    	uriMatcher.addURI(providerAuthority, "routes/#/directions/#/stops", 34);
        uriMatcher.addURI(providerAuthority, "routes/#/directions", 20);
        uriMatcher.addURI(providerAuthority, "routes/#/stops", 33);
        uriMatcher.addURI(providerAuthority, "stops/#/routes", 12);
        uriMatcher.addURI(providerAuthority, "directions/#/stops", 30);

        // The literal "stops" segment is not numeric, so "directions/stops/#" does not clash with
        // "directions/#".
        uriMatcher.addURI(providerAuthority, "directions/stops/#", 23);
        uriMatcher.addURI(providerAuthority, "directions/#", 21);
        uriMatcher.addURI(providerAuthority, "routes/#", 11);
        uriMatcher.addURI(providerAuthority, "paths/#", 41);
        uriMatcher.addURI(providerAuthority, "points/#", 51);
        uriMatcher.addURI(providerAuthority, "stops/#", 32);

        uriMatcher.addURI(providerAuthority, "routes", 10);
        uriMatcher.addURI(providerAuthority, "directions", 22);
        uriMatcher.addURI(providerAuthority, "stops", 31);
        uriMatcher.addURI(providerAuthority, "paths", 40);
        uriMatcher.addURI(providerAuthority, "points", 50);

        //search endpoint
        uriMatcher.addURI(providerAuthority, SearchManager.SUGGEST_URI_PATH_QUERY, 80);
    }

    private DbAssetHelper dbInitializer;

    @Override
    public boolean onCreate() {
        L.log();

        // Must run before the helper is built below.
        DbAssetHelper.getAssetDbInfoFromFile(getContext());

        String dbFilename = getContext().getString(R.string.dbName);
        File dbFile = new File(DbAssetHelper.getDbDirectoryPath(getContext()), dbFilename);
        // A missing file, or one whose stored version is 0, gives version 1. A file at version 3
        // gives 3.
        int dbOldVersion = 1;
        if (dbFile.exists()) {
            // Opened read-only, so the file is not changed before the helper takes it over.
            SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            if (oldDb.getVersion() != 0) {
                dbOldVersion = oldDb.getVersion();
            }
            oldDb.close();
        }

        dbInitializer = new DbAssetHelper(getContext(), dbFilename, dbOldVersion);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // The first query opens the database. Later queries reuse the same handle.
        if (db == null) {
            db = dbInitializer.getWritableDatabase();
        }

        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
