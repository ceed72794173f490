/*
 * Robolectric tests of MainActivity's main screen: the suit image and its arrows, the suit and
 * photo pop-ups and the requests they start, how each request code's result is handled, the done
 * button that composes a page and opens ViewImage, and the suit gallery's thumbnails. setUp resets
 * the static suit position and photo path, since static fields outlive an activity, and then
 * builds a fresh activity. Work that runs on worker threads is waited for with idleUntil, which
 * drains the main looper until a condition holds.
 */
package com.branoro.arabwomanabayasphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest
{
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ImageView suit;

	@Before
	public void setUp()
	{
		MainActivity.currSuitPos = 0;
		MainActivity.selectedMediaBitmapPath = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		suit = (ImageView) activity.findViewById(R.id.imgProdImage);
	}

	private int suitResource()
	{
		// Resource id that the shadow recorded for the drawable, which tells which suit is shown.
		return shadowOf(suit.getDrawable()).getCreatedFromResId();
	}

	private Bitmap suitBitmap()
	{
		return ((BitmapDrawable) suit.getDrawable()).getBitmap();
	}

	/** Taps a bar button, then an item of its pop-up, and gives the request that this starts. */
	private ShadowActivity.IntentForResult choose(int button, int item)
	{
		activity.findViewById(button).performClick();
		// Taps the item in the dialog that the button just opened; the started request is then
		// taken off the shadow's queue.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/** An 800x800 picture, which the activity decodes at half size. */
	private File bigPicture() throws Exception
	{
		return Pictures.solidPng(activity.getFilesDir(), 800, 800, Color.GREEN);
	}

	/** Runs the main looper until done, as worker threads post their results to it. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		// Up to 500 rounds of 10 ms, about five seconds; if the condition never holds, the test's
		// own assertions report it.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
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
		// Without a photo path the button only shows a toast and starts nothing.
		assertEquals("Please add your photo", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With any path set the button goes on, even one naming no file; the page then shows the
		// placeholder, as the pixel checks below expect.
		MainActivity.selectedMediaBitmapPath = "/photo.jpg";
		activity.findViewById(R.id.btnDone).performClick();
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewImage.class.getName(), started.getComponent().getClassName());

		ViewImage viewImage = Robolectric.buildActivity(ViewImage.class, started).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) viewImage.findViewById(R.id.imgDemo)).getDrawable()).getBitmap();
		// ViewImage shows the very bitmap that MainActivity left in Utility.tempImage.
		assertSame(Utility.tempImage, shown);
		Bitmap suitPicture = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.s1)).getBitmap();
		Bitmap placeholder = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.default_user)).getBitmap();
		// The photo shows above the suit's shoulders, the suit below them.
		assertEquals(placeholder.getPixel(80, 80), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2 - 30));
		assertEquals(suitPicture.getPixel(120, 330), shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 20));
	}

	@Test
	public void arrowsStepThroughTheSuitsAndWrapAtBothEnds()
	{
		activity.findViewById(R.id.imgPrev).performClick();
		// Back from the first suit wraps to the last, s18, and forward from there wraps to s1.
		assertEquals(R.drawable.s18, suitResource());
		activity.findViewById(R.id.imgNext).performClick();
		assertEquals(R.drawable.s1, suitResource());
		activity.findViewById(R.id.imgNext).performClick();
		assertEquals(R.drawable.s2, suitResource());
	}

	@Test
	public void suitGalleryShowsTheSuitsAndReturnsTheTappedOne() throws Exception
	{
		ShadowActivity.IntentForResult request = choose(R.id.btnSuit, 0);
		// Request code 101 is the in-app suit gallery; its result is passed back by hand below.
		assertEquals(101, request.requestCode);
		ManSuitGallery gallery = Robolectric.buildActivity(ManSuitGallery.class, request.intent).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.gridview1img);
		assertEquals(18, grid.getAdapter().getCount());

		// Cell 3 holds the fourth suit, s4; its thumbnail arrives from a worker thread, so the
		// test waits for it.
		ViewGroup cell = (ViewGroup) grid.getChildAt(3);
		ImageView thumbnail = (ImageView) cell.getChildAt(0);
		idleUntil(() -> thumbnail.getDrawable() != null);
		// The thumbnail's view id is set to its suit's drawable id, which this checks.
		assertEquals(R.drawable.s4, thumbnail.getId());
		Bitmap suitPicture = ((BitmapDrawable) gallery.getResources().getDrawable(R.drawable.s4)).getBitmap();
		// Thumbnail pixel (50, 140) matches suit pixel (120, 340), so the cell shows a scaled copy
		// of that suit and not of a neighbour.
		assertEquals(suitPicture.getPixel(120, 340), ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(50, 140));

		// Tapping the cell finishes the gallery with a result; passing that result back makes s4
		// the shown suit.
		grid.performItemClick(cell, 3, 0);
		assertTrue(gallery.isFinishing());
		shadowOf(activity).receiveResult(request.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		assertEquals(R.drawable.s4, suitResource());
	}

	@Test
	public void suitGalleryCellShowsOnlyTheThumbnailOfItsLatestSuit() throws Exception
	{
		// Only created; cells are taken straight from the adapter, so the test decides when each
		// view is bound and reused.
		ManSuitGallery gallery = Robolectric.buildActivity(ManSuitGallery.class).create().get();
		GridView grid = (GridView) gallery.findViewById(R.id.gridview1img);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup cell = (ViewGroup) grid.getAdapter().getView(0, null, grid);
		// Waits until the first thumbnail's worker has posted its result to the looper, without
		// running that result.
		for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
		{
			Thread.sleep(10);
		}
		// The cell is reused for the second suit before the first one's thumbnail is shown.
		grid.getAdapter().getView(1, cell, grid);
		// Runs only the first suit's posted result, which must not touch the cell that is now
		// bound to the second suit.
		shadowOf(Looper.getMainLooper()).runOneTask();
		ImageView thumbnail = (ImageView) cell.getChildAt(0);
		assertNull(thumbnail.getDrawable());
		idleUntil(() -> thumbnail.getDrawable() != null);
		assertEquals(R.drawable.s2, thumbnail.getId());
		Bitmap suitPicture = ((BitmapDrawable) gallery.getResources().getDrawable(R.drawable.s2)).getBitmap();
		assertEquals(suitPicture.getPixel(120, 340), ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(50, 140));
	}

	@Test
	public void suitFromTheGalleryIsShownDownSampled() throws Exception
	{
		ShadowActivity.IntentForResult request = choose(R.id.btnSuit, 1);
		// Request code 123 asks the device for a suit image, wrapped in a chooser.
		assertEquals(123, request.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
		assertEquals("image/*", ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

		File picked = Pictures.solidPng(activity.getFilesDir(), 1400, 1000, Color.CYAN);
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// A 1400x1000 picture is decoded at half size, 700x500.
		assertEquals(700, suitBitmap().getWidth());
		assertEquals(500, suitBitmap().getHeight());
	}

	@Test
	public void photoFromTheGalleryIsShownDownSampled() throws Exception
	{
		ShadowActivity.IntentForResult request = choose(R.id.btnCamera, 1);
		// Request code 223 picks the user's photo from the device; the 800x800 picture is then
		// drawn 400 px tall.
		assertEquals(223, request.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());

		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bigPicture())));
		assertEquals(400, Pictures.drawnBounds(MainActivity.multiTouchView).height());
		assertEquals(R.drawable.s1, suitResource());

		// Drops earlier started requests, so the next one read is the ViewImage start.
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(R.id.btnDone).performClick();
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(ViewImage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void scanResultShowsAndSavesTheImageOrKeepsTheLoader() throws Exception
	{
		// Runs the loader's background work inline, so only the main looper needs idling.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		View loader = activity.findViewById(R.id.view_progress);

		// A scan result naming a missing file hides the loader and leaves the first suit in place.
		shadowOf(activity).callOnActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "file:///missing.png"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, loader.getVisibility());
		assertEquals(R.drawable.s1, suitResource());

		File image = Pictures.solidPng(activity.getFilesDir(), 30, 20, Color.YELLOW);
		shadowOf(activity).callOnActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", Uri.fromFile(image).toString()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, loader.getVisibility());
		assertEquals(30, suitBitmap().getWidth());
		// The scanned image is also written to the cache directory, as the only file there.
		File[] saved = activity.getCacheDir().listFiles();
		assertEquals(1, saved.length);
		assertEquals(20, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
	}

	@Test
	public void reloadShowsThePhotoAtItsPath() throws Exception
	{
		MainActivity.selectedMediaBitmapPath = bigPicture().getPath();
		// Request code 224 with no data only reads the photo at selectedMediaBitmapPath again.
		shadowOf(activity).callOnActivityResult(224, Activity.RESULT_OK, null);
		assertEquals(400, Pictures.drawnBounds(MainActivity.multiTouchView).height());
	}

	@Test
	public void configurationChangeDecodesThePhotoWithoutRecreating() throws Exception
	{
		MainActivity.selectedMediaBitmapPath = bigPicture().getPath();
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The activity handles the change itself, so the same instance stays and decodes the photo
		// again at half size.
		controller.configurationChange(landscape);
		assertSame(activity, controller.get());
		assertEquals(400, Pictures.drawnBounds(MainActivity.multiTouchView).height());
		assertEquals(R.drawable.s1, suitResource());
	}
}
