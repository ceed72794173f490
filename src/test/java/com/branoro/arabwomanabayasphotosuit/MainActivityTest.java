package com.branoro.arabwomanabayasphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void startShowsFirstSuitOverPlaceholderWithNormalBar()
	{
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		ImageView suit = (ImageView) activity.findViewById(R.id.imgProdImage);
		assertEquals(R.drawable.s1, shadowOf(suit.getDrawable()).getCreatedFromResId());
		assertSame(MainActivity.imgPrd, suit);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.userImage).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llSettings).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llCameraSettings).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.llSurfaceView).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPrev).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imgNext).getVisibility());
	}
}
