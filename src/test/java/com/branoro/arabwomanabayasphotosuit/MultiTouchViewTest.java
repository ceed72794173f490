/*
 * Robolectric tests that drive MultiTouchView with made-up touches sent through the whole window,
 * so the events pass the pager around the page as real touches would. setUp records the drawn
 * bounds of the centred placeholder, and each test compares the bounds after its gesture with
 * these.
 */
package com.branoro.arabwomanabayasphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiTouchViewTest
{
	private View window;
	private MultiTouchView photo;
	private Rect before;

	@Before
	public void setUp()
	{
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		window = activity.getWindow().getDecorView();
		photo = MainActivity.multiTouchView;
		before = Pictures.drawnBounds(photo);
		// The placeholder starts centred in the page.
		assertTrue(before.width() > 100);
		assertEquals(photo.getWidth() / 2, before.centerX(), 1);
	}

	/** Touches the window with one pointer per pair of coordinates. */
	private void touch(int action, float... xy)
	{
		// Coordinates come in x, y pairs, one pair per pointer, with ids 0, 1 and so on.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Only the pointer count, ids and coordinates matter here; both precisions are 1 and the
		// meta state, buttons, device, edge flags, source and flags are 0.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void oneFingerDragsThePhotoPastThePager()
	{
		touch(MotionEvent.ACTION_DOWN, 160, 200);
		touch(MotionEvent.ACTION_MOVE, 180, 205);
		touch(MotionEvent.ACTION_MOVE, 220, 230);
		touch(MotionEvent.ACTION_UP, 220, 230);

		Rect after = Pictures.drawnBounds(photo);
		// Moves are measured from the down point (160, 200), so the last move to (220, 230) shifts
		// the photo by 60 and 30, and the middle move leaves no trace.
		assertEquals(before.left + 60, after.left);
		assertEquals(before.top + 30, after.top);
		assertEquals(before.width(), after.width());
	}

	@Test
	public void twoFingersSpreadingEnlargeThePhoto()
	{
		touch(MotionEvent.ACTION_DOWN, 120, 200);
		// The second finger is pointer index 1, held in the action's pointer-index bits.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120, 200, 200, 200);
		touch(MotionEvent.ACTION_MOVE, 80, 200, 240, 200);
		touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 200, 240, 200);
		touch(MotionEvent.ACTION_UP, 80, 200);

		// The fingers moved from 80 px apart to 160 px, about their midpoint (160, 200).
		Rect after = Pictures.drawnBounds(photo);
		// The width doubles, within 2 px of rounding, and the horizontal centre stays where it was
		// because the scale point lies on it.
		assertEquals(2 * before.width(), after.width(), 2);
		assertEquals(before.centerX(), after.centerX(), 2);
	}
}
