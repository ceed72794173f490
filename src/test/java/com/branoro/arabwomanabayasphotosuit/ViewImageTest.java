/*
 * Runs ViewImage on a small bitmap placed in Utility.tempImage and checks each of its three
 * buttons by its effect: the saved file, the wallpaper that the shadow holds, and the file behind
 * the share chooser.
 */
package com.branoro.arabwomanabayasphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewImageTest
{
	@Test
	public void savesSetsAsWallpaperAndSharesThePicture()
	{
		Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.MAGENTA);
		// One odd pixel lets sameAs catch a shifted or flipped copy, which a solid colour would
		// not.
		picture.setPixel(3, 4, Color.BLUE);
		Utility.tempImage = picture;
		ViewImage activity = Robolectric.setupActivity(ViewImage.class);

		activity.findViewById(R.id.btnSave).performClick();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("Saved to "));
		// The toast carries the file path, so the file is read back from it and must decode to an
		// identical bitmap, since PNG keeps every pixel.
		assertTrue(BitmapFactory.decodeFile(toast.substring("Saved to ".length())).sameAs(picture));

		activity.findViewById(R.id.btnSetWall).performClick();
		assertEquals("Successfully set as wallpaper", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(picture));

		activity.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send request sits inside the chooser as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The file URI leads to a saved copy, which must match the picture too.
		assertEquals("file", stream.getScheme());
		assertTrue(BitmapFactory.decodeFile(stream.getPath()).sameAs(picture));
	}
}
