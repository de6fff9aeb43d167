/*
 * Shows an untitled dialog that back presses and outside touches can't close, holding only an
 * indeterminate spinner. run shows it only while hidden and a() dismisses it only while showing,
 * so repeated calls do nothing.
 */
package com.android.progressview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The progress dialog shown while an image loads or saves: an indeterminate ProgressBar.
 */
public class a extends Dialog {

    private final ProgressBar progressBar;

    public a(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
        setCancelable(false);
    }

    public void a(int color) {
        // SRC_IN keeps the spinner's drawn shape and fills it with the given colour.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void run() {
        if (!isShowing()) {
            show();
        }
    }

    public void a() {
        if (isShowing()) {
            dismiss();
        }
    }
}
