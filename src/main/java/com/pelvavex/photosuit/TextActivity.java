/*
 * Lets the user type a short text, style it and hand it back to the caller as a PNG file. The text
 * can come from the system keyboard or from an on-screen CustomKeyboardView built from XML
 * layouts. The text can take a font, a Typeface style, a one- or two-colour vertical gradient, a
 * shadow, a size and an opacity. Every style choice lands on one TextView, textView, through
 * shared fields (textSize, singleColor, multiColor, shadowColor, shadowRadius, shadowOffset and
 * the two colour flags). Each panel switch first copies the typed text into textView with setTEXT.
 * Pressing OK renders textviewLayout into Nature_1.png in the app's files directory and returns
 * its absolute path as the "text_path" extra with RESULT_OK.
 */
package com.pelvavex.photosuit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.utils.CustomKeyboardView;
import com.android.utils.c;
import com.android.utils.f;
import com.android.utils.i;
import com.pelvavex.Object.ColorModel;
import com.pelvavex.Object.FontModel;
import com.pelvavex.adapter.ColorAdapter;
import com.pelvavex.adapter.FontAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Drives the whole text-editing screen. The listener fields below are assigned by field
 * initializers before onCreate runs, so they already exist when onCreate registers them on the
 * views.
 */
public class TextActivity extends LocalBaseActivity {

    /**
     * Holds the runtime simple name of the class, which is used as the tag argument when the saved
     * file path is passed to f.a.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Text size in scaled pixels, starting at 30 and later set from seekBar. applyTextGradient
     * also uses it as the gradient's vertical start (textSize) and end (2 * textSize), so a size
     * change only affects the gradient geometry at the next applyTextGradient call.
     */
    private int textSize = 30;
    private Typeface typeface;
    /**
     * Colour strings taken from the colorArray resource. Each use parses them with
     * Color.parseColor, so they must be in a format that method accepts.
     */
    private String singleColor, multiColor, shadowColor;
    /**
     * Derived from the two shadow seek bars, and always passed together to setShadowLayer. The
     * same offset is used for both x and y, so the shadow always moves along the diagonal.
     */
    private int shadowOffset = 0, shadowRadius = 0;
    /**
     * isSingleColorSelected picks which colour slot a colour-gallery click fills (singleColor or
     * multiColor). isSingleColorOnly picks whether the gradient runs from singleColor to itself (a
     * solid colour) or from singleColor to multiColor.
     */
    private boolean isSingleColorSelected = true, isSingleColorOnly = true;
    /**
     * Holds the font-style dialog while it is shown. dismissAlertDialog closes it and sets it back
     * to null, so at most one such dialog is held at a time.
     */
    private AlertDialog materialDialog;

    TextInputLayout messageInputLayout;
    CustomKeyboardView mKeyboardView;
    LinearLayout textStyleLayout, colorLayout, fontLayout, ll_edit_text;
    ImageView inputKet, btn_font, btn_textColor, btn_textStyle, btn_normal_bold_font, btn_singleColor, btn_singleColor_seleted, btn_multiColor, btn_multiColor_seleted;
    ImageView btn_done, btn_cancel, img_done;
    Button btn_default, btn_ok, btn_hindi;
    Gallery fontGallery, colorGallery, shadowcolorGallery;
    TextView textView;
    EditText messageEditText;
    RelativeLayout textviewLayout;
    SeekBar seekBar, textOpacitySeekBar, shadowRadiosSeekBar, shadwoXYSeekBar;
    CheckBox colorCheckBox;

    ColorAdapter colorAdapter, shadowcolorAdapter;
    FontAdapter fontAdapter;
    File textFile;
    private Keyboard mKeyboard;
    /**
     * Toolbar icons are tinted with Whitecolor when inactive and with currentThemeColor when
     * active.
     */
    int Whitecolor;
    int currentThemeColor;

    /**
     * Each list holds the models shown by one gallery. The click listeners clear every isSelected
     * flag in their list, set the clicked one, and pass the whole list back to the adapter's
     * addAll.
     */
    ArrayList<FontModel> font_data = new ArrayList<>();
    ArrayList<ColorModel> color_data = new ArrayList<>();
    ArrayList<ColorModel> shadow_color_data = new ArrayList<>();


