package com.mivorio.dev58932.app163937;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * An ImageView that fits its image to the view and shows it through a matrix, zoomed and panned
 * on top of the fit.
 *
 */
public class ImageViewTouchBase extends ImageView {
	
	//handler the animators post their frames to
	final Handler handler = new Handler();
	
	//fits the image into the view
	private final Matrix baseMatrix = new Matrix();
	
	//the zoom and pan on top of the fit
	private final Matrix suppMatrix = new Matrix();
	
	//a state set before the view had its size, applied after the first layout
	private StateApplier pending;
	
	public ImageViewTouchBase(Context context, AttributeSet attrs)
		{
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		}
	
	@Override
	public void setImageDrawable(Drawable drawable)
		{
		super.setImageDrawable(drawable);
		
		// The fit needs the view's size, which a view that has not been laid out yet lacks.
		if (getWidth() > 0 && getHeight() > 0)
			{
			applyState(drawable, null, false);
			}
		else
			{
			pending = new StateApplier(this, new ViewState(drawable, null), false);
			}
		}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
		{
		super.onLayout(changed, left, top, right, bottom);
		
		if (pending != null)
			{
			handler.post(pending);
			pending = null;
			}
		}
	
	/**
	 * Shows content fitted to the view with settings on top. With animate the image eases into its
	 * centred place, otherwise it is placed at once.
	 */
	void applyState(Drawable content, Matrix settings, boolean animate)
		{
		if (content != getDrawable())
			{
			super.setImageDrawable(content);
			}
		
		baseMatrix.reset();
		if (content != null)
			{
			float w = content.getIntrinsicWidth();
			float h = content.getIntrinsicHeight();
			float scale = Math.min(getWidth() / w, getHeight() / h);
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((getWidth() - w * scale) / 2.0F, (getHeight() - h * scale) / 2.0F);
			}
		
		suppMatrix.reset();
		if (settings != null)
			{
			suppMatrix.set(settings);
			}
		updateMatrix();
		
		RectF offset = getCenterOffset();
		if (animate)
			{
			handler.post(new CenterAnimator(this, System.currentTimeMillis(), offset.left, offset.top));
			}
		else
			{
			panBy(offset.left, offset.top);
			}
		}
	
	private Matrix getDisplayMatrix()
		{
		Matrix m = new Matrix(baseMatrix);
		m.postConcat(suppMatrix);
		return m;
		}
	
	private void updateMatrix()
		{
		setImageMatrix(getDisplayMatrix());
		}
	
	/**
	 * The image's bounds on the view, or null without an image.
	 */
	final RectF getImageRect()
		{
		Drawable d = getDrawable();
		if (d == null)
			{
			return null;
			}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getDisplayMatrix().mapRect(rect);
		return rect;
		}
	
	/**
	 * The zoom on top of the fit: 1 shows the whole image.
	 */
	public float getScale()
		{
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
		}
	
	/**
	 * Moves the image by the given distance, without any bounds.
	 */
	final void panBy(float dx, float dy)
		{
		suppMatrix.postTranslate(dx, dy);
		updateMatrix();
		}
	
	/**
	 * Moves the image by the given distance, then back inside the view where it went past an edge.
	 */
	final void scrollBy(float dx, float dy)
		{
		panBy(dx, dy);
		RectF offset = getCenterOffset();
		panBy(offset.left, offset.top);
		}
	
	/**
	 * The offset, in left and top, that centres each side of the image smaller than the view and
	 * brings each larger side back to the view's edges.
	 */
	final RectF getCenterOffset()
		{
		RectF rect = getImageRect();
		if (rect == null)
			{
			return new RectF();
			}
		return new RectF(centerOffset(rect.left, rect.right, getWidth()),
		        centerOffset(rect.top, rect.bottom, getHeight()), 0, 0);
		}
	
	private static float centerOffset(float start, float end, float size)
		{
		if (end - start <= size)
			{
			return (size - (end - start)) / 2.0F - start;
			}
		if (start > 0)
			{
			return -start;
			}
		if (end < size)
			{
			return size - end;
			}
		return 0.0F;
		}
	
	/**
	 * Zooms to scale around the focus point, keeping the image inside the view.
	 */
	void zoomTo(float scale, float focusX, float focusY)
		{
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, focusX, focusY);
		updateMatrix();
		RectF offset = getCenterOffset();
		panBy(offset.left, offset.top);
		}
	
}
