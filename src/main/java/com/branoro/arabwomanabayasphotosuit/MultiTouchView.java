/*
 * Draws one bitmap through a matrix and changes that matrix from touch gestures. setPinchWidget
 * swaps the bitmap and clears the matrix, and onDraw centres the bitmap once the view has a width.
 * onTouchEvent rebuilds the matrix on each move from a copy taken when the gesture began, so moves
 * never pile up on one another.
 */
package com.branoro.arabwomanabayasphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the user's photo behind the suit. One finger drags it, two fingers scale it about their
 * midpoint.
 */
public class MultiTouchView extends View
{
	/**
	 * Gesture states; mode decides what ACTION_MOVE does.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private Bitmap pinchWidget;
	private Matrix matrix = new Matrix();
	/**
	 * Matrix as it stood when the current gesture began; each move starts again from it.
	 */
	private Matrix savedMatrix = new Matrix();
	// The view may not be laid out when a bitmap is handed in, so centring waits for onDraw.
	private boolean centred;
	private int mode = NONE;
	private PointF start = new PointF();
	private PointF mid = new PointF();
	/**
	 * Finger spacing when the pinch began, the divisor of the scale.
	 */
	private float oldDist;

	public MultiTouchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPinchWidget(Bitmap bitmap)
	{
		pinchWidget = bitmap;
		matrix.reset();
		centred = false;
		mode = NONE;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (pinchWidget == null)
		{
			return;
		}
		if (!centred && getWidth() > 0)
		{
			matrix.setTranslate((getWidth() - pinchWidget.getWidth()) / 2f, (getHeight() - pinchWidget.getHeight()) / 2f);
			centred = true;
		}
		canvas.drawBitmap(pinchWidget, matrix, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				// The pager around the page must not take the drag for itself.
				getParent().requestDisallowInterceptTouchEvent(true);
				savedMatrix.set(matrix);
				start.set(event.getX(), event.getY());
				mode = DRAG;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				oldDist = spacing(event);
				// Fingers closer than 10 px don't start a pinch, which keeps the ratio below from
				// dividing by a tiny spacing; the mode then stays as it was.
				if (oldDist > 10f)
				{
					savedMatrix.set(matrix);
					mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
					mode = ZOOM;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG)
				{
					matrix.set(savedMatrix);
					matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
				} else if (mode == ZOOM)
				{
					// Ratio of the current spacing to the first: fingers going from 80 px to 160
					// px apart give 2, which doubles the size about mid.
					float scale = spacing(event) / oldDist;
					matrix.set(savedMatrix);
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				mode = NONE;
				break;
		}
		// Redraws after each event and returns true, so this view keeps getting the rest of the
		// gesture.
		invalidate();
		return true;
	}

	private float spacing(MotionEvent event)
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
