/*
 * Paints a bitmap through a BitmapShader, so the oval or rounded rectangle being drawn clips it,
 * then strokes the same shape with the border paint. Each draw recomputes the inset rectangle and
 * the shader's local matrix from the current bounds, so a setBounds call alone resizes the result.
 * The shader itself is rebuilt only when a tile mode changes. Every setter ends with
 * invalidateSelf to ask for a redraw.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap stretched to its bounds with rounded corners, or as an oval, and a border of
 * the given width and colour along its edge. The alpha applies to the bitmap only.
 */
public class RoundedWrapper extends Drawable {

	private final Bitmap mBitmap;
	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mBitmapRect;
	private final RectF mDrawRect = new RectF();
	private final Matrix mShaderMatrix = new Matrix();
	private Shader.TileMode mTileModeX = Shader.TileMode.CLAMP;
	private Shader.TileMode mTileModeY = Shader.TileMode.CLAMP;
	private float mCornerRadius = 0;
	private float mBorderWidth = 0;
	private boolean mOval = false;

	/**
	 * mBitmapRect is the whole source bitmap in its own pixels and is the from-rectangle of every
	 * draw's matrix. The border paint is switched to stroke once, here.
	 */
	private RoundedWrapper(Bitmap bitmap) {
		mBitmap = bitmap;
		mBitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		mBorderPaint.setStyle(Paint.Style.STROKE);
		updateShader();
	}

	public static RoundedWrapper fromBitmap(Bitmap bitmap) {
		return new RoundedWrapper(bitmap);
	}

	/**
	 * The border is drawn inside the bounds, so the bitmap is inset by half its width.
	 */
	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// Example: bounds 0,0,100,50 with a border of 3 give an inset of 1.5 and a draw rectangle
		// from 1.5,1.5 to 98.5,48.5. The stroke is centred on that edge, so its outer half ends
		// exactly at the bounds. With no border the inset is 0 and the bitmap fills the bounds.
		float inset = mBorderWidth / 2;
		mDrawRect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
		// FILL scales each axis on its own, so the bitmap is stretched rather than cropped. An 8
		// by 8 bitmap in the 97 by 47 rectangle above is scaled by 12.125 across and 5.875 down.
		mShaderMatrix.setRectToRect(mBitmapRect, mDrawRect, Matrix.ScaleToFit.FILL);
		mBitmapPaint.getShader().setLocalMatrix(mShaderMatrix);
		if (mOval) {
			canvas.drawOval(mDrawRect, mBitmapPaint);
		} else {
			canvas.drawRoundRect(mDrawRect, mCornerRadius, mCornerRadius, mBitmapPaint);
		}
		// The border is drawn second, over the bitmap's edge. A width of 0 skips it, so only one
		// shape is drawn.
		if (mBorderWidth > 0) {
			if (mOval) {
				canvas.drawOval(mDrawRect, mBorderPaint);
			} else {
				canvas.drawRoundRect(mDrawRect, mCornerRadius, mCornerRadius, mBorderPaint);
			}
		}
	}

	private void updateShader() {
		// No local matrix is set here. Draw sets it on whichever shader the paint holds, so a
		// shader made by a tile-mode setter gets its matrix at the next draw.
		mBitmapPaint.setShader(new BitmapShader(mBitmap, mTileModeX, mTileModeY));
		invalidateSelf();
	}

	@Override
	public void setAlpha(int alpha) {
		mBitmapPaint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public int getAlpha() {
		return mBitmapPaint.getAlpha();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		mBitmapPaint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		// Always translucent, since the area outside the round shape is left unpainted.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setDither(boolean dither) {
		mBitmapPaint.setDither(dither);
		invalidateSelf();
	}

	@Override
	public int getIntrinsicWidth() {
		return mBitmap.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return mBitmap.getHeight();
	}

	public void setOval(boolean oval) {
		mOval = oval;
		invalidateSelf();
	}

	public void setCornerRadius(float radius) {
		mCornerRadius = radius;
		invalidateSelf();
	}

	/**
	 * The same width sets both the stroke and the inset used in draw, which keeps the whole border
	 * inside the bounds.
	 */
	public void setBorderWidth(float width) {
		mBorderWidth = width;
		mBorderPaint.setStrokeWidth(width);
		invalidateSelf();
	}

	public void setBorderColor(int color) {
		mBorderPaint.setColor(color);
		invalidateSelf();
	}

	public void setTileModeX(Shader.TileMode tileMode) {
		mTileModeX = tileMode;
		updateShader();
	}

	public void setTileModeY(Shader.TileMode tileMode) {
		mTileModeY = tileMode;
		updateShader();
	}
}
