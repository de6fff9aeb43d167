/*
 * Shows a grayscale copy of an image and lets the user paint strokes that bring back its colour,
 * because the brush is filled from the colour bitmap through a shader. Touch events move a cursor
 * drawn above the finger and, while drawing is on, build a smoothed `Path` for each stroke.
 * Strokes are stored with their own `Paint` copies in the shared lists `LocalBaseActivity.paths`
 * and `undonePaths`. Each `onDraw` rebuilds `filteredBitmap` from the grayscale base and replays
 * every stored path. `setImageBitmap` must run before any stroke, and the host context must be an
 * `EraserActivity`.
 */
package com.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.utils.i;
import com.pelvavex.photosuit.EraserActivity;
import com.pelvavex.photosuit.LocalBaseActivity;
import com.pelvavex.photosuit.R;

public class ColorSplashImageView extends AppCompatImageView {
	private Bitmap sourceBitmap;
	private Bitmap originalBitmap;
	private int brushSize = 100;
	/**
	 * Last point accepted into the current path; the next segment of the curve starts here.
	 */
	private float lastX, lastY;
	/**
	 * Centre of the on-screen brush circle; it sits `cursorOffset` pixels above the touch point.
	 */
	private float cursorX = 200, cursorY = 200;
    private float centerX, centerY;
	private Paint brushPaint;
	private Paint cursorOutlinePaint;
	private Paint cursorPaint;
	private Paint colorFilterPaint;
	private Paint grayscalePaint;
	private Canvas screenCanvas;
	private Canvas strokeCanvas;

	private Bitmap filteredBitmap;
	private Canvas filteredCanvas;

	private Path currentPath;
	public boolean showCircle, isDraw = false;
	private int pixelRadius = 50;
	private float featherRadius = 30;

	private MaskFilter blurMaskFilter;

	private boolean blur = false;
	private boolean pixelate = false;
	public boolean eraser = false;

	/**
	 * Vertical distance in pixels between the finger and the painting point.
	 */
	private int cursorOffset = 200;
	Context context;

	public ColorSplashImageView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public ColorSplashImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public ColorSplashImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public int getPathsSize() {
		return LocalBaseActivity.paths.size();

	}

	public int getUndonePathsSize() {
		return LocalBaseActivity.undonePaths.size();

	}

