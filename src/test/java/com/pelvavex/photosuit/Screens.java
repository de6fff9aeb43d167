/*
 * Static helpers that act for the system and the user in the Robolectric tests. Permissions are
 * granted on the shadow application, and start sets up an activity and then runs the main looper's
 * queued tasks. touch and tap dispatch synthetic motion events, while draw, decode and shows read
 * back pixels. Work that finishes later is awaited with waitFor, which alternates short sleeps
 * with idling the looper.
 */
package com.pelvavex.photosuit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests do as the host and the user: permissions, start, idle, touch, draw. */
final class Screens {

    private Screens() {
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible, and idle then runs
        // what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for background work; bounded. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds. When time runs out it returns without
        // error, so the caller's next assertion reports the failure.
        for (int n = 0; n < 250 && !condition.getAsBoolean(); n++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event starts and happens at the current uptime and carries meta state 0; it is
        // recycled once dispatched, so callers must not keep it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Idling lets work posted by the tap's click handling run before the caller checks
        // anything.
        idle();
    }

    static Bitmap decode(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            // BitmapFactory.decodeStream returns null for data it can't decode.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Whether some opaque pixel of the bitmap is within 40 of the colour on each channel. */
    static boolean shows(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Only fully opaque pixels count, and each channel must be less than 40 away: a
                // pixel 30 off in red and exact elsewhere matches.
                if (Color.alpha(p) == 255 && Math.abs(Color.red(p) - Color.red(color)) < 40
                        && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Draws the view once, as a frame would, and returns what it drew. */
    static Bitmap draw(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out with a
        // nonzero width and height, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
