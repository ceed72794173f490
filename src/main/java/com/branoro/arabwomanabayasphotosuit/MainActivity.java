/*
 * Runs a photo-suit screen that lays a suit image over the user's photo, which can be dragged and
 * pinched, and lets the user save the result or set it as wallpaper. One pager page inflates the
 * composed view and stores its image views in static fields; the activity's click handlers,
 * dialogs and activity results then swap the suit or the user photo through those fields. The user
 * photo comes from the front or default camera or from a gallery pick, and is always decoded at a
 * reduced sample size into the pinch view. The camera is opened on demand and released on cancel,
 * after a capture and in onPause. An interstitial ad loads on start and again on each suit change,
 * and is shown as soon as it loads.
 */
package com.branoro.arabwomanabayasphotosuit;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives every button click through onClick and routes it by view id.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener
{
	private ViewPager mPager;
	private ImageView imgSuit;
	private ImageView imgCamera;
	/**
	 * Path or URI string of the current user photo; Done and Set Wallpaper refuse to run while it
	 * is null or empty, and a capture or a wallpaper save replaces it.
	 */
	public static String selectedMediaBitmapPath;
	public static Context ctx;
	private ImageView imgDone;
	static ProgressBar pbLoader;
	/**
	 * Pager page to restore in onResume; with a single page it is always 0.
	 */
	public static int POSITION = 0;
	private Camera mCamera;
	/**
	 * Index passed to Camera.open, set when a front camera is found and stepped by the swap
	 * button.
	 */
	int currentCameraId;
	int height;
	int width;
	LinearLayout llCamera;
	LinearLayout llSettings;
	LinearLayout llCameraSettings;
	CameraPreview mCameraPreview;
	private InterstitialAd interstitial;
	/**
	 * Drawable resource names of the suits, indexed by currSuitPos.
	 */
	private static List<String> suitNameList = new ArrayList<String>();
	/**
	 * Set by TestFragment.onCreateView, so they stay null until the page view exists.
	 */
	static MultiTouchView multiTouchView;
	static ImageView imgPrd;
	static AbsoluteLayout absMainLayout;
	static int currSuitPos;
	/**
	 * Wrap-around bound for prev and next; onCreate replaces the starting 4 with the list size.
	 */
	static int totalSuitSize = 4;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ctx = this;
		POSITION = 0;

		initializeViews();
		setListeners();

		// The list size becomes the bound for suit paging, so an empty list makes the later %
		// operations throw ArithmeticException.
		suitNameList = Utility.getListOfFiles();
		totalSuitSize = suitNameList.size();
		
		loadAd();
	}

	private void initializeViews()
	{
		mPager = (ViewPager) findViewById(R.id.viewpager);
		mPager.setAdapter(new TestAdapter(getSupportFragmentManager()));
		imgSuit = (ImageView) findViewById(R.id.btnSuit);
		imgCamera = (ImageView) findViewById(R.id.btnCamera);
		imgDone = ((ImageView) findViewById(R.id.btnDone));
		pbLoader = ((ProgressBar) findViewById(R.id.view_progress));
		
		// Screen size in pixels is read once here and kept in height and width.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		
		llCamera = ((LinearLayout)findViewById(R.id.llSurfaceView));
	}
	

	private void setListeners()
	{
		findViewById(R.id.imgPrev).setOnClickListener(this);
		findViewById(R.id.imgNext).setOnClickListener(this);
		imgDone.setOnClickListener(this);
		imgCamera.setOnClickListener(this);
		imgSuit.setOnClickListener(this);
		llSettings = ((LinearLayout)findViewById(R.id.llSettings));
		llCameraSettings = ((LinearLayout)findViewById(R.id.llCameraSettings));
		llCameraSettings.setVisibility(LinearLayout.INVISIBLE);
		
		findViewById(R.id.btnCancel).setOnClickListener(this);
		findViewById(R.id.btnSwapCamera).setOnClickListener(this);
		findViewById(R.id.btnTakePicture).setOnClickListener(this);
	}

	/**
	 * Supplies the pager's only page, a TestFragment told its position.
	 */
	static final class TestAdapter extends FragmentPagerAdapter
	{
		public TestAdapter(FragmentManager fm)
		{
			super(fm);
		}

		public int getCount()
		{
			return 1;
		}

		public Fragment getItem(int position)
		{
			TestFragment f = new TestFragment();
			f.position = position;
			return f;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mPager.setCurrentItem(POSITION);
		// The camera released in onPause is opened again while its preview is on screen.
		if (mCamera == null && llCamera.getVisibility() == View.VISIBLE)
		{
			mCamera = Camera.open(currentCameraId);
			mCameraPreview = new CameraPreview(MainActivity.this, mCamera);
			llCamera.removeAllViews();
			llCamera.addView(mCameraPreview);
		}
	}

	/**
	 * Builds the overlay page and publishes its layout, suit view and pinch view into the
	 * activity's static fields.
	 */
	public static class TestFragment extends Fragment
	{
		Integer position = 0;
		String url = "";

		public TestFragment()
		{
			// A retained fragment instance is kept when the activity is recreated for a
			// configuration change.
			setRetainInstance(true);
		}

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setHasOptionsMenu(true);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// Inflated without a parent, so the pager attaches the returned layout itself.
			RelativeLayout rlContainer = (RelativeLayout) inflater.inflate(R.layout.activity_main, null);
			absMainLayout = ((AbsoluteLayout) rlContainer.findViewById(R.id.absLayout));
			imgPrd = ((ImageView) rlContainer.findViewById(R.id.imgProdImage));
			multiTouchView = (MultiTouchView) rlContainer.findViewById(R.id.userImage);

			// The default_user drawable fills the pinch view until a photo is picked; Cancel
			// restores the same image.
			Bitmap itemBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.default_user)).getBitmap();
			multiTouchView.setPinchWidget(itemBitmap);
			return rlContainer;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 0 downloads a scanned URL into the suit view, 123 puts a gallery image in
		// the suit view, 223 puts a gallery image in the pinch view, 224 reloads the saved photo
		// path, and 101 applies a suit gallery position.
		if (requestCode == 0)
		{
			if (resultCode == RESULT_OK)
			{
				pbLoader.setVisibility(View.VISIBLE);
				// The scan result string is used as the image URL that the background task opens.
				String url = data.getStringExtra("SCAN_RESULT");

				new AsyncTask<String, Void, Bitmap>()
				{
					@Override
					protected void onPreExecute()
					{
						super.onPreExecute();

						Toast.makeText(MainActivity.this, "Fetching image from server", Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Bitmap doInBackground(String... params)
					{
						Bitmap bitmap = null;
						try
						{
							// Besides returning the bitmap, the download is also written as a PNG
							// into a new output file.
							File f = Utility.getOutputMediaFile(MainActivity.this, "image");
							URL url = new URL(params[0]);
							InputStream in = url.openStream();
							bitmap = BitmapFactory.decodeStream(in);
							in.close();
							FileOutputStream out = new FileOutputStream(f);
							bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
							out.close();
						} catch (Exception e)
						{
							e.printStackTrace();
						}
						return bitmap;
					}

					@Override
					protected void onPostExecute(Bitmap result)
					{
						super.onPostExecute(result);
						// The loader goes either way; the suit only changes when the download
						// and decode gave a bitmap.
						pbLoader.setVisibility(View.GONE);
						if (result != null)
						{
							imgPrd.setImageBitmap(result);
							imgPrd.invalidate();
						}
					}

				}.execute(url);
			}
		}
		
		else if (requestCode == 123 || requestCode == 223)
		{
			// Results other than RESULT_OK, such as a cancelled pick, skip the decode and only
			// reach the invalidate calls at the end.
			if (resultCode == RESULT_OK)
			{
				Uri selectedImageUri = data.getData();
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
				{
					if (selectedImageUri.toString().startsWith("file:///"))
					{
						selectedMediaBitmapPath = selectedImageUri.toString();
					} else
					{
						selectedMediaBitmapPath = getPath(selectedImageUri);
					}
				} else if (requestCode == 223)
				{
					// From KitKat on, a 123 pick leaves selectedMediaBitmapPath unchanged, because
					// the suit image is not the user photo.
					selectedMediaBitmapPath = selectedImageUri.toString();
				}
				try
				{
					String file = null;
					BitmapFactory.Options o = new BitmapFactory.Options();
					// The first pass reads only the image's width and height, so no pixels are
					// allocated.
					o.inJustDecodeBounds = true;
					FileDescriptor fileDescriptor = null;
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
					{
						File f = new File(selectedMediaBitmapPath);
						file = f.getPath();
						// Drops everything up to the first colon, so "file:/sdcard/a.jpg" becomes
						// "/sdcard/a.jpg"; with no colon, indexOf gives -1 and the whole string is
						// kept.
						file = file.substring(file.indexOf(":") + 1, file.length());
						FileInputStream in = new FileInputStream(file);
						BitmapFactory.decodeStream(in, null, o);
						in.close();
					} else
					{
						ParcelFileDescriptor parcelFileDescriptor;
						try
						{
							// From KitKat on, the picked URI is opened through the content
							// resolver instead of a file path.
							parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImageUri, "r");
							fileDescriptor = parcelFileDescriptor.getFileDescriptor();
							BitmapFactory.decodeStream(new FileInputStream(fileDescriptor), null, o);
							parcelFileDescriptor.close();

						} catch (IOException e)
						{
							e.printStackTrace();
						}
					}
					// Halves both sides while each half is still at least 345, doubling the sample
					// size; for 2000x1500, 1000x750 gives 2, 500x375 gives 4, and 250 stops it, so
					// the decode is about 500x375.
					int scale = 1;
					while (o.outWidth / 2 >= 345 && o.outHeight / 2 >= 345)
					{
						o.outWidth /= 2;
						o.outHeight /= 2;
						scale *= 2;
					}
		
					BitmapFactory.Options o2 = new BitmapFactory.Options();
					// The power-of-two sample size makes the decoder skip pixels and return the
					// smaller bitmap.
					o2.inSampleSize = scale;
					o2.inPurgeable = true;
					
					Bitmap bmp = null;
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
					{
						FileInputStream in = new FileInputStream(file);
						bmp = BitmapFactory.decodeStream(in, null, o2);
						in.close();
					}
					else
					{
						try
						{
							ParcelFileDescriptor parcelFileDescriptor;
							parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImageUri, "r");
							fileDescriptor = parcelFileDescriptor.getFileDescriptor();
							bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o2);
							
							parcelFileDescriptor.close();
						} catch (FileNotFoundException e)
						{
							e.printStackTrace();
						} catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				
					// The request code decides the target: 123 goes to the suit view and 223 to
					// the user's pinch view.
					if (requestCode == 123)
					{
						imgPrd.setImageBitmap(bmp);
					} else
					{
						multiTouchView.setPinchWidget(bmp);
					}
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		} else if (requestCode == 224)
		{
			if (resultCode == RESULT_OK)
			{
				try
				{
					// Reloads the user photo from the stored path with the same colon trimming and
					// 345 sampling, and any failure is dropped silently.
					File f = new File(selectedMediaBitmapPath);

					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					String file = f.getPath();
					file = file.substring(file.indexOf(":") + 1, file.length());
					BitmapFactory.decodeStream(new FileInputStream(file), null, o);
					int scale = 1;
					while (o.outWidth / 2 >= 345 && o.outHeight / 2 >= 345)
					{
						o.outWidth /= 2;
						o.outHeight /= 2;
						scale *= 2;
					}
					BitmapFactory.Options o2 = new BitmapFactory.Options();
					o2.inSampleSize = scale;
					o2.inPurgeable = true;
					Bitmap bmp = BitmapFactory.decodeStream(new FileInputStream(file), null, o2);
					multiTouchView.setPinchWidget(bmp);
				} catch (Exception e)
				{
				}
			}
		} else if (requestCode == 101)
		{
			if (resultCode == RESULT_OK)
			{
				// A missing POS extra defaults to the first suit, index 0.
				currSuitPos = data.getIntExtra("POS", 0);
				Log.i("marlow", "POSITION " + currSuitPos);
				// The position returned by the suit gallery is used as an index into suitNameList
				// and resolved to a drawable by name.
				int id = getResources().getIdentifier(suitNameList.get(currSuitPos), "drawable", getPackageName());
				imgPrd.setImageResource(id);
			}
		}
		// Runs for every request code and result, so both views are redrawn even when nothing
		// changed.
		imgPrd.invalidate();
		multiTouchView.invalidate();
	}

	/**
	 * Resolves a content URI to a file path by reading the MediaStore DATA column of the first
	 * row.
	 */
	public String getPath(Uri uri)
	{
		String[] projection =
		{ MediaStore.Images.Media.DATA };

		Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	/**
	 * Offers the suit source: the bundled suit gallery returns a position under code 101, and any
	 * image picker returns under code 123.
	 */
	private void openPopUpPrd()
	{
		final String arrItemTitle[] =
		{ "Suit Gallery", "Gallery" };

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Suit");
		builder.setItems(arrItemTitle, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				if (item == 0)
				{
					startActivityForResult(new Intent(MainActivity.this, ManSuitGallery.class), 101);
				} else
				{
					Intent intentPhoto = new Intent();
					intentPhoto.setType("image/*");
					intentPhoto.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(Intent.createChooser(intentPhoto, "Albums"), 123);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Offers the user photo source: a live camera preview, or an image picker returning under code
	 * 223.
	 */
	private void openPopUpUser()
	{
		final String arrItemTitle[] =
		{ "Take Photo", "Gallery" };

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Your Photo");
		builder.setItems(arrItemTitle, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				if (item == 0)
				{
//					capture
					if(mCamera==null) {
						absMainLayout.setVisibility(View.GONE);
						// Looks through every camera for a front-facing one and records its index
						// in currentCameraId.
						int camNo = 0;
						while (camNo < Camera.getNumberOfCameras())
						{
							Camera.CameraInfo camInfo = new Camera.CameraInfo();
							Camera.getCameraInfo(camNo, camInfo);

							if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
							{
								mCamera = Camera.open(camNo);
								currentCameraId = camNo;
							}
							camNo++;
						}
						// Without a front camera the default camera is opened and currentCameraId
						// keeps its earlier value.
						if (mCamera == null)
							mCamera = Camera.open(); // opens the rear facing camera if available
						llCamera.setVisibility(LinearLayout.VISIBLE);
						mCameraPreview = new CameraPreview(MainActivity.this, mCamera);

						llCamera.removeAllViews();
						llCamera.addView(mCameraPreview);
						// Camera controls replace the normal controls until a capture or Cancel
						// restores them.
						llCameraSettings.setVisibility(LinearLayout.VISIBLE);
						llSettings.setVisibility(LinearLayout.INVISIBLE);
					}
				} else
				{
					Intent intentPhoto = new Intent();
					intentPhoto.setType("image/*");
					intentPhoto.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(Intent.createChooser(intentPhoto, "Albums"), 223);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnSuit:
				openPopUpPrd();
				break;
			case R.id.btnCamera:
				openPopUpUser();
				break;

			case R.id.btnCancel:
			{
				// Cancel restores the overlay, resets the pinch view to the default image and
				// releases the camera for other apps.
				absMainLayout.setVisibility(View.VISIBLE);
				llCamera.setVisibility(View.GONE);
				
				Bitmap itemBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.default_user)).getBitmap();
				multiTouchView.setPinchWidget(itemBitmap);
				multiTouchView.invalidate();
				
				llCameraSettings.setVisibility(LinearLayout.INVISIBLE);
				llSettings.setVisibility(LinearLayout.VISIBLE);
				try
				{
					if (mCamera != null)
					{
						mCamera.release();
						mCamera = null;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
				break;
			case R.id.btnSwapCamera:

				// Swapping only runs with zero or more than one camera; the current camera is
				// stopped and released first because only then can the next one be opened.
				if (Camera.getNumberOfCameras() != 1)
				{
					try
					{
						if (mCamera != null)
						{
							mCamera.stopPreview();
							mCamera.release();
							mCamera = null;
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					if (mCamera == null)
					{
						int camNo = 0;
						if (camNo < Camera.getNumberOfCameras())
						{

							Camera.CameraInfo camInfo = new Camera.CameraInfo();
							Camera.getCameraInfo(camNo, camInfo);

							// Steps to the next camera index, wrapping to the first, and the result
							// is then passed to Camera.open.
							currentCameraId = (currentCameraId + 1) % Camera.getNumberOfCameras();
						}

						mCamera = Camera.open(currentCameraId);
						mCameraPreview = new CameraPreview(MainActivity.this, mCamera);
						llCamera.removeAllViews();
						llCamera.addView(mCameraPreview);
					}
				}

				break;
			case R.id.btnTakePicture:
				// Only the JPEG callback is given, so mPicture receives the compressed image
				// bytes.
				mCamera.takePicture(null, null, mPicture);
				break;
			case R.id.btnDone:
				// Both Done and Set Wallpaper require a user photo path, set either by capture or
				// by the gallery.
				if (selectedMediaBitmapPath == null || selectedMediaBitmapPath.length() == 0)
				{
					Toast.makeText(MainActivity.this, "Please add your photo", Toast.LENGTH_LONG).show();
				} else
				{
					// The drawing cache is enabled and read on the UI thread, so the composed
					// pager image is available as a bitmap.
					mPager.setDrawingCacheEnabled(true);
					mPager.refreshDrawableState();
					// The cached pager bitmap is handed over through Utility.tempImage, and
					// ViewImage is started on the UI thread.
					Utility.tempImage = mPager.getDrawingCache();
					new Thread()
					{
						@Override
						public void run()
						{
							try
							{
								runOnUiThread(new Runnable()
								{
									@Override
									public void run()
									{
										Intent intent = new Intent(MainActivity.this, ViewImage.class);
										startActivity(intent);
									}
								});
							} catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}.start();
				}
				break;
			case R.id.imgPrev:
				// Steps back with wrap-around: from 0 with 4 suits, -1 % 4 is -1, which is below
				// zero, so the position becomes 3.
				currSuitPos--;
				currSuitPos = currSuitPos % totalSuitSize;
				if(currSuitPos < 0) currSuitPos = totalSuitSize - 1;
				Log.i("marlow", "POSITION " + currSuitPos);
				int id = getResources().getIdentifier(suitNameList.get(currSuitPos), "drawable", getPackageName());
				imgPrd.setImageResource(id);
				
				// Each suit change requests a new interstitial, and the listener shows it as soon
				// as it loads; after onPause clears the ad, loadAd builds a new one.
				if(interstitial != null) {
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
				}
				else
				{
					loadAd();
				}
				break;
			case R.id.imgNext:

				currSuitPos++;
				// Steps forward with wrap-around: from 3 with 4 suits, 4 % 4 gives 0.
				currSuitPos = Math.abs(currSuitPos % totalSuitSize);
				Log.i("marlow", "POSITION " + currSuitPos);
				int drawableResourceId = getResources().getIdentifier(suitNameList.get(currSuitPos), "drawable", getPackageName());
				imgPrd.setImageResource(drawableResourceId);
				
				if(interstitial != null) {
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
				}
				 else
				 {
					 loadAd();
				 }
				break;

			case R.id.btnSetWall:
				try
				{
					if (selectedMediaBitmapPath == null || selectedMediaBitmapPath.length() == 0)
					{
						Toast.makeText(MainActivity.this, "Please add your photo", Toast.LENGTH_LONG).show();
					} else
					{
						// The composite is read from the pager's drawing cache on the UI thread,
						// and the file write and wallpaper call run on a worker thread.
						mPager.setDrawingCacheEnabled(true);
						mPager.refreshDrawableState();
						final Bitmap bitmap = mPager.getDrawingCache();
						new Thread()
						{
							@Override
							public void run()
							{
								File f = Utility.getOutputMediaFile(MainActivity.this, "image");
								// The composite's new file path replaces the user photo path.
								selectedMediaBitmapPath = f.getPath();
								try
								{
									FileOutputStream out = new FileOutputStream(f);
									if (v.getId() == R.id.btnSave)
										bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
									else
										bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
									out.close();

									WallpaperManager myWallpaperManager = WallpaperManager.getInstance(MainActivity.this);
									try
									{
										// The in-memory bitmap, not the saved file, becomes the
										// wallpaper; the success toast is posted back to the UI
										// thread.
										myWallpaperManager.setBitmap(bitmap);

										runOnUiThread(new Runnable()
										{
											@Override
											public void run()
											{
												Toast.makeText(MainActivity.this, "Successfully set as wallpaper", Toast.LENGTH_LONG).show();
											}
										});
									} catch (Exception e)
									{
										e.printStackTrace();
									}

									// The drawing cache is turned off again after the wallpaper
									// attempt.
									mPager.setDrawingCacheEnabled(false);
								} catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						}.start();
					}
				} catch (OutOfMemoryError ex)
				{
					ex.printStackTrace();
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}
				break;
		}
	}

    /**
     * Handles configuration changes in place, so the pinch view is reloaded here rather than
     * rebuilt by recreation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("marlow", "orientation change");
        try
		{
	        // After a configuration change, the saved photo is decoded again at reduced size into
	        // the pinch view.
	        if(selectedMediaBitmapPath != null)
	        {
				File f = new File(selectedMediaBitmapPath);
				
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				String file = f.getPath();
				file = file.substring(file.indexOf(":") + 1, file.length());
				FileInputStream in = new FileInputStream(file);
				BitmapFactory.decodeStream(in, null, o);
				in.close();
				int scale = 1;
				while (o.outWidth / 2 >= 345 && o.outHeight / 2 >= 345)
				{
					o.outWidth /= 2;
					o.outHeight /= 2;
					scale *= 2;
				}
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				o2.inPurgeable = true;
				in = new FileInputStream(file);
				Bitmap bmp = BitmapFactory.decodeStream(in, null, o2);
				in.close();
				multiTouchView.setPinchWidget(bmp);
				multiTouchView.invalidate();
	        }    	
		} catch (IOException e)
		{
			e.printStackTrace();
		}         
    }
    
    /**
     * Writes the captured JPEG bytes to a new output file, decodes that file at reduced size into
     * the pinch view, restores the normal controls and releases the camera.
     */
    Camera.PictureCallback mPicture = new Camera.PictureCallback() {

	    @Override
	    public void onPictureTaken(byte[] data, Camera camera) {

	        File pictureFile = Utility.getOutputMediaFile(MainActivity.this,"image");
	        // No output file, or a failed write, means nothing is saved and the camera stays open.
	        if (pictureFile == null){
	            return;
	        }

	        try {
	            FileOutputStream fos = new FileOutputStream(pictureFile);
	            fos.write(data);
	            fos.close();
	        } catch (FileNotFoundException e) {
	            return;
	        } catch (IOException e) {
	            return;
	        }
			if(pictureFile != null)
			{
				// The saved capture becomes the user photo, so Done, Set Wallpaper and
				// configuration changes use this file.
				selectedMediaBitmapPath = pictureFile.getPath();
		        BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				Bitmap bmp = null;
	        	try
				{
					// Uses the same colon trimming as the gallery path, and the bounds pass then
					// the sampled decode both read the file.
					String file = selectedMediaBitmapPath.substring(selectedMediaBitmapPath.indexOf(":") + 1, selectedMediaBitmapPath.length());
					BitmapFactory.decodeStream(new FileInputStream(file), null, o);
				} 
	        	catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				int scale = 1;
				while (o.outWidth / 2 >= 345 && o.outHeight / 2 >= 345)
				{
					o.outWidth /= 2;
					o.outHeight /= 2;
					scale *= 2;
				}
	
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				o2.inPurgeable = true;
				try
				{
					String file = selectedMediaBitmapPath.substring(selectedMediaBitmapPath.indexOf(":") + 1, selectedMediaBitmapPath.length());
					bmp = BitmapFactory.decodeStream(new FileInputStream(file), null, o2);
				} 
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				// The overlay comes back and the camera preview is hidden before the new photo is
				// shown.
				absMainLayout.setVisibility(View.VISIBLE);
				llCamera.setVisibility(View.GONE);
				
				multiTouchView.setPinchWidget(bmp);
				multiTouchView.invalidate();
				llCameraSettings.setVisibility(LinearLayout.INVISIBLE);
				llSettings.setVisibility(LinearLayout.VISIBLE);
				try
				{
					if (mCamera != null)
					{
						mCamera.release();
						mCamera = null;
					}
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
	    }
	};

	/**
	 * Creates a new interstitial for the aminter ad unit and requests an ad at once.
	 */
	public void loadAd() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.aminter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Showing on load means an ad appears whenever any request completes, including
				// the ones made on each suit change.
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
	}

	@Override
	protected void onPause()
	{
		// Dropping the ad means the next suit change calls loadAd and creates a new interstitial.
		interstitial = null;
		// Other apps can use the camera while this one is in the background.
		if (mCamera != null)
		{
			mCamera.release();
			mCamera = null;
		}
		super.onPause();
	}
}