	/**
	 * Builds the paints used later. The brush has round caps and joins so that smoothed segments
	 * join without gaps; the two cursor paints draw dashed outlines in the shadow colour.
	 */
	public void init() {

		setLayerType(LAYER_TYPE_HARDWARE, null);

		brushPaint = new Paint();
		brushPaint.setAntiAlias(true);
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		brushPaint.setColor(Color.WHITE);

		strokeCanvas = new Canvas();
		colorFilterPaint = new Paint();

		cursorPaint = new Paint();
		int col = context.getResources().getColor(R.color.splash_txt_shadow);
		cursorPaint.setColor(col);
		cursorPaint.setAntiAlias(true);
		cursorPaint.setDither(true);
		cursorPaint.setStyle(Paint.Style.STROKE);
		cursorPaint.setStrokeWidth(5);
		cursorPaint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));

		cursorOutlinePaint = new Paint();
		cursorOutlinePaint.setColor(col);
		cursorOutlinePaint.setAntiAlias(true);
		cursorOutlinePaint.setDither(true);
		cursorOutlinePaint.setStyle(Paint.Style.STROKE);
		cursorOutlinePaint.setStrokeWidth(10);
		cursorOutlinePaint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));

		blurMaskFilter = new BlurMaskFilter(featherRadius, BlurMaskFilter.Blur.NORMAL);

		screenCanvas = new Canvas(Bitmap.createBitmap(i.k(context), i.l(context), Bitmap.Config.ARGB_8888));
	}

	/**
	 * Installs the shader that fills brush strokes with the colour image and creates
	 * `filteredBitmap` at the image's own size. Strokes started before this call would have no
	 * shader.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		originalBitmap = bm;
		sourceBitmap = bm;

		BitmapShader shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		brushPaint.setShader(shader);
		filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		filteredCanvas = new Canvas(filteredBitmap);

		// Integer halves: a width of 301 gives 150.
		centerX = originalBitmap.getWidth() / 2;
		centerY = originalBitmap.getHeight() / 2;

		grayscalePaint = new Paint();
		grayscalePaint.setColorFilter(createGrayscaleFilter());

	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		// Every frame repaints the whole grayscale base first, so `paths` is the only record of
		// strokes. `filteredBitmap` is drawn at 0,0 without scaling, so touch coordinates are used
		// directly as bitmap pixels.
		canvas.save();
		if (originalBitmap != null) {

			filteredCanvas.drawBitmap(originalBitmap, 0, 0, grayscalePaint);

			for(int i=0; i<LocalBaseActivity.paths.size(); i++){
				filteredCanvas.drawPath(LocalBaseActivity.paths.get(i).getPath(), LocalBaseActivity.paths.get(i).getPaint());
			}

			canvas.drawBitmap(filteredBitmap, 0, 0, null);

			if (showCircle) {
				// Outline of the brush with radius `brushSize / 2`, for example 50 for the default
				// 100, plus a small marker where the finger is.
				canvas.drawCircle(cursorX, cursorY, brushSize / 2f, cursorPaint);
				canvas.drawCircle(cursorX, cursorY + cursorOffset, 10, cursorOutlinePaint);
			}
		}
		canvas.restore();
		((EraserActivity) context).checkForUndoRedoImage();
	}

	/**
	 * Consumes every event so that MOVE and UP keep arriving. The cursor follows the finger even
	 * when `isDraw` is false, and MOVE redraws in both cases so the circle tracks it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		// The brush works above the finger, shifted by the cursor offset
		float y = event.getY() - cursorOffset;

		cursorX = x;
		cursorY = y;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if (isDraw) {
				startStroke(x, y);
				invalidate(); // Request a redraw
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (isDraw) {
				continueStroke(x, y);
				invalidate(); // Request a redraw
			}
			invalidate(); // Request a redraw
			break;
		case MotionEvent.ACTION_UP:
			if (isDraw) {
				endStroke();
				invalidate(); // Request a redraw
			}
			break;
		}

		return true;
	}

	/**
	 * Copies `brushPaint` and attaches the current feather filter, so later changes to size,
	 * feather or eraser mode affect only strokes started afterwards. The path is added to the list
	 * before it has points and grows in place while the finger moves.
	 */
	private void startStroke(float x, float y) {
		currentPath = new Path();
		Paint paint = new Paint(brushPaint);
		paint.setStrokeWidth(brushSize);
		paint.setMaskFilter(blurMaskFilter);

		LocalBaseActivity.paths.add(new PaintedPath(currentPath, paint));
		// A new stroke drops the undone ones, so redo can't bring them back over it.
		LocalBaseActivity.undonePaths.clear();

		currentPath.reset();

		currentPath.moveTo(x, y);
		showCircle = true;

		lastX = x;
		lastY = y;
	}

	/**
	 * Ignores moves under 4 px on both axes. Otherwise it curves through the previous point to the
	 * midpoint: last (100,100) and new (110,104) give control (100,100) and end (105,102).
	 */
	private void continueStroke(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		if (dx >= 4 || dy >= 4) {
			currentPath.quadTo(lastX, lastY, (lastX + x) / 2f, (lastY + y) / 2f);
			lastX = x;
			lastY = y;
		}
	}
	/**
	 * Finishes the curve at the last accepted point, which is at most one midpoint segment short
	 * of the finger.
	 */
	private void endStroke() {
		currentPath.lineTo(lastX, lastY);
		strokeCanvas.drawPath(currentPath, brushPaint);
		showCircle = false;
	}

	public void setBrushSize(int brushSize) {
		this.brushSize = brushSize;
		brushPaint.setStrokeWidth(this.brushSize);
	}

	public int getBrushSize() {
		return brushSize;
	}

	public void clearAll() {
		if(LocalBaseActivity.paths.size()>0 || LocalBaseActivity.undonePaths.size()>0){
			LocalBaseActivity.paths.clear();
			LocalBaseActivity.undonePaths.clear();
			((EraserActivity) context).checkForUndoRedoImage();
			invalidate();
		}
	}

	public void setIsDraw(boolean isDraw) {
		this.isDraw = isDraw;
	}

	public void redo() {
		if (LocalBaseActivity.undonePaths.size() > 0) {
			LocalBaseActivity.paths.add(LocalBaseActivity.undonePaths.remove(LocalBaseActivity.undonePaths.size() - 1));
			((EraserActivity) context).checkForUndoRedoImage();
			invalidate();
		}
	}

	public void  undo() {
		if (LocalBaseActivity.paths.size() > 0) {
			// Undo and redo move the newest entry between the two lists. Starting a stroke clears
			// undonePaths.
			LocalBaseActivity.undonePaths.add(LocalBaseActivity.paths.remove(LocalBaseActivity.paths.size() - 1));
			((EraserActivity) context).checkForUndoRedoImage();
			invalidate();
		}
	}

	/**
	 * Swaps in a copy of the paint with the new filter, so the old `Paint` object is not changed.
	 */
	public void setColorFilterImage(ColorFilter filter) {
		colorFilterPaint = new Paint(colorFilterPaint);
		colorFilterPaint.setColorFilter(filter);
		invalidate();
	}

	/**
	 * Takes effect on the next stroke only, since each stroke keeps the filter it was created
	 * with.
	 */
	public void setFeatherRadius(int progress) {
		featherRadius = progress;
		blurMaskFilter = new BlurMaskFilter(featherRadius, BlurMaskFilter.Blur.NORMAL);
	}

	public void setPixelAndBlurRadius(int progress) {
		pixelRadius = progress;

		BitmapShader shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		brushPaint.setShader(shader);
		invalidate();
	}

	public void setBlur(boolean blur) {
		this.blur = blur;
	}

	public void setPixelate(boolean pixelate) {
		this.pixelate = pixelate;
	}

	/**
	 * Returns the last frame rendered by `onDraw`, or null before `setImageBitmap`.
	 */
	public Bitmap getBitmap() {
		return filteredBitmap;
	}

	public void setCursorOffset(int x) {
		cursorOffset = x;
		invalidate();
	}

	public void setShowCircle(boolean showCircle) {
		this.showCircle = showCircle;
		invalidate();
	}
	/**
	 * In eraser mode, new strokes pass the colour image through the same grayscale filter as the
	 * base, so they paint gray over earlier colour strokes.
	 */
	public void setEraser(boolean isEraser) {

   	   eraser = isEraser;

	   if (eraser) {

		brushPaint.setColorFilter(createGrayscaleFilter());

		} else {
		brushPaint.setColorFilter(null);
		}

        invalidate();
}

/**
 * In a 4x5 colour matrix, each of the red, green and blue outputs is the mean of the three inputs,
 * and alpha is kept: (90, 150, 210) becomes (150, 150, 150).
 */
private static ColorMatrixColorFilter createGrayscaleFilter() {
		float[] grayMatrix = new float[] { 0.33333334f, 0.33333334f, 0.33333334f, 0, 0, 0.33333334f, 0.33333334f,
		0.33333334f, 0, 0, 0.33333334f, 0.33333334f, 0.33333334f, 0, 0, 0, 0, 0, 1, 0 };
		return new ColorMatrixColorFilter(grayMatrix);
}

	/**
	 * A stroke's geometry together with the paint it was started with, so replaying it ignores
	 * later brush settings.
	 */
	public class PaintedPath {
		Paint paint;
		Path path;

		PaintedPath(Path path, Paint paint) {
			this.paint = paint;
			this.path = path;
		}

		public Path getPath() {
			return path;
		}

		public Paint getPaint() {
			return paint;
		}
	}
}
