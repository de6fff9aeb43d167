/*
 * Static wrappers over android.util.Log for error, debug, info and verbose messages. Errors go
 * under a fixed tag or under the calling context's simple class name.
 */
package com.android.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logging over android.util.Log.
 */
public class f {

    private static final String TAG = "photosuit";

    public static void a(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void a(Context context, String where, Throwable throwable) {
        Log.e(context.getClass().getSimpleName(), where, throwable);
    }
}
