/*
 * Checks that getResizedBitmap scales a 1000x2000 bitmap for a 500x800 screen by a single factor
 * of one half, so the width fits exactly and the 1000 px height more than covers the screen.
 */
package com.branoro.arabwomanabayasphotosuit;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityTest
{
	@Test
	public void resizedBitmapJustCoversTheScreen()
	{
		Bitmap resized = Utility.getResizedBitmap(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888), 500, 800);
		assertEquals(500, resized.getWidth());
		assertEquals(1000, resized.getHeight());
	}
}
