package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.utils.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EraserActivityTest {

    private static final int PHOTO = Color.rgb(200, 40, 40);
    /**
     * The level that unpainted parts of the image are expected to show.
     */
    private static final int GRAY = Color.rgb(93, 93, 93);

    /**
     * The stroke and image lists are static on LocalBaseActivity and outlive each screen, so
     * without this step paths.get(0) could see an earlier test's stroke.
     */
    @Before
    public void freshLists() {
        LocalBaseActivity.paths.clear();
        LocalBaseActivity.undonePaths.clear();
        LocalBaseActivity.imageArray.clear();
    }

    /**
     * With granted false, storage stays ungranted, which the permission test needs.
     */
    private EraserActivity open(boolean granted) throws Exception {
        if (granted) {
            Screens.grantStorage();
        }
        Application app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EraserActivity a = Screens.start(EraserActivity.class,
                new Intent(app, EraserActivity.class).putExtra("eraser_path", "file://" + file.getAbsolutePath()));
        // waitFor idles the looper for up to about five seconds until the painting view is
        // visible, so no test touches it before then.
        Screens.waitFor(() -> a.paintingImageView.getVisibility() == View.VISIBLE);
        return a;
    }

    /** A sharp brush with no offset, so a stroke lands under the finger. */
    private static void sharpUnderFinger(EraserActivity a) {
        ((SeekBar) a.findViewById(R.id.seekbar_feather)).setProgress(0);
        ((SeekBar) a.findViewById(R.id.seekbar_cursor_offset)).setProgress(300);
    }

    /**
     * A horizontal stroke from x1 to x2 at height y: down, a move to the midpoint, a move to x2,
     * then up.
     */
    private static void stroke(EraserActivity a, float x1, float x2, float y) {
        Screens.touch(a.paintingImageView, MotionEvent.ACTION_DOWN, x1, y);
        Screens.touch(a.paintingImageView, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y);
        Screens.touch(a.paintingImageView, MotionEvent.ACTION_MOVE, x2, y);
        Screens.touch(a.paintingImageView, MotionEvent.ACTION_UP, x2, y);
    }

    /**
     * Alpha is not compared, and each colour channel may be off by up to 3 levels so that small
     * rounding passes.
     */
    private static void assertColour(int expected, int pixel) {
        assertEquals(Color.red(expected), Color.red(pixel), 3);
        assertEquals(Color.green(expected), Color.green(pixel), 3);
        assertEquals(Color.blue(expected), Color.blue(pixel), 3);
    }

    /**
     * Robolectric's shadow records which resource id built the drawable, so icon swaps can be
     * checked by id.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensOnTheImageFittedToTheWorkAreaInGray() throws Exception {
        EraserActivity a = open(true);
        ViewGroup.LayoutParams frame = a.layout_main_frame.getLayoutParams();
        View area = (View) a.layout_main_frame.getParent();
        // For a 200 by 150 image a 400 px wide frame must be 300 px high: 1200 equals 1200, with a
        // slack of 4.
        assertEquals(frame.width * 3, frame.height * 4, 4);
        // Fitted means the frame fills the work area's full width or full height, whichever limits
        // first.
        assertTrue(frame.width == area.getWidth() || frame.height == area.getHeight());
        Screens.idle();
        Bitmap shown = Screens.draw(a.paintingImageView);
        assertEquals(frame.width, shown.getWidth());
        assertColour(GRAY, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals("Ad", ((TextView) ((ViewGroup) a.findViewById(R.id.adLayout)).getChildAt(0)).getText());
    }

    @Test
    public void strokePaintsTheColourBackWithStoredSizeOffsetAndFeather() throws Exception {
        Screens.prefs().edit().putInt("SEEKBAR_BLUR_RADIUS", 5).apply();
        EraserActivity a = open(true);
        ((SeekBar) a.findViewById(R.id.seekbar_feather)).setProgress(0);
        // The slider starts at the view's own offset: the brush works 200 px above the finger.
        stroke(a, 40, 120, 220);
        assertEquals(5 + 15, LocalBaseActivity.paths.get(0).getPaint().getStrokeWidth(), 0);
        Bitmap shown = Screens.draw(a.paintingImageView);
        // With width 20, the stroke at finger y 220 is centred at y 20 and spans about y 10 to 30,
        // so rows 20 and 27 show the photo and rows 34 and 220 stay gray.
        assertColour(PHOTO, shown.getPixel(80, 20));
        assertColour(PHOTO, shown.getPixel(80, 27));
        assertColour(GRAY, shown.getPixel(80, 34));
        assertColour(GRAY, shown.getPixel(80, 220));

        // A tap at 20% of the track, measured inside both paddings, must set a size other than 5
        // and write it to SEEKBAR_BLUR_RADIUS.
        SeekBar size = a.findViewById(R.id.seekbar_eraser_size);
        float x = size.getPaddingLeft() + (size.getWidth() - size.getPaddingLeft() - size.getPaddingRight()) * 0.2f;
        Screens.touch(size, MotionEvent.ACTION_DOWN, x, size.getHeight() / 2f);
        Screens.touch(size, MotionEvent.ACTION_UP, x, size.getHeight() / 2f);
        assertNotEquals(5, size.getProgress());
        assertEquals(size.getProgress(), Screens.prefs().getInt("SEEKBAR_BLUR_RADIUS", -1));

        ((SeekBar) a.findViewById(R.id.seekbar_cursor_offset)).setProgress(300);
        // Offset 300 puts the brush under the finger, so this stroke is centred on row 120.
        stroke(a, 40, 120, 120);
        assertEquals(size.getProgress() + 15, LocalBaseActivity.paths.get(1).getPaint().getStrokeWidth(), 0);
        shown = Screens.draw(a.paintingImageView);
        assertColour(PHOTO, shown.getPixel(80, 120));
        // The row 4 px past the stroke's lower edge: for size 20 the width is 35, so the row is
        // 120 + 17 + 4 = 141 after integer division.
        int edge = 120 + (size.getProgress() + 15) / 2 + 4;
        assertColour(GRAY, shown.getPixel(80, edge));

        ((SeekBar) a.findViewById(R.id.seekbar_feather)).setProgress(100);
        stroke(a, 200, 280, 120);
        shown = Screens.draw(a.paintingImageView);
        assertNotEquals(Color.red(GRAY), Color.red(shown.getPixel(240, edge)), 5);
    }

    /**
     * With the eraser on, the icon is btn_eraser_on and a wider stroke over the painted one, from
     * 20 to 140, turns it gray again. With it off, strokes paint colour again.
     */
    @Test
    public void eraserButtonSwitchesStrokesToGrayAndBack() throws Exception {
        EraserActivity a = open(true);
        sharpUnderFinger(a);
        stroke(a, 40, 120, 100);
        a.img_eraser.performClick();
        assertTrue(a.paintingImageView.eraser);
        assertEquals(R.drawable.btn_eraser_on, icon(a.img_eraser));
        stroke(a, 20, 140, 100);
        assertColour(GRAY, Screens.draw(a.paintingImageView).getPixel(80, 100));

        a.img_eraser.performClick();
        assertFalse(a.paintingImageView.eraser);
        assertEquals(R.drawable.btn_eraser_off, icon(a.img_eraser));
        stroke(a, 40, 120, 100);
        assertColour(PHOTO, Screens.draw(a.paintingImageView).getPixel(80, 100));
    }

    /**
     * A button counts as enabled when it has a click listener and shows its enabled icon. Undo
     * moves the last stroke to undonePaths, redo moves it back, and reset clears the strokes and
     * disables all three buttons.
     */
    @Test
    public void undoRedoAndResetMoveStrokesAndSwitchTheirButtons() throws Exception {
        EraserActivity a = open(true);
        sharpUnderFinger(a);
        stroke(a, 40, 120, 100);
        Screens.draw(a.paintingImageView);
        assertTrue(a.img_undo.hasOnClickListeners());
        assertFalse(a.img_redo.hasOnClickListeners());
        assertEquals(R.drawable.ic_undo, icon(a.img_undo));
        assertEquals(R.drawable.ic_redo_disable, icon(a.img_redo));

        a.img_undo.performClick();
        assertEquals(0, LocalBaseActivity.paths.size());
        assertEquals(1, LocalBaseActivity.undonePaths.size());
        assertFalse(a.img_undo.hasOnClickListeners());
        assertTrue(a.img_redo.hasOnClickListeners());
        // Reset stays enabled while an undone stroke remains, even with no strokes drawn.
        assertTrue(a.img_reset.hasOnClickListeners());
        assertColour(GRAY, Screens.draw(a.paintingImageView).getPixel(80, 100));

        a.img_redo.performClick();
        assertEquals(1, LocalBaseActivity.paths.size());
        assertEquals(0, LocalBaseActivity.undonePaths.size());
        assertColour(PHOTO, Screens.draw(a.paintingImageView).getPixel(80, 100));

        a.img_reset.performClick();
        assertEquals(0, LocalBaseActivity.paths.size());
        assertFalse(a.img_undo.hasOnClickListeners());
        assertFalse(a.img_redo.hasOnClickListeners());
        assertFalse(a.img_reset.hasOnClickListeners());
        assertEquals(R.drawable.ic_reset_disable, icon(a.img_reset));
    }

    @Test
    public void blurButtonShowsAndHidesItsPanel() throws Exception {
        EraserActivity a = open(true);
        View panel = a.findViewById(R.id.ll_Blur_Seekbar);
        a.img_BlurDensity_eraser.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        a.img_BlurDensity_eraser.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * One earlier entry in imageArray makes this the second save. Its path comes back in
     * eraser_path with RESULT_OK and is appended to imageArray, and the file shows colour under
     * the stroke and gray away from it.
     */
    @Test
    public void saveReturnsThePaintedImageNamedByTheSavesBefore() throws Exception {
        LocalBaseActivity.imageArray.add("earlier.png");
        EraserActivity a = open(true);
        sharpUnderFinger(a);
        stroke(a, 40, 120, 100);
        Screens.draw(a.paintingImageView);
        a.img_save.performClick();
        Screens.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String path = shadowOf(a).getResultIntent().getStringExtra("eraser_path");
        // The test expects the name to follow imageArray's size before the save: one earlier
        // entry, so 1.png.
        assertEquals(new File(a.getFilesDir(), "1.png").getAbsolutePath(), path);
        assertEquals(path, LocalBaseActivity.imageArray.get(1));
        Bitmap saved = Screens.decode(path);
        assertColour(PHOTO, saved.getPixel(80, 100));
        assertColour(GRAY, saved.getPixel(80, 10));
    }

    @Test
    public void aSaveThatHasNoImageKeepsTheScreenOpenAndSaysSo() throws Exception {
        Screens.grantStorage();
        EraserActivity a = Screens.start(EraserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EraserActivity.class).putExtra("eraser_path", "file:///missing/photo.png"));
        a.img_save.performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(LocalBaseActivity.imageArray.isEmpty());
    }

    /**
     * An identity colour matrix filter must leave the view drawing its gray image.
     */
    @Test
    public void aColourFilterOnTheViewLeavesItDrawing() throws Exception {
        EraserActivity a = open(true);
        a.paintingImageView.setColorFilterImage(new ColorMatrixColorFilter(new ColorMatrix()));
        assertColour(GRAY, Screens.draw(a.paintingImageView).getPixel(80, 100));
    }

    /**
     * With no eraser_path extra, the screen finishes during start instead of throwing.
     */
    @Test
    public void withoutAnImageTheScreenClosesWithoutACrash() {
        EraserActivity a = Screens.start(EraserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class));
        assertTrue(a.isFinishing());
    }

    /**
     * Without storage permission the eraser and save taps change nothing, and the request goes out
     * with code c.j.
     */
    @Test
    public void withoutStoragePermissionATapOnlyAsksForIt() throws Exception {
        EraserActivity a = open(false);
        a.img_eraser.performClick();
        a.img_save.performClick();
        Screens.idle();
        assertFalse(a.paintingImageView.eraser);
        assertFalse(a.isFinishing());
        assertEquals(c.j, shadowOf(a).getLastRequestedPermission().requestCode);
    }
}
