/*
 * Robolectric tests of the in-app camera. setUp registers a back camera as id 0 and a front camera
 * as id 1, starts MainActivity and picks the first item of the camera button's dialog. The helpers
 * read the activity's private mCamera, fire the preview's surface callbacks so that previewing
 * starts, and check the bar and camera state after the camera is left. One test swaps cameras,
 * pauses, resumes and cancels; the other feeds a JPEG into the picture callback.
 */
package com.branoro.arabwomanabayasphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest
{
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private LinearLayout llCamera;
	private Rect placeholder;

	@Before
	public void setUp()
	{
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
		// Clearing the static path keeps a photo from an earlier test from being drawn instead of
		// the placeholder.
		MainActivity.selectedMediaBitmapPath = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		llCamera = (LinearLayout) activity.findViewById(R.id.llSurfaceView);
		// Bounds of the placeholder before any camera use, compared again after cancelling.
		placeholder = Pictures.drawnBounds(MainActivity.multiTouchView);

		activity.findViewById(R.id.btnCamera).performClick();
		// Item 0 opens the camera view; the first test shows that this opens id 1, the front
		// camera.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	private static void addCamera(int id, int facing)
	{
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		ShadowCamera.addCameraInfo(id, info);
	}

	private Camera openCamera()
	{
		// Read by reflection because the field is private; it is null once the activity has
		// released its camera.
		return ReflectionHelpers.getField(activity, "mCamera");
	}

	/** The preview in llSurfaceView, with its surface made as the window would. */
	private Camera previewedCamera()
	{
		assertEquals(1, llCamera.getChildCount());
		CameraPreview preview = (CameraPreview) llCamera.getChildAt(0);
		// Each registered callback is told that the surface exists, as the window would tell it;
		// CameraPreview's callback then starts the preview, which the next assertion checks.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
		{
			callback.surfaceCreated(preview.getHolder());
		}
		Camera camera = openCamera();
		assertTrue(shadowOf(camera).isPreviewing());
		return camera;
	}

	private void assertNormalBarAndCameraReleased(Camera camera)
	{
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llSettings).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llCameraSettings).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.absLayout).getVisibility());
		assertEquals(View.GONE, llCamera.getVisibility());
		assertTrue(shadowOf(camera).isReleased());
		assertNull(openCamera());
	}

	@Test
	public void takePhotoOpensFrontCameraThenSwapAndCancel()
	{
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertEquals(View.VISIBLE, llCamera.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.absLayout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llCameraSettings).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llSettings).getVisibility());
		Camera front = previewedCamera();

		activity.findViewById(R.id.btnSwapCamera).performClick();
		assertTrue(shadowOf(front).isReleased());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		Camera back = previewedCamera();
		assertNotSame(front, back);

		// Leaving the app frees the camera; coming back opens the same one again.
		controller.pause();
		assertTrue(shadowOf(back).isReleased());
		controller.resume();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		back = previewedCamera();

		// Clears the photo, so the bounds check after cancelling can show that the placeholder has
		// come back.
		MainActivity.multiTouchView.setPinchWidget(null);
		activity.findViewById(R.id.btnCancel).performClick();
		assertNormalBarAndCameraReleased(back);
		assertEquals(placeholder, Pictures.drawnBounds(MainActivity.multiTouchView));
	}

	@Test
	public void takePictureSavesItAndMakesItThePhoto() throws Exception
	{
		Camera camera = previewedCamera();
		Bitmap shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		shot.eraseColor(Color.GREEN);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

		// Calls the picture callback directly with the encoded bytes, as the camera would after a
		// shot.
		activity.mPicture.onPictureTaken(jpeg.toByteArray(), camera);

		File saved = new File(MainActivity.selectedMediaBitmapPath);
		// The shot is written into the cache directory, and its decoded width shows that the bytes
		// were stored whole.
		assertEquals(activity.getCacheDir(), saved.getParentFile());
		assertEquals(200, BitmapFactory.decodeFile(saved.getPath()).getWidth());
		Rect photo = Pictures.drawnBounds(MainActivity.multiTouchView);
		// The 200x100 shot is drawn at full size, while the larger pictures in other tests are
		// halved.
		assertEquals(200, photo.width());
		assertEquals(100, photo.height());
		assertNormalBarAndCameraReleased(camera);
	}
}
