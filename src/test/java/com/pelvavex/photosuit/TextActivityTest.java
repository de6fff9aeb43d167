/*
 * Robolectric tests of the text screen, which builds a styled text panel and returns it as a PNG
 * path in text_path. Tests open it with storage granted, except the permission test. They drive it
 * through button clicks, gallery item clicks, taps on the Hindi keyboard's keys and slider
 * progress. Then they check view properties, drawn pixels or the returned bitmap.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.android.utils.c;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    /**
     * The colour of palette item 1 in both colour galleries.
     */
    private static final int RED = Color.parseColor("#F44336");
    /**
     * The colour of palette item 6.
     */
    private static final int BLUE = Color.parseColor("#2196F3");

    /**
     * Storage is granted first so that taps don't turn into permission requests.
     */
    private TextActivity open() {
        Screens.grantStorage();
        return Screens.start(TextActivity.class, null);
    }

    /** What a tap on a gallery item ends in; the tap's fling would never settle on a paused clock. */
    private static void tapItem(Gallery gallery, int position) {
        // A Gallery's children are only its visible items, so the position is shifted by the first
        // visible one to reach the right view.
        gallery.performItemClick(gallery.getChildAt(position - gallery.getFirstVisiblePosition()), position, position);
    }

    /**
     * Taps the centre of the key with this label. Key coordinates exclude the keyboard's padding,
     * so the padding is added, and an AssertionError is thrown when no key has the label.
     */
    private static void tapKey(TextActivity a, String label) {
        for (Keyboard.Key key : a.mKeyboardView.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                Screens.tap(a.mKeyboardView, key.x + key.width / 2f + a.mKeyboardView.getPaddingLeft(),
                        key.y + key.height / 2f + a.mKeyboardView.getPaddingTop());
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /**
     * OK must finish with RESULT_OK, and the returned bitmap is decoded from the file at
     * text_path.
     */
    private static Bitmap confirm(TextActivity a) throws IOException {
        a.btn_ok.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return Screens.decode(shadowOf(a).getResultIntent().getStringExtra("text_path"));
    }

    /**
     * APP_COLOR_THEME tints the font tab with SRC_ATOP. The galleries hold 3 fonts and 21 colours
     * each for text and shadow, and the panel starts in DejaVuSans with black text.
     */
    @Test
    public void opensWithThemeTabsGalleriesAndFirstFontAndColour() {
        Screens.prefs().edit().putString("APP_COLOR_THEME", "#3366FF").apply();
        TextActivity a = open();
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#3366FF"), PorterDuff.Mode.SRC_ATOP),
                a.btn_font.getColorFilter());
        assertEquals(3, a.fontGallery.getCount());
        assertEquals(21, a.colorGallery.getCount());
        assertEquals(21, a.shadowcolorGallery.getCount());
        assertEquals(Typeface.createFromAsset(a.getAssets(), "fonts/DejaVuSans.ttf"), a.textView.getTypeface());
        assertTrue(Screens.shows(Screens.draw(a.textviewLayout), Color.BLACK));
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) a.findViewById(R.id.adLayout)).getChildAt(0)).getText());
    }

    /**
     * Typed text appears in the panel, and with none the placeholder "enter your text" shows
     * instead. The saved bitmap has the panel's own size, and the two saves differ.
     */
    @Test
    public void confirmReturnsThePanelWithTheTypedTextOrThePlaceholder() throws IOException {
        TextActivity a = open();
        a.inputKet.performClick();
        a.messageEditText.setText("Hi");
        Bitmap typed = confirm(a);
        assertEquals("Hi", a.textView.getText().toString());
        assertEquals(a.textviewLayout.getWidth(), typed.getWidth());
        assertEquals(a.textviewLayout.getHeight(), typed.getHeight());
        assertTrue(Screens.shows(typed, Color.BLACK));

        TextActivity empty = open();
        Bitmap placeholder = confirm(empty);
        assertEquals("enter your text", empty.textView.getText().toString());
        assertFalse(placeholder.sameAs(typed));
    }

    /**
     * Cancel finishes with RESULT_CANCELED.
     */
    @Test
    public void cancelReturnsCanceled() {
        TextActivity a = open();
        a.btn_cancel.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /**
     * Keys insert at the cursor and move it past the new character; page keys swap key sets.
     */
    @Test
    public void hindiKeyboardTypesAtTheCursorSwitchesPagesAndGivesWayToTheSystemKeyboard() {
        TextActivity a = open();
        a.btn_hindi.performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, a.mKeyboardView.getVisibility());
        tapKey(a, "क");
        tapKey(a, "ख");
        a.messageEditText.setSelection(1);
        tapKey(a, "अ");
        assertEquals("कअख", a.messageEditText.getText().toString());
        assertEquals(2, a.messageEditText.getSelectionEnd());
        // DEL removes अ before the cursor at 2, leaving "कख" with the cursor at 1, and SPACE then
        // ENTER give "क \nख".
        tapKey(a, "DEL");
        tapKey(a, "SPACE");
        tapKey(a, "ENTER");
        assertEquals("क \nख", a.messageEditText.getText().toString());
        tapKey(a, "Page 2");
        tapKey(a, "प");
        tapKey(a, "Page 1");
        tapKey(a, "क");
        assertEquals("क \nपकख", a.messageEditText.getText().toString());

        // A tap on the field hands input to the system keyboard: the Hindi one hides and
        // btn_default takes the active background.
        Screens.tap(a.messageEditText, 2, 2);
        assertEquals(View.GONE, a.mKeyboardView.getVisibility());
        assertEquals(a.activeKeyboardBackground, a.btn_default.getBackground());
        a.btn_hindi.performClick();
        assertEquals(a.activeKeyboardBackground, a.btn_hindi.getBackground());
        a.btn_default.performClick();
        // A click on btn_default also hides the Hindi keyboard and marks btn_hindi inactive.
        assertEquals(View.GONE, a.mKeyboardView.getVisibility());
        assertEquals(a.inactiveKeyboardBackground, a.btn_hindi.getBackground());
    }

    /**
     * Picking font 1 changes the drawing, a picked text colour appears, and a bold pick from the
     * style dialog applies and closes the dialog. The saved bitmap keeps the gradient colour.
     */
    @Test
    public void fontColoursAndStyleChangeTheSavedText() throws IOException {
        TextActivity a = open();
        Bitmap before = Screens.draw(a.textviewLayout);
        tapItem(a.fontGallery, 1);
        assertTrue(a.fontAdapter.getItem(1).isSelected);
        Bitmap serif = Screens.draw(a.textviewLayout);
        assertFalse(serif.sameAs(before));

        // The gradient runs from y = textSize to 2 * textSize of the text, so the third line shows
        // the second colour.
        a.messageEditText.setText("one\ntwo\nthree");
        a.btn_textColor.performClick();
        Screens.idle();
        tapItem(a.colorGallery, 1);
        assertTrue(Screens.shows(Screens.draw(a.textviewLayout), RED));
        a.btn_multiColor.performClick();
        // After btn_multiColor, picking item 6 alone doesn't show blue; the click on colorCheckBox
        // does.
        tapItem(a.colorGallery, 6);
        assertFalse(Screens.shows(Screens.draw(a.textviewLayout), BLUE));
        a.colorCheckBox.performClick();
        assertTrue(Screens.shows(Screens.draw(a.textviewLayout), BLUE));

        a.btn_textStyle.performClick();
        Screens.idle();
        a.btn_normal_bold_font.performClick();
        Screens.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the style list is the one the test expects to be bold.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals(Typeface.BOLD, a.textView.getTypeface().getStyle());
        assertFalse(dialog.isShowing());

        Bitmap saved = confirm(a);
        assertTrue(Screens.shows(saved, BLUE));
        // The saved image must differ from the serif drawing taken before the colours and bold
        // were applied.
        assertFalse(saved.sameAs(serif));
    }

    /**
     * Points the test fixes: opacity 50 gives alpha 0.5, shadow radius 47 gives 9, and shadow
     * offset 100 gives +10 and 0 gives -10 on both axes.
     */
    @Test
    public void slidersSetSizeOpacityAndShadow() {
        TextActivity a = open();
        // Progress 50 means 50 sp, compared in pixels through the display metrics.
        a.seekBar.setProgress(50);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                a.getResources().getDisplayMetrics()), a.textView.getTextSize(), 0.01);
        a.textOpacitySeekBar.setProgress(50);
        assertEquals(0.5f, a.textView.getAlpha(), 0.001);

        a.btn_textStyle.performClick();
        Screens.idle();
        tapItem(a.shadowcolorGallery, 1);
        assertEquals(RED, a.textView.getShadowColor());
        a.shadowRadiosSeekBar.setProgress(47);
        assertEquals(9, a.textView.getShadowRadius(), 0);
        a.shadwoXYSeekBar.setProgress(100);
        assertEquals(10, a.textView.getShadowDx(), 0);
        assertEquals(10, a.textView.getShadowDy(), 0);
        a.shadwoXYSeekBar.setProgress(0);
        assertEquals(-10, a.textView.getShadowDx(), 0);
        // Moving the offset leaves the radius unchanged.
        assertEquals(9, a.textView.getShadowRadius(), 0);
    }

    /**
     * The first back press only hides the Hindi keyboard, and the second one finishes the screen.
     */
    @Test
    public void backLeavesEditModeFirstThenCloses() {
        TextActivity a = open();
        a.btn_hindi.performClick();
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(View.GONE, a.mKeyboardView.getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * Without storage permission, OK neither finishes the screen nor does the colour tap open
     * colorLayout, and the last request uses code c.MATERIAL_ID.
     */
    @Test
    public void withoutStoragePermissionATapOnlyAsksForIt() {
        TextActivity a = Screens.start(TextActivity.class, null);
        a.btn_ok.performClick();
        a.btn_textColor.performClick();
        assertFalse(a.isFinishing());
        assertEquals(View.GONE, a.colorLayout.getVisibility());
        assertEquals(c.MATERIAL_ID, shadowOf(a).getLastRequestedPermission().requestCode);
    }
}