    /**
     * Hides the soft keyboard for the window that holds messageEditText. messageEditText must
     * already be bound, or this fails with a NullPointerException.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }

    /**
     * Binds the views, builds the font and colour lists, selects the first font and colour, and
     * applies the starting typeface and colour. Several click handlers set up early in this method
     * touch views that are only looked up later (fontLayout, ll_edit_text, inputKet). This works
     * because those handlers can only fire after onCreate has returned.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        if (i.h(getActivity())) {
            startLoadAdd(R.id.adLayout);//Ads R.id.adLayout

        }

        img_done = (ImageView) findViewById(R.id.img_done);
        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        btn_done = (ImageView) findViewById(R.id.btn_done);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        textviewLayout = (RelativeLayout) findViewById(R.id.textviewLayout);
        textView = (TextView) findViewById(R.id.textView);
        messageEditText = (EditText) findViewById(R.id.messageEditText);
        mKeyboardView = (CustomKeyboardView) findViewById(R.id.keyboardView);
        messageInputLayout = (TextInputLayout) findViewById(R.id.messageInputLayout);

        btn_default = (Button) findViewById(R.id.btn_default);
        btn_hindi = (Button) findViewById(R.id.btn_hindi);


        try {
            String themeColorString = i.b(getActivity(), "APP_COLOR_THEME", "#010101");// Default
            int themeColor = Color.parseColor(themeColorString);
            img_done.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);

        } catch (Exception e1) {
            f.a(e1);
        }

        // The same two drawables are swapped between btn_default and btn_hindi, so every switch
        // must set both buttons.
        activeKeyboardBackground = new GradientDrawable();
        activeKeyboardBackground.setColor(Color.parseColor("#010101")); // Changes this drawable to use a single color instead of a gradient
        activeKeyboardBackground.setCornerRadius(360);

        inactiveKeyboardBackground = new GradientDrawable();
        inactiveKeyboardBackground.setColor(Color.parseColor("#77777777")); // Changes this drawable to use a single color instead of a gradient
        inactiveKeyboardBackground.setCornerRadius(360);
        btn_default.setBackground(activeKeyboardBackground);
        btn_hindi.setBackground(inactiveKeyboardBackground);


        // Switches to the system keyboard. It shows the IME for messageEditText, hides the custom
        // keyboard view and sets keyboard_flag to 1.
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_hindi.setBackground(inactiveKeyboardBackground);
                btn_default.setBackground(activeKeyboardBackground);

                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(messageEditText, 0);
                mKeyboardView.setVisibility(View.GONE);
                keyboard_flag = 1;
            }
        });

        // Switches to the custom keyboard. It hides the IME, loads kbd_hin1 into the keyboard
        // view, then opens the edit area the same way the textView click does. openEditTextFonts
        // also attaches the key listener and the touch handler to messageEditText.
        btn_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_default.setBackground(inactiveKeyboardBackground);
                btn_hindi.setBackground(activeKeyboardBackground);
                hideSoftKeyboard(TextActivity.this);
                mKeyboard = new Keyboard(TextActivity.this, R.xml.kbd_hin1);
                mKeyboardView.setVisibility(View.VISIBLE);
                mKeyboardView.setKeyboard(mKeyboard);

                fontLayout.setVisibility(View.GONE);
                textStyleLayout.setVisibility(View.GONE);
                // textView is hidden while editing. setTEXT shows it again with the typed text.
                textView.setVisibility(View.GONE);
                ll_edit_text.setVisibility(View.VISIBLE);
                resetLayouts();
                messageEditText.setVisibility(View.VISIBLE);
                messageInputLayout.setVisibility(View.VISIBLE);
                inputKet.setColorFilter(currentThemeColor);
                // openEditTextFonts loads kbd_hin1 a second time and registers a new action
                // listener and touch listener each time this button is pressed. Each new listener
                // replaces the previous one.
                openEditTextFonts();
                messageEditText.requestFocusFromTouch();
                keyboard_flag = 0;
                // back_flag = 1 marks edit mode. The next back press then hides the keyboards
                // instead of finishing the activity.
                back_flag = 1;

            }
        });
        // Tapping the rendered text goes back to editing. It hides the style panels and shows the
        // input field focused, with the system keyboard requested. This is the same sequence the
        // inputKet branch of mOnClickListener runs.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontLayout.setVisibility(View.GONE);
                textStyleLayout.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                ll_edit_text.setVisibility(View.VISIBLE);
                resetLayouts();
                messageEditText.setVisibility(View.VISIBLE);
                messageInputLayout.setVisibility(View.VISIBLE);
                inputKet.setColorFilter(currentThemeColor);
                messageEditText.requestFocusFromTouch();
                back_flag = 1;
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(messageEditText, 0);

                messageEditText.requestFocus();

            }
        });


        // These are looked up after the listeners above are registered. They are still bound
        // before any of those listeners can run.
        inputKet = (ImageView) findViewById(R.id.inputKet);
        btn_font = (ImageView) findViewById(R.id.btn_font);
        btn_textColor = (ImageView) findViewById(R.id.btn_textColor);
        btn_textStyle = (ImageView) findViewById(R.id.btn_textStyle);


        // Unlike the parse above, this one has no try block, so a stored theme value that
        // Color.parseColor rejects throws IllegalArgumentException out of onCreate.
        currentThemeColor = Color.parseColor(i.b(getActivity(), "APP_COLOR_THEME", "#010101"));
        // Whitecolor is the tint for inactive toolbar icons. mOnClickListener resets all five
        // icons to it before tinting the chosen one.
        Whitecolor = Color.WHITE;

        // The font button starts tinted as the active tool.
        btn_font.setColorFilter(currentThemeColor);
        fontLayout = (LinearLayout) findViewById(R.id.fontLayout);
        colorLayout = (LinearLayout) findViewById(R.id.colorLayout);
        textStyleLayout = (LinearLayout) findViewById(R.id.textStyleLayout);
        ll_edit_text = (LinearLayout) findViewById(R.id.ll_edit_text);
        btn_normal_bold_font = (ImageView) findViewById(R.id.btn_normal_bold_font);
        btn_singleColor = (ImageView) findViewById(R.id.btn_singleColor);
        btn_singleColor_seleted = (ImageView) findViewById(R.id.btn_singleColor_seleted);
        btn_multiColor = (ImageView) findViewById(R.id.btn_multiColor);
        btn_multiColor_seleted = (ImageView) findViewById(R.id.btn_multiColor_seleted);
        btn_cancel.setOnClickListener(mOnClickListener);
        btn_done.setOnClickListener(mOnClickListener);
        btn_ok.setOnClickListener(mOnClickListener);
        inputKet.setOnClickListener(mOnClickListener);
        btn_font.setOnClickListener(mOnClickListener);
        btn_textColor.setOnClickListener(mOnClickListener);
        btn_textStyle.setOnClickListener(mOnClickListener);
        ll_edit_text.setOnClickListener(mOnClickListener);
        btn_normal_bold_font.setOnClickListener(mOnClickListener);
        btn_singleColor.setOnClickListener(mOnClickListener);
        btn_multiColor.setOnClickListener(mOnClickListener);

        //Generate Font
        font_data.clear();
        // Each FontModel holds one entry of the FontFamily array. That entry is later passed to
        // Typeface.createFromAsset, so each entry must be a path to an asset font file.
        String font_list[] = getResources().getStringArray(R.array.FontFamily);
        // Inside these loops the int i hides the imported class i, which only becomes visible
        // again after the loop.
        for (int i = 0; i < font_list.length; i++) {
            font_data.add(new FontModel(font_list[i], false));
        }

        //GenerateColorModel
        color_data.clear();
        String color_list[] = getResources().getStringArray(R.array.colorArray);
        for (int i = 0; i < color_list.length; i++) {
            color_data.add(new ColorModel(color_list[i], false));
            // The shadow list is built from the same colour strings, but as separate ColorModel
            // objects. Selecting in one gallery therefore never changes the isSelected flags of
            // the other.
            shadow_color_data.add(new ColorModel(color_list[i], false));
        }

        //Generate Font
        fontAdapter = new FontAdapter(getActivity());
        fontGallery = (Gallery) findViewById(R.id.fontGallery);
        fontGallery.setAdapter(fontAdapter);
        // Marking item 0 before addAll lets the adapter show the first font as selected from the
        // start. The empty-list guard avoids get(0) on an empty array resource.
        if (font_data.size() > 0) {
            font_data.get(0).isSelected = true;
        }
        fontAdapter.addAll(font_data);
        fontGallery.setOnItemClickListener(mOnFontItemClickListener);


        //GenerateColorModel
        colorAdapter = new ColorAdapter(getActivity());
        colorGallery = (Gallery) findViewById(R.id.colorGallery);
        colorGallery.setAdapter(colorAdapter);
        if (color_data.size() > 0) {
            color_data.get(0).isSelected = true;
        }
        colorAdapter.addAll(color_data);
        colorGallery.setOnItemClickListener(mOnColorItemClickListener);
        // The first two entries of colorArray become the starting gradient colours, so the array
        // needs at least two entries.
        singleColor = colorAdapter.getItem(0).color;
        multiColor = colorAdapter.getItem(1).color;


        try {
            // Tints the two slot buttons with the current colours. The try block stops a colour
            // string that Color.parseColor rejects from ending onCreate.
            btn_singleColor.setColorFilter(Color.parseColor(singleColor));

            btn_multiColor.setColorFilter(Color.parseColor(multiColor));
        } catch (Exception e) {
            f.a(e);
        }

        //GenerateColorModel
        shadowcolorAdapter = new ColorAdapter(getActivity());
        shadowcolorGallery = (Gallery) findViewById(R.id.shadowcolorGallery);
        shadowcolorGallery.setAdapter(shadowcolorAdapter);
        // The shadow-colour gallery has its own models, so each gallery's selection stays its own.
        shadowcolorAdapter.addAll(shadow_color_data);
        shadowcolorGallery.setOnItemClickListener(mOnShadowColorItemClickListener);
        // The default shadow colour is the 21st entry (index 20), so colorArray needs at least 21
        // entries. No shadow is drawn until a shadow seek bar or shadow colour changes, because
        // only those paths call setShadowLayer.
        shadowColor = shadowcolorAdapter.getItem(20).color;

        // All four seek bars share one listener, which tells them apart by view id.
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        textOpacitySeekBar = (SeekBar) findViewById(R.id.textOpacitySeekBar);
        textOpacitySeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        shadwoXYSeekBar = (SeekBar) findViewById(R.id.shadwoXYSeekBar);
        shadwoXYSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        shadowRadiosSeekBar = (SeekBar) findViewById(R.id.shadowRadiosSeekBar);
        shadowRadiosSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        colorCheckBox = (CheckBox) findViewById(R.id.colorCheckBox);
        colorCheckBox.setOnClickListener(mOnColorCheckBoxClickListener);


        try {
            // The starting typeface is loaded from the first font entry. isSingleColorOnly still
            // has its initial value true here, so the text starts with a solid singleColor
            // gradient.
            typeface = Typeface.createFromAsset(getActivity().getAssets(), fontAdapter.getItem(0).font);
            textView.setTypeface(typeface);
            if (isSingleColorOnly) {
                applyTextGradient(singleColor, singleColor);
            } else {
                applyTextGradient(singleColor, multiColor);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        if (i.h(getActivity())) {
            startLoadAdd(R.id.adLayout);//Ads R.id.adLayout
        }
        hideSoftKeyboard(TextActivity.this);


    }

    /**
     * Calls clearAdView before the superclass teardown. Any exception from it is passed to f.a, so
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            clearAdView(true);
        } catch (Exception error) {
            f.a(error);
        }
        super.onDestroy();
    }

    /**
     * Checking the box switches from a solid colour to the two-colour gradient, and unchecking it
     * switches back. The chosen colours are kept either way, so toggling never loses a selection.
     */
    View.OnClickListener mOnColorCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CheckBox colorbox = (CheckBox) view;
            if (colorbox.isChecked()) {
                isSingleColorOnly = false;
                applyTextGradient(singleColor, multiColor);
            } else {

                isSingleColorOnly = true;
                applyTextGradient(singleColor, singleColor);
            }
        }
    };
    /**
     * Index of the current Typeface style. Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC have the
     * values 0 to 3, so the same number also serves as the checked row in the FontStyle dialog.
     */
    private int currentStyle = Typeface.NORMAL;


    /**
     * Marks the clicked font as the only selected one, then loads its asset file as the new
     * typeface.
     */
    AdapterView.OnItemClickListener mOnFontItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            for (int i = 0; i < font_data.size(); i++) {
                font_data.get(i).isSelected = false;
            }
            font_data.get(position).isSelected = true;
            fontAdapter.addAll(font_data);
            // setTypeface(Typeface) applies the asset typeface as loaded, so a bold or italic
            // style chosen earlier in the dialog is not carried over to the new font. currentStyle
            // keeps its value, and the dialog still shows it as checked.
            typeface = Typeface.createFromAsset(getActivity().getAssets(), fontAdapter.getItem(position).font);

            textView.setTypeface(typeface);
        }
    };

    /**
     * Stores the clicked colour in the slot picked by isSingleColorSelected, reapplies the
     * gradient, and retints both slot buttons. For example, with the second slot active and the
     * box unchecked, picking position 5 sets multiColor to entry 5, but the text stays solid
     * singleColor until the box is checked.
     */
    AdapterView.OnItemClickListener mOnColorItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Log.i("check", "in textcolor text" + position);
            for (int i = 0; i < color_data.size(); i++) {
                color_data.get(i).isSelected = false;
            }
            color_data.get(position).isSelected = true;
            colorAdapter.addAll(color_data);
            if (isSingleColorSelected) {
                singleColor = colorAdapter.getItem(position).color;
            } else {
                multiColor = colorAdapter.getItem(position).color;
            }

            if (isSingleColorOnly) {
                applyTextGradient(singleColor, singleColor);
            } else {
                applyTextGradient(singleColor, multiColor);
            }
            try {
                btn_singleColor.setColorFilter(Color.parseColor(singleColor));

                btn_multiColor.setColorFilter(Color.parseColor(multiColor));
            } catch (Exception e) {
                f.a(e);
            }
        }
    };

    /**
     * Marks the clicked shadow colour and applies it with the current radius and offset.
     */
    AdapterView.OnItemClickListener mOnShadowColorItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            for (int i = 0; i < shadow_color_data.size(); i++) {
                shadow_color_data.get(i).isSelected = false;
            }
            shadow_color_data.get(position).isSelected = true;
            shadowcolorAdapter.addAll(shadow_color_data);
            shadowColor = shadowcolorAdapter.getItem(position).color;

            // Removing the shader leaves plain singleColor text. This holds even when the
            // two-colour box is checked, until the next colour pick or checkbox click calls
            // applyTextGradient again.
            textView.getPaint().setShader(null);

            textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, Color.parseColor(shadowColor));
            textView.setTextColor(Color.parseColor(singleColor));
            textView.invalidate();
        }
    };
    SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Each case updates the shared field for its bar and then applies it to textView.
            switch (seekBar.getId()) {
                case R.id.seekBar:
                    // The progress value is used directly as the size in scaled pixels. For
                    // example, progress 42 sets a 42sp size, and progress 0 makes the text size 0.
                    textSize = progress;

                    textView.setTextSize(textSize);
                    break;
                case R.id.textOpacitySeekBar:
                    try {

                        // Maps progress to the view alpha as a fraction of 100. For example,
                        // progress 40 gives an alpha of 0.4.
                        float alpha = (progress / 100.0F);
                        textView.setAlpha(alpha);

                    } catch (Exception e) {
                        f.a(e);
                    }

                    break;
                case R.id.shadowRadiosSeekBar:
                    // Integer division makes the radius change in steps of five. For example,
                    // progress 37 gives radius 7, and progress 0 to 4 gives radius 0.
                    shadowRadius = progress / 5;
                    textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, Color.parseColor(shadowColor));
                    textView.invalidate();
                    break;
                case R.id.shadwoXYSeekBar:
                    // Shifts the scale so progress 50 means no offset. For example, progress 0
                    // gives -10 (shadow up and left), progress 73 gives 14 - 10 = 4, and progress
                    // 100 gives 10.
                    shadowOffset = (progress / 5) - 10;

                    textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, Color.parseColor(shadowColor));
                    textView.invalidate();
                    break;
            }
        }
    };
    /**
     * Handles every toolbar and dialog button. Each click first sets all five tool icons to white
     * and calls i.a, processAd and rotateAd. The chosen branch then re-tints its own icon with the
     * theme colour.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            inputKet.setColorFilter(Whitecolor);
            btn_font.setColorFilter(Whitecolor);
            btn_textColor.setColorFilter(Whitecolor);
            btn_textStyle.setColorFilter(Whitecolor);
            btn_normal_bold_font.setColorFilter(Whitecolor);
            boolean isPermissionNotGranted = false;
            try {
                i.a(getActivity(), "Common_Counter",0);
                i.a(getActivity());
            }catch (Exception e1){
                f.a(e1);
            }
            processAd();
            rotateAd();

            // Every branch below but cancel, which writes nothing, runs only when read/write
            // permission is already granted. Otherwise the dialog is opened and the click does
            // nothing else.
            if (v != btn_cancel && !canReadWritePermission()) {
                isPermissionNotGranted = true;
                openReadWritePermissionDialog(c.MATERIAL_ID);

            }

           if (!isPermissionNotGranted) {

               // OK copies the typed text into textView before the container is rendered, so the
               // image holds the latest text. textFile must also be set before getTextBitmap,
               // because that method writes to it.
               if (v == btn_ok) {


                   setTEXT();
                   // The file name is fixed, so each OK overwrites the same file in the app's
                   // internal files directory.
                   textFile = new File(getFilesDir(), "Nature_1.png");

                   Intent intent = new Intent();
                   intent.putExtra("text_path", getTextBitmap());
                   setResult(RESULT_OK, intent);
                   finish();
               } else if (v == btn_cancel) {
                   setResult(RESULT_CANCELED);
                   finish();
               } else if (v == inputKet) {
                   back_flag = 1;
                   fontLayout.setVisibility(View.GONE);
                   textStyleLayout.setVisibility(View.GONE);
                   textView.setVisibility(View.GONE);
                   ll_edit_text.setVisibility(View.VISIBLE);
                   resetLayouts();

                   messageEditText.setVisibility(View.VISIBLE);
                   messageInputLayout.setVisibility(View.VISIBLE);
                   inputKet.setColorFilter(currentThemeColor);
                   messageEditText.requestFocusFromTouch();

                   InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                   mgr.showSoftInput(messageEditText, 0);
               } else if (v == btn_font) {
                   setTEXT();
                   resetLayouts();
                   // Each panel button hides the other panels with resetLayouts and the edit area.
                   // It then shows only its own panel and tints its own icon.
                   fontLayout.setVisibility(View.VISIBLE);
                   btn_font.setColorFilter(currentThemeColor);
                   ll_edit_text.setVisibility(View.GONE);
               } else if (v == btn_textColor) {
                   setTEXT();
                   resetLayouts();
                   colorLayout.setVisibility(View.VISIBLE);
                   // The colour panel always opens showing the first slot's marker.
                   // isSingleColorSelected is not changed here, so the marker can disagree with
                   // the active slot if the second slot was picked earlier.
                   btn_singleColor_seleted.setVisibility(View.VISIBLE);
                   ll_edit_text.setVisibility(View.GONE);
                   btn_textColor.setColorFilter(currentThemeColor);
               } else if (v == btn_textStyle) {
                   setTEXT();
                   resetLayouts();
                   textStyleLayout.setVisibility(View.VISIBLE);
                   btn_textStyle.setColorFilter(currentThemeColor);
                   ll_edit_text.setVisibility(View.GONE);
               } else if (v == btn_normal_bold_font) {
                   setTEXT();
                   // The style dialog applies its choice right away, so no further step is needed
                   // here.
                   showFontStyleDialog();
                   btn_normal_bold_font.setColorFilter(currentThemeColor);
               } else if (v == btn_singleColor) {
                   btn_singleColor_seleted.setVisibility(View.VISIBLE);
                   btn_multiColor_seleted.setVisibility(View.GONE);
                   isSingleColorSelected = true;
                   btn_singleColor.setImageResource(R.drawable.btn_color1_hover);
                   btn_multiColor.setImageResource(R.drawable.btn_color2);
               } else if (v == btn_multiColor) {
                   btn_multiColor_seleted.setVisibility(View.VISIBLE);
                   btn_singleColor_seleted.setVisibility(View.GONE);
                   isSingleColorSelected = false;
                   btn_singleColor.setImageResource(R.drawable.btn_color1);
                   btn_multiColor.setImageResource(R.drawable.btn_color2_hover);
               } else if (v == ll_edit_text) {
                   setTEXT();
               }
            }
        }
    };

    /**
     * Two shared drawables. The one that marks the active keyboard button is moved between
     * btn_default and btn_hindi.
     */
    GradientDrawable activeKeyboardBackground;
    GradientDrawable inactiveKeyboardBackground;
    /**
     * Set to 1 when the system keyboard is chosen and to 0 when the custom keyboard is opened.
     */
    int keyboard_flag = 0;
    int back_flag = 0;

    /**
     * Leaves edit mode. It hides both keyboards and the input area, shows textView, and copies the
     * typed text into it. Empty input is shown as the placeholder "enter your text", so the
     * rendered image is never blank text.
     */
    private void setTEXT() {

        hideSoftKeyboard(TextActivity.this);
        ll_edit_text.setVisibility(View.GONE);
        mKeyboardView.setVisibility(View.GONE);
        messageInputLayout.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);

        try {
            String textData = messageEditText.getText().toString();
            if (textData.equals("")) {
                textData = "enter your text";
            }
            try {
                textView.setText(textData);
                hideSoftKeyboard(TextActivity.this);
            } catch (Exception e) {
                f.a(e);
            }
        } catch (Exception error) {
            f.a(error);
        }


    }

    /**
     * Paints the text with a vertical two-stop gradient by setting a shader on the TextView's
     * paint. Passing the same colour twice gives a solid colour.
     */
    public void applyTextGradient(String startColorStr, String endColorStr) {


        // With CLAMP the gradient only changes between y = textSize and y = 2 * textSize in the
        // view's coordinates. Above and below that band the text keeps the start or end colour.
        // For example, with textSize 30 the change happens between y 30 and y 60.
        Shader textShader = new LinearGradient(0, textSize, 0, textSize * 2,
                new int[]{
                        Color.parseColor(startColorStr),
                        Color.parseColor(endColorStr)
                }, new float[]{0, 1}, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
        textView.getPaint().setStrokeWidth(5);
        textView.invalidate();
    }

    /**
     * Closes and forgets the current dialog. Calling it with no dialog does nothing, so it is
     * called before a new dialog is built and again after a choice is made.
     */
    private void dismissAlertDialog() {
        try {
            if (materialDialog != null) {
                if (materialDialog.isShowing()) {
                    materialDialog.dismiss();
                }
                materialDialog.cancel();
                materialDialog = null;
            }
        } catch (Exception error) {
            f.a(error);
        }
    }

    /**
     * Shows the custom keyboard for messageEditText and routes its keys to messageEditText through
     * BasicOnKeyboardActionListener. It also installs a touch handler that switches back to the
     * system keyboard on finger up.
     */
    private void openEditTextFonts() {
        ll_edit_text.setVisibility(View.VISIBLE);
        mKeyboard = new Keyboard(getApplicationContext(), R.xml.kbd_hin1);
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setOnKeyboardActionListener(new BasicOnKeyboardActionListener(this, messageEditText, mKeyboardView));
        // The touch handler is attached here, so before the custom keyboard is opened for the
        // first time, taps on the field get only the default EditText handling.
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Lifting a finger on the field picks the system keyboard again. It restores
                    // the button backgrounds, shows the IME and hides the custom keyboard.
                    case MotionEvent.ACTION_UP:

                        btn_hindi.setBackground(inactiveKeyboardBackground);
                        btn_default.setBackground(activeKeyboardBackground);

                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(messageEditText, 0);

                        mKeyboardView.setVisibility(View.GONE);

                        // Place the cursor where the text was touched
                        EditText messageEditText = (EditText) v;
                        Layout layout = messageEditText.getLayout();
                        // Adds the scroll offsets so the touch point is in the layout's own
                        // coordinates before finding the line and the character offset under it.
                        float x = event.getX() + messageEditText.getScrollX();
                        float y = event.getY() + messageEditText.getScrollY();
                        int line = layout.getLineForVertical((int) y);
                        int offset = layout.getOffsetForHorizontal(line, x);
                        if (offset > 0) {
                            if (x > layout.getLineMax(0)) {
                                messageEditText.setSelection(offset);
                            } else {
                                messageEditText.setSelection(offset - 1);
                            }
                        }
                        messageEditText.setCursorVisible(true);

                        break;
                }
                // Returning false lets the EditText also handle the touch itself, so focus and its
                // own cursor handling still happen.
                return false;
            }
        });
    }


    /**
     * Shows a single-choice dialog of the FontStyle entries with currentStyle checked. The chosen
     * style is applied over the current typeface, and the dialog is closed at once.
     */
    private void showFontStyleDialog() {
        try {
            dismissAlertDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            builder.setTitle(R.string.titlefontstyle);
            builder.setSingleChoiceItems(R.array.FontStyle, currentStyle, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int position) {

                    // Row 3 maps to BOLD_ITALIC, 2 to ITALIC and 1 to BOLD. Any other row,
                    // including 0, maps to NORMAL.
                    if (position == 3) {
                        currentStyle = Typeface.BOLD_ITALIC;
                        textView.setTypeface(textView.getTypeface(), currentStyle);
                        textView.invalidate();

                    } else if (position == 2) {
                        currentStyle = Typeface.ITALIC;
                        textView.setTypeface(textView.getTypeface(), currentStyle);
                        textView.invalidate();

                    } else if (position == 1) {
                        currentStyle = Typeface.BOLD;
                        textView.setTypeface(textView.getTypeface(), currentStyle);
                        textView.invalidate();

                    } else {
                        currentStyle = Typeface.NORMAL;
                        textView.setTypeface(textView.getTypeface(), currentStyle);
                        textView.invalidate();

                    }
                    dismissAlertDialog();
                }
            });
            materialDialog = builder.create();
            materialDialog.show();
        } catch (Exception error) {
            f.a(error);
        }
    }

    /**
     * Renders textviewLayout into a bitmap through its drawing cache and writes it as PNG to
     * textFile. It then returns textFile's absolute path.
     */
    private String getTextBitmap() {
        textviewLayout.setDrawingCacheEnabled(true);
        // Lays the container out at its measured size before the cache is read, so the bitmap
        // matches that size.
        textviewLayout.layout(0, 0, textviewLayout.getMeasuredWidth(), textviewLayout.getMeasuredHeight());
        Bitmap bitmap = textviewLayout.getDrawingCache(true);
        // PNG is lossless, so the quality value 100 makes no difference. try-with-resources closes
        // the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(textFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An IOException is passed to f.a and not rethrown, so the path is still returned even
            // when the file was not written.
            f.a(e);
        }

        i.b(getActivity(), textFile);

        f.a(TAG, "text_path:" + textFile.getAbsolutePath());
        return textFile.getAbsolutePath();
    }

    /**
     * Renders the same container the same way as getTextBitmap, but returns the cached bitmap
     * without writing it to a file.
     */
    private Bitmap getTextDrawingBitmap() {
        textviewLayout.setDrawingCacheEnabled(true);
        textviewLayout.layout(0, 0, textviewLayout.getMeasuredWidth(), textviewLayout.getMeasuredHeight());
        return textviewLayout.getDrawingCache(true);
    }

    /**
     * Hides all three style panels and restores the three toolbar images. Each panel button calls
     * it before showing its own panel.
     */
    private void resetLayouts() {
        colorLayout.setVisibility(View.GONE);
        fontLayout.setVisibility(View.GONE);
        textStyleLayout.setVisibility(View.GONE);
        btn_font.setImageResource(R.drawable.btn_text_style);
        btn_textColor.setImageResource(R.drawable.btn_paint);
        btn_textStyle.setImageResource(R.drawable.btn_text_glow);
    }

    /**
     * Closes the activity, or hides the keyboards while the text is being edited.
     */
    public void onBackPressed() {
        // With back_flag at 0 the activity finishes. Otherwise the first press only hides both
        // keyboards and clears the flag, so a second press is needed to leave.
        if (back_flag == 0) {
            finish();
        } else {
            hideSoftKeyboard(TextActivity.this);
            mKeyboardView.setVisibility(View.GONE);
            back_flag = 0;
        }
    }

    /**
     * Turns custom-keyboard actions into edits of one EditText. Key codes -107 and -106 swap the
     * layout, enter and delete become key events, and text output is inserted at the cursor.
     */
    public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
        private Activity mTargetActivity;
        EditText editText;
        CustomKeyboardView displayKeyboardView;


        public BasicOnKeyboardActionListener(Activity targetActivity, EditText editText, CustomKeyboardView displayKeyboardView) {
            this.mTargetActivity = targetActivity;
            this.editText = editText;
            this.displayKeyboardView = displayKeyboardView;
        }

        /**
         * Only the four codes in the switch are acted on. Other codes are ignored here, so keys
         * that type characters work only through onText.
         */
        public void onKey(int primaryCode, int[] keyCodes) {
            switch (primaryCode) {
                // Code -107 reloads kbd_hin1 and code -106 loads kbd_hin2 into the same view. Each
                // swap builds a new Keyboard from the XML.
                case -107:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin1));

                    break;
                case -106:

                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin2));

                    break;

                // Only an ACTION_DOWN is sent, and the activity passes it to the focused view.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DEL:
                    // Forward enter and delete as key events to the activity
                    long eventTime = System.currentTimeMillis();
                    KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mTargetActivity.dispatchKeyEvent(event);
                    break;

            }
        }

        public void onPress(int primaryCode) {

        }

        public void onRelease(int primaryCode) {

        }

        /**
         * Inserts the key's text at the selection end and moves the cursor to just after it. For
         * example, "abc" with the cursor at 1 and text "x" gives "axbc" with the cursor at 2.
         */
        public void onText(CharSequence text) {
            int selectionEnd = editText.getSelectionEnd();
            // Rebuilds the whole string and sets it back, so any selected text before the end
            // point is kept and not replaced.
            String newText = editText.getText().toString().substring(0, selectionEnd) + text + editText.getText().toString().substring(selectionEnd);
            editText.setText(newText);
            editText.setSelection(selectionEnd + text.length());

        }

        public void swipeLeft() {

        }

        public void swipeRight() {

        }

        public void swipeDown() {

        }

        public void swipeUp() {

        }
    }
}
