/*
 * Loads the image whose path arrives in the "eraser_path" extra, fits it to the screen and hands
 * it to a ColorSplashImageView, where the user paints or erases with a brush set by sliders for
 * size, feather and cursor offset. onCreate wires the views and sliders and starts displayImage.
 * The loader callback runs updateUiheight, which sizes the frame through getBitmapSize and only
 * then gives the painting view its bitmap and touch listener. Toolbar clicks drive undo, redo,
 * reset, the eraser toggle and save; SaveImageBitmapTask writes the painted bitmap and returns its
 * path to the caller under the same "eraser_path" key. Touches on the picture hide the frm_prop
 * panel while a finger is down and show it again on release.
 */
package com.pelvavex.photosuit;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.android.progressview.a;
import com.android.utils.c;
import com.android.utils.f;
import com.android.utils.i;
import com.android.views.ColorSplashImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EraserActivity extends LocalBaseActivity {
    Context context;
    private String TAG = this.getClass().getSimpleName();
    private boolean isEraser = false;

    String image_path;
    /**
     * Picture on screen: each load in updateUiheight replaces it, then getBitmapSize replaces it
     * with a scaled copy, and that copy is what the painting view receives.
     */
    Bitmap bitmap;
    ColorSplashImageView paintingImageView;

    /**
     * Bounds used by scaleBitmap(Bitmap) and by the fallback canvas in getBitmapFromImageView; set
     * once in onCreate from the display size.
     */
    private int maxWidth, maxHeight;
    private String file_path;
    private File fileUri = null;
    FrameLayout layout_main_frame, frm_prop;

    ImageView iv_back, img_save, img_undo, img_reset, img_redo,
            img_eraser, img_BlurDensity_eraser;

    /**
     * Result intent, built only after a successful save.
     */
    Intent intent;

    /**
     * Created on the first setProgress(true) and reused after that.
     */
    a materialProgressDialog;

    SeekBar seekbar_blur, seekbar_eraser_size, seekbar_cursor_offset;

    private LinearLayout ll_eraser_undo_redo, ll_save, ll_ModeEraser,
            ll_Blur_Seekbar,  ll_feather,
            ll_eraserRadius;

    private SeekBar seekbar_feather;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        context = EraserActivity.this;
        // finish() only schedules closing, so onCreate returns once it has been called.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("eraser_path")) {
                file_path = getIntent().getExtras().getString("eraser_path");
                Log.e(TAG, "File Path: " + file_path);
            } else {
                EraserActivity.this.finish();
            }
        } else {
            EraserActivity.this.finish();
        }
        // Every later step needs file_path, so setup stops here when no path came in.
        if (isFinishing()) return;

        iv_back = (ImageView) findViewById(R.id.iv_back);
        img_save = (ImageView) findViewById(R.id.img_save);

        Resources r = Resources.getSystem();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // The system metrics cover the whole display, so fixed margins are taken off; a 1080x1920
        // display gives maxWidth 1020 and maxHeight 1700.
        this.maxHeight = metrics.heightPixels - 220;
        this.maxWidth = metrics.widthPixels - 60;

        layout_main_frame = (FrameLayout) findViewById(R.id.layout_main_frame);
        frm_prop = (FrameLayout) findViewById(R.id.frm_prop);

        // Undo / Redo / Reset
        img_undo = (ImageView) findViewById(R.id.img_undo);
        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_redo = (ImageView) findViewById(R.id.img_redo);

        // with Linear Layout
        ll_eraser_undo_redo = (LinearLayout) findViewById(R.id.ll_eraser_undo_redo);
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        ll_ModeEraser = (LinearLayout) findViewById(R.id.ll_ModeEraser);

        //Eraser/Blur
        img_eraser = (ImageView) findViewById(R.id.img_eraser);
        img_BlurDensity_eraser = (ImageView) findViewById(R.id.img_BlurDensity_eraser);

        // Blur/Feather
        ll_Blur_Seekbar = (LinearLayout) findViewById(R.id.ll_Blur_Seekbar);
        ll_feather = (LinearLayout) findViewById(R.id.ll_feather);

        //Eraser Mode
        ll_eraserRadius = (LinearLayout) findViewById(R.id.ll_eraserRadius);

        //click
        img_undo.setOnClickListener(mOnClickListener);
        img_reset.setOnClickListener(mOnClickListener);
        img_redo.setOnClickListener(mOnClickListener);
        img_save.setOnClickListener(mOnClickListener);
        img_eraser.setOnClickListener(mOnClickListener);
        img_BlurDensity_eraser.setOnClickListener(mOnClickListener);

        //Setup View
        paintingImageView = (ColorSplashImageView) findViewById(R.id.paintingImageView);

        paintingImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        paintingImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The load is asynchronous; the sliders below are wired before the bitmap arrives, and
        // touch handling waits for updateUiheight.
        displayImage(file_path);

        seekbar_cursor_offset = (SeekBar) findViewById(R.id.seekbar_cursor_offset);
        // The brush preview circle shows only while this slider is being dragged.
        seekbar_cursor_offset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                paintingImageView.setShowCircle(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                paintingImageView.setShowCircle(true);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                // Progress becomes a signed offset around 300: 300 gives 0, 450 gives 150 and 120
                // gives -180.
                int progressOffset = seekBar.getProgress();
                if (progressOffset == 300) {
                    progressOffset = 0;
                } else {
                    progressOffset = progressOffset - 300;
                }
                paintingImageView.setCursorOffset(progressOffset);
                paintingImageView.invalidate();
            }
        });


        seekbar_eraser_size = (SeekBar) findViewById(R.id.seekbar_eraser_size);
        // setProgress is called before the listener is attached, so it does not fire
        // onProgressChanged. The brush size is therefore set directly from the stored value, plus
        // the 15 that the slider adds.
        seekbar_eraser_size.setProgress(i.b(getActivity(), "SEEKBAR_BLUR_RADIUS", 50));
        paintingImageView.setBrushSize(i.b(getActivity(), "SEEKBAR_BLUR_RADIUS", 50) + 15);

        seekbar_eraser_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // i.a gets the final progress under SEEKBAR_BLUR_RADIUS, the same key passed to
                // i.b at start-up, once per drag rather than on every step.
                i.a(EraserActivity.this.getActivity(), "SEEKBAR_BLUR_RADIUS", seekBar.getProgress());
                paintingImageView.setShowCircle(false);
                paintingImageView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                paintingImageView.setShowCircle(true);
                paintingImageView.invalidate();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                // Brush size is progress plus 15, so progress 0 still gives 15 and the default 50
                // gives 65.
                paintingImageView.setBrushSize(progressValue + 15);
                paintingImageView.invalidate();
            }
        });

        // Nothing pushes an initial value to the view here, so the feather radius keeps the view's
        // own default until this slider first moves.
        seekbar_feather = (SeekBar) findViewById(R.id.seekbar_feather);

        seekbar_feather.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {

                // Integer halving plus one: progress 0 gives 1, 7 gives 4 and 100 gives 51, so the
                // radius never drops below 1.
                paintingImageView.setFeatherRadius((progressValue / 2) + 1);
                paintingImageView.invalidate();
            }
        });

        // An exception from either line before the filters leaves all six icons untinted, since no
        // setColorFilter call has run yet.
        try {
            String colorString = i.b(getActivity(), "APP_COLOR_THEME", "#010101");
            int color = Color.parseColor(colorString);

            // MULTIPLY tints each icon by the theme colour: white areas take the colour and black
            // stays black.
            img_BlurDensity_eraser.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            img_eraser.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            img_redo.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            img_reset.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            img_undo.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            img_save.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        } catch (Exception e) {
            f.a(e);
        }
        // The ad loads into adLayout only when i.h returns true.
        if(i.h(getActivity()))
            startLoadAdd(R.id.adLayout);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Each click passes through i.a and processAd before any action; a failure in the
                // i.a calls is logged and does not stop the click.
                i.a(EraserActivity.this.getActivity(), "Common_Counter", 0);
                i.a(getActivity());
            } catch (Exception e) {
                f.a(e);
            }
            processAd();
            boolean flag = false;
            // Without read/write permission, a click only opens the permission dialog, even for
            // undo or redo.
            if (!canReadWritePermission()) {
                openReadWritePermissionDialog(c.j);
                flag = true;
            }


            if (!flag) {
                if (view == img_save) {
                    // Saving runs off the UI thread; the activity closes only after the task
                    // reports a path.
                    new SaveImageBitmapTask().execute(paintingImageView);

                } else if (view == img_undo) {
                    paintingImageView.undo();
                } else if (view == img_reset) {
                    paintingImageView.clearAll();
                } else if (view == img_redo) {
                    paintingImageView.redo();
                } else if (view == img_eraser) {
                    // The view's own eraser flag decides the new state, and the icon is switched
                    // to match.
                    if (paintingImageView.eraser) {
                        paintingImageView.setEraser(false);
                        img_eraser.setImageResource(R.drawable.btn_eraser_off);

                    } else {
                        paintingImageView.setEraser(true);
                        img_eraser.setImageResource(R.drawable.btn_eraser_on);
                    }
                } else if (view == img_BlurDensity_eraser) {
                    // Toggles the panel that holds the blur slider.
                    if (ll_Blur_Seekbar.getVisibility() == View.VISIBLE) {
                        ll_Blur_Seekbar.setVisibility(View.GONE);
                    } else {
                        ll_Blur_Seekbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Evicting the path from both ImageLoader caches makes the loader decode the file again, so a
     * file rewritten at the same path is not served from an older cached copy. Every end of the
     * load hides the progress dialog, but only a completed load reaches updateUiheight; after a
     * failure or cancel the painting view gets no bitmap and no touch listener.
     */
    private void displayImage(String f_path) {
        f.a(TAG, "file_path:" + f_path);
        MemoryCacheUtils.removeFromCache(f_path, ImageLoader.getInstance().getMemoryCache());
        DiskCacheUtils.removeFromCache(f_path, ImageLoader.getInstance().getDiskCache());

        ImageLoader.getInstance().loadImage(f_path, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                f.a(TAG, "onLoadingStarted");
                setProgress(true);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                f.a(TAG, "onLoadingFailed");
                setProgress(false);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                f.a(TAG, "Image Loaded");
                updateUiheight(loadedImage);
                setProgress(false);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                f.a(TAG, "onLoadingCancelled");
                setProgress(false);
            }
        });
    }


    private void updateUiheight(Bitmap loadedImage) {
        // Recycling the previous bitmap frees its pixels before the new one takes its place.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        bitmap = loadedImage;
        iv_back.setImageBitmap(bitmap);
        f.a(TAG, "Bitmap With Scale Width=> " + bitmap.getWidth() + "and Height=> " + bitmap.getHeight());

        // iv_back must hold the new image first, because getBitmapSize reads its drawable's size
        // and then swaps bitmap for a copy fitted to the view; the painting view below receives
        // that copy.
        getBitmapSize(iv_back);
        paintingImageView.setVisibility(View.VISIBLE);
        paintingImageView.setImageBitmap(bitmap);
        paintingImageView.setIsDraw(true);
        paintingImageView.setBlur(true);
        paintingImageView.setPixelAndBlurRadius(25);
        paintingImageView.invalidate();
        // The touch listener is attached only now, so there is nothing to paint on until an image
        // has loaded.
        paintingImageView.setOnTouchListener(hideAllViewTouch);
    }

    View.OnTouchListener hideAllViewTouch = new View.OnTouchListener() {

        public boolean onTouch(View view, MotionEvent event) {
            if (view == paintingImageView) {
                // The event reaches the painting view first so the stroke is drawn. The panel
                // frm_prop is then hidden on down and move and shown again on up; other actions
                // leave it as it is.
                paintingImageView.onTouchEvent(event);

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        hideAllView(view);
                        break;
                    case MotionEvent.ACTION_UP:
                        showAllView(view);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        hideAllView(view);
                        break;

                }


            }
            // Every event is reported as handled.
            return true;
        }
    };


    /**
     * Fits the drawable's intrinsic size into the measured size of imgView while keeping its
     * aspect ratio. It resizes layout_main_frame to the result and replaces the bitmap field with
     * a copy of exactly that size.
     */
    public void getBitmapSize(ImageView imgView) {

        int imgViewH = imgView.getMeasuredHeight();
        int imgViewW = imgView.getMeasuredWidth();

        int oh = imgView.getDrawable().getIntrinsicHeight();
        int ow = imgView.getDrawable().getIntrinsicWidth();

        // The smaller ratio wins so the image fits inside the view. Example: a 1000x800 (h x w)
        // view and a 2000x1000 image give heightRatio 0.5 and widthRatio 0.8, so the result is
        // 1000 high and 1000*1000/2000 = 500 wide.
        float heightRatio = (float) imgViewH / (float) oh;
        float widthRatio = (float) imgViewW / (float) ow;

        int newImageHeight;
        int newImageWidth;
        if (heightRatio <= widthRatio) {
            newImageHeight = imgViewH;
            // Multiplying before dividing keeps integer precision: 1000*1000/2000 is 500, whereas
            // 1000*(1000/2000) would be 0.
            newImageWidth = newImageHeight * ow / oh;
        } else {
            newImageWidth = imgViewW;
            newImageHeight = newImageWidth * oh / ow;
        }

        f.a(TAG, "New Width => " + newImageWidth + " Height => " + newImageHeight);
        resizeAllImageView(newImageWidth, newImageHeight);

        // The target size already has the image's aspect ratio, so scaleBitmap fills it with at
        // most a pixel of transparent border from truncation.
        bitmap = scaleBitmap(bitmap, newImageWidth, newImageHeight);
        setProgress(false);
    }

    public void resizeAllImageView(int newImageWidth, int newImageHeight) {
        // The frame gets the fitted size and is centred, so it matches the picture drawn inside
        // it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newImageWidth, newImageHeight);
        layoutParams.gravity = Gravity.CENTER;
        layout_main_frame.setLayoutParams(layoutParams);
    }

    private void resetBlurIcon() {
        // Called from onDestroy.
        img_BlurDensity_eraser.setVisibility(View.GONE);
    }

    public void ModeEraserVisible() {
        ll_eraser_undo_redo.setVisibility(View.VISIBLE);
        ll_ModeEraser.setVisibility(View.VISIBLE);
    }

    public void ModeEraserInvisible() {
        // The blur slider panel is hidden here too; ModeEraserVisible does not show it again.
        ll_Blur_Seekbar.setVisibility(View.GONE);
        ll_eraser_undo_redo.setVisibility(View.GONE);
        ll_ModeEraser.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cleanup sits inside try, so an exception from the progress dialog, ad view or icon reset
        // is logged and super.onDestroy still runs.
        try {
            Log.e(TAG, "On Destroy");
            setProgress(false);
            clearAdView(true);
            resetBlurIcon();
        } catch (Exception e) {
            f.a(e);
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        Log.e(TAG, "On Pause");
        super.onPause();
    }

    public void resetUndoRedoIcon() {
        // INVISIBLE keeps the row's space in the layout, unlike the GONE used elsewhere.
        ll_eraser_undo_redo.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the smallest sub-bitmap that holds every pixel with nonzero alpha, or null when
     * there is none. The bounds start inverted (min at the size, max at -1) so the first visible
     * pixel sets them. On a 10x10 bitmap whose only visible pixels are at (2,3) and (6,8), the
     * crop starts at (2,3) and is 5 wide and 6 high.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int; the mask drops the sign bits that the
                // arithmetic shift copies in.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    private AlertDialog materialDialog;

    /**
     * Closes materialDialog if there is one and clears the field, so a second call does nothing;
     * errors are logged.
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
        } catch (Exception e) {
            f.a(e);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Writes bitmapImage as a PNG named name + ".png" into the private directory and returns the
     * directory's path, not the file's, so a caller must append the name to reach the image. PNG
     * is lossless, so the quality of 100 has no effect. A failed write is printed, and the
     * directory path is still returned.
     */
    private String saveToInternalStorage(Bitmap bitmapImage, String name) {

        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // app-private "app_imageDir" directory, created if missing
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, name + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Reads name + ".png" from the directory saveToInternalStorage writes to. It returns null when
     * the file is missing or cannot be decoded.
     */
    private Bitmap loadImageFromStorage(String name) {
        Bitmap img = null;
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // app-private "app_imageDir" directory, created if missing
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        try {
            File f = new File(directory, name + ".png");
            img = BitmapFactory.decodeStream(new FileInputStream(f));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return img;

    }


    /**
     * onPreExecute shows progress on the UI thread, doInBackground writes the painted bitmap, and
     * onPostExecute either reports failure or returns the path and closes the activity.
     */
    private class SaveImageBitmapTask extends AsyncTask<ImageView, Void, String> {
        ImageView view;
        boolean isResize = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setProgress(true);
        }

        @Override
        protected String doInBackground(ImageView... params) {
            String mSaveImagePath = null;
            try {
                view = params[0];
                Bitmap bitmap = paintingImageView.getBitmap();

                // The number of entries in imageArray names the file; with three saved paths the
                // name is "3". The path is added only on success, so the next save gets the next
                // number.
                String file_name = String.valueOf(imageArray.size());
                if (bitmap != null) {
                    f.a(TAG, "file_name" + file_name);
                    // mSaveImagePath stays null when the view has no bitmap or i.a throws, and
                    // onPostExecute treats null as failure.
                    mSaveImagePath = i.a(context, bitmap, file_name);
                }
            } catch (Exception e) {
                f.a(getActivity(), "SaveFilesTask", e);
            }

            return mSaveImagePath;
        }

        @Override
        protected void onPostExecute(String imagePath) {
            super.onPostExecute(imagePath);
            setProgress(false);
            // A failed save keeps the screen and its strokes open, so the user can try again.
            if (imagePath == null) {
                Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            imageArray.add(imagePath);
            intent = new Intent();
            // The result uses the same "eraser_path" key that onCreate reads its input from.
            intent.putExtra("eraser_path", imagePath);
            setResult(RESULT_OK, intent);
            EraserActivity.this.finish();
        }
    }

    @Override
    public void setProgress(boolean visibility) {
        try {
            if (visibility) {
                if (materialProgressDialog == null)
                    materialProgressDialog = new a(getActivity());
                String colorString = i.b(getActivity(), "APP_COLOR_THEME", "#010101");
                int color = Color.parseColor(colorString);
                materialProgressDialog.a(color);
                materialProgressDialog.run();
            } else {
                if (materialProgressDialog != null) {
                    materialProgressDialog.a();
                }
            }

        } catch (Exception e) {
            f.a(e);
        }
    }

    /**
     * Scales bm to the maxWidth/maxHeight bounds. When the bounds are wider than high, the height
     * is kept and the width follows the bitmap's ratio; otherwise the width is kept. With bounds
     * 1020x1700 (ratio 0.6), a 2000x1000 bitmap (ratio 2) becomes 1020x510. When either bound is
     * not positive, bm is returned unchanged.
     */
    public Bitmap scaleBitmap(Bitmap bm) {
        Log.v(TAG, "MaxWidth and MaxHeight are " + maxWidth + "--" + maxHeight);
        int width = bm.getWidth();
        int height = bm.getHeight();
        Log.v(TAG, "Width and height are " + width + "--" + height);

        if (maxHeight > 0 && maxWidth > 0) {
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            if (ratioMax > 1) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }
            bm = Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true);
            Log.v(TAG, "finalWidth and finalHeight are " + finalWidth + "--"
                    + finalHeight);
        }
        return bm;
    }

    /**
     * A BitmapDrawable yields its own bitmap. Any other drawable is drawn into a new maxWidth x
     * maxHeight ARGB_8888 bitmap, using whatever bounds the drawable already has.
     */
    public Bitmap getBitmapFromImageView(ImageView img) {
        Bitmap bitmap;
        if (img.getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        } else {
            Drawable drawable = img.getDrawable();

            bitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * The parameters shadow the fields of the same names. Scales bm to fit inside maxWidth x
     * maxHeight while keeping its ratio, then draws it centred on a new canvas of exactly that
     * size. The width factor is tried first, and the height factor is used only when that
     * overflows. A 400x200 bitmap placed into 300x300 gets factor 0.75, becomes 300x150 and is
     * drawn 75 pixels down.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        f.d(TAG, "MaxWidth and MaxHeight are " + maxWidth + "--" + maxHeight);
        f.d(TAG, "bmWidth and bmHeight are " + bm.getWidth() + "--" + bm.getHeight());

        float scaleW = 1;
        float scaleH = 1;

        int width = bm.getWidth();
        int height = bm.getHeight();

        scaleW = (maxWidth / (float) width);
        scaleH = (maxHeight / (float) height);

        int newWidth = (int) Math.floor(width * scaleW);
        // Both sides use scaleW so the ratio is kept; the check below switches both to scaleH.
        int newHeight = (int) Math.floor(height * scaleW);
        if (newWidth > maxWidth || newHeight > maxHeight) {
            newWidth = (int) Math.floor(width * scaleH);
            newHeight = (int) Math.floor(height * scaleH);
        }

        Bitmap scaledbm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);

        Bitmap finalBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

        float ratioBitmap = (float) newWidth / (float) newHeight;
        float ratioMax = (float) maxWidth / (float) maxHeight;

        float centerOfX = 0;
        float centerOfY = 0;

        // Image at least as wide as the target: center it vertically
        if (ratioBitmap >= ratioMax) {
            centerOfY = (maxHeight - newHeight) / 2.0F;

        }
        // Image narrower than the target: center it horizontally
        else {
            centerOfX = (maxWidth - newWidth) / 2.0F;
        }

        canvas.drawBitmap(scaledbm, centerOfX, centerOfY, null);

        return finalBitmap;
    }

    /**
     * Only frm_prop changes; the view passed in is not used.
     */
    public void hideAllView(View v) {
        frm_prop.setVisibility(View.GONE);
    }

    public void showAllView(View v) {
        frm_prop.setVisibility(View.VISIBLE);
    }


    /**
     * Each history button is enabled by both its icon and its listener: undo needs a drawn path,
     * redo an undone path, and reset either one. With 2 paths and 0 undone, undo and reset are
     * active, while redo shows its disabled icon and has no listener, so taps on it do nothing.
     */
    public void checkForUndoRedoImage() {
        if (paintingImageView.getPathsSize() > 0) {
            img_undo.setImageResource(R.drawable.ic_undo);
            img_undo.setOnClickListener(mOnClickListener);
        } else {
            img_undo.setImageResource(R.drawable.ic_undo_disable);
            img_undo.setOnClickListener(null);
        }
        if (paintingImageView.getUndonePathsSize() > 0) {
            img_redo.setImageResource(R.drawable.ic_redo);
            img_redo.setOnClickListener(mOnClickListener);
        } else {
            img_redo.setImageResource(R.drawable.ic_redo_disable);
            img_redo.setOnClickListener(null);
        }

        if (paintingImageView.getPathsSize() > 0 || paintingImageView.getUndonePathsSize() > 0) {
            img_reset.setImageResource(R.drawable.ic_reset);
            img_reset.setOnClickListener(mOnClickListener);
        } else {
            img_reset.setImageResource(R.drawable.ic_reset_disable);
            img_reset.setOnClickListener(null);
        }
        f.c(TAG, "imageArray.size()==> " + paintingImageView.getPathsSize());
        f.c(TAG, "imageArrayRedo.size()==> " + paintingImageView.getUndonePathsSize());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
