/*
 * Renders one screen in Robolectric and writes it out as a PNG. The screen property picks the
 * eraser screen or, by default, the text screen, and for eraser the image property becomes the
 * eraser_path extra. Storage is granted, the screen starts and the whole window is drawn to
 * target/<screen>.png. The absolute path of that file is then printed.
 */
package com.pelvavex.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        Screens.grantStorage();
        Class<? extends LocalBaseActivity> screenClass = eraser ? EraserActivity.class : TextActivity.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass);
        if (eraser) {
            intent.putExtra("eraser_path", System.getProperty("image"));
        }
        Activity activity = Screens.start(screenClass, intent);
        // For the text screen the condition holds at once, so there is no wait.
        Screens.waitFor(() -> !eraser
                || activity.findViewById(R.id.paintingImageView).getVisibility() == View.VISIBLE);
        Bitmap shot = Screens.draw(activity.getWindow().getDecorView());
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder doesn't exist.
        File out = new File("target", screen + ".png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(out);
    }
}
