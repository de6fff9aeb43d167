package com.pelvavex.photosuit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts one screen in Robolectric, the app's host here, and writes what it shows to
 * target/&lt;screen&gt;.png:
 * mvn -q test -Dtest=Launch -Dscreen=text
 * mvn -q test -Dtest=Launch -Dscreen=eraser -Dimage=file:///abs/path/photo.png
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "text");
        boolean eraser = screen.equals("eraser");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Class<? extends LocalBaseActivity> screenClass = eraser ? EraserActivity.class : TextActivity.class;
        Intent intent = new Intent(app, screenClass);
        if (eraser) {
            intent.putExtra("eraser_path", System.getProperty("image"));
        }
        Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
        for (int n = 0; n < 250; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!eraser || activity.findViewById(R.id.paintingImageView).getVisibility() == View.VISIBLE) {
                break;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File out = new File("target", screen + ".png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(out);
    }
}
