/*
 * Serves read-only queries over a SQLite database, routing each URI by its uriMatcher code to a
 * table or view. Every all-digit path segment becomes an equality filter on the next listed
 * column. That filter is ANDed onto the caller's selection, and the segment is appended as a
 * selection argument. Both uriMatcher and db must be set before query is called, and the write
 * methods change nothing.
 */
package com.dorlavex.core.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public abstract class TheBaseContentProvider extends ContentProvider {

	protected static UriMatcher uriMatcher;
	protected SQLiteDatabase db;

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The table or view, then the column that each number in the path matches, in order.
		String[] target = (switch (uriMatcher.match(uri)) {
			case 10, 11 -> "routes _id";
			case 12 -> "stop_routes stop_id";
			case 20 -> "directions route_id";
			case 21, 22 -> "directions _id";
			case 23 -> "stop_directions stop_id";
			case 30 -> "direction_stops direction_id";
			case 31, 32 -> "stops _id";
			case 33 -> "route_stops route_id";
			case 34 -> "direction_stops route_id direction_id";
			case 40, 41 -> "paths _id";
			case 50, 51 -> "points _id";
			case 80 -> {
				// The typed text comes in selectionArgs[0].
				selection = "suggest_text_1 LIKE '%' || ? || '%'";
				yield "stop_suggestions";
			}
			default -> throw new IllegalArgumentException("Unknown URI " + uri);
		}).split(" ");
		// Index 0 is the table, so columns start at 1. For example, code 34 on a path with numbers
		// 3 and 5 adds route_id = ? AND direction_id = ?, with 3 and 5 after the caller's
		// arguments. A path must carry no more numeric segments than its listed columns.
		int column = 1;
		for (String segment : uri.getPathSegments()) {
			if (TextUtils.isDigitsOnly(segment)) {
				selection = DatabaseUtils.concatenateWhere(selection, target[column++] + " = ?");
				selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{segment});
			}
		}
		return db.query(target[0], projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override public String getType(Uri uri) { return null; }
	@Override public Uri insert(Uri uri, ContentValues values) { return null; }
	@Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
	@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

}
