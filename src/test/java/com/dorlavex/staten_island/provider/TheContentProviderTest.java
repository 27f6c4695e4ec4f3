/*
 * Checks the provider's URI endpoints end to end under Robolectric, resolving each path against
 * the staten_island authority. The query helper fetches one column and joins every row's value,
 * each followed by a semicolon, so row order is part of each expectation.
 */
package com.dorlavex.staten_island.provider;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TheContentProviderTest {

	private static String query(String path, String column, String selection, String... args) {
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://com.dorlavex.staten_island.provider/" + path), new String[]{column}, selection, args, null);
		String rows = "";
		while (cursor.moveToNext()) rows += cursor.getString(0) + ";";
		return rows;
	}

	@Test
	public void endpoints() {
		assertEquals("4;3;2;1;", query("routes/1/directions/2/stops", "_id", null));
		assertEquals("S62;", query("stops/1/routes", "name", "name LIKE ?", "%62"));
		assertEquals("3;4;", query("directions/stops/7", "_id", null));
		// This path must fall through to the unknown-URI case.
		assertThrows(IllegalArgumentException.class, () -> query("stops/routes", "_id", null));
	}

	@Test
	public void searchSuggestions() {
		// The typed text goes as the sole argument and matches anywhere in suggest_text_1.
		assertEquals("Victory Blvd / Travis Av;", query("search_suggest_query", "suggest_text_1", null, "travis"));
	}

}
