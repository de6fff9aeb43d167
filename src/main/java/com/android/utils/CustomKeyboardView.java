/*
 * A KeyboardView that adds nothing of its own; the two-argument constructor lets layouts inflate
 * it from XML.
 */
package com.android.utils;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The text screen's Hindi keyboard.
 */
public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
