/*
 * Writes a debug log line naming the calling method, tagged with its class.
 */
package com.dorlavex.core.utils;

import android.util.Log;

public final class L {

	/** Logs the calling class and method. */
	public static void log() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		Log.d(caller.getClassName(), caller.getMethodName());
	}

}
