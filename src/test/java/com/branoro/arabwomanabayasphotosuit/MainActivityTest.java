package com.branoro.arabwomanabayasphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest
{
	private MainActivity activity;
	private ImageView suit;

	@Before
	public void setUp()
	{
		MainActivity.currSuitPos = 0;
		MainActivity.selectedMediaBitmapPath = null;
		activity = Robolectric.setupActivity(MainActivity.class);
		suit = (ImageView) activity.findViewById(R.id.imgProdImage);
	}

	private int suitResource()
	{
		return shadowOf(suit.getDrawable()).getCreatedFromResId();
	}

	/** Runs the main looper until the activity has started another one, as a worker thread asks. */
	private Intent awaitStartedActivity() throws InterruptedException
	{
		for (int i = 0; i < 500; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
			{
				return next;
			}
			Thread.sleep(10);
		}
		return null;
	}

	@Test
	public void startShowsFirstSuitOverPlaceholderWithNormalBar()
	{
		assertEquals(R.drawable.s1, suitResource());
		assertSame(MainActivity.imgPrd, suit);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.userImage).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llSettings).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llCameraSettings).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.llSurfaceView).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPrev).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imgNext).getVisibility());
	}

	@Test
	public void doneAsksForAPhotoThenShowsTheComposedPage() throws Exception
	{
		activity.findViewById(R.id.btnDone).performClick();
		assertEquals("Please add your photo", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		MainActivity.selectedMediaBitmapPath = "/photo.jpg";
		activity.findViewById(R.id.btnDone).performClick();
		Intent started = awaitStartedActivity();
		assertEquals(ViewImage.class.getName(), started.getComponent().getClassName());

		ViewImage viewImage = Robolectric.buildActivity(ViewImage.class, started).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) viewImage.findViewById(R.id.imgDemo)).getDrawable()).getBitmap();
		assertSame(Utility.tempImage, shown);
		Bitmap suitPicture = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.s1)).getBitmap();
		Bitmap placeholder = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.default_user)).getBitmap();
		// The photo shows above the suit's shoulders, the suit below them.
		assertEquals(placeholder.getPixel(80, 80), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2 - 30));
		assertEquals(suitPicture.getPixel(120, 330), shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 20));
	}
}
