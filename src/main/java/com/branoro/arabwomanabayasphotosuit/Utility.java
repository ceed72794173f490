/*
 * Shared static helpers: choosing a file for a captured image or video, setting an asset font on a
 * view, scaling a bitmap to cover a target size, listing the suit drawable names, and converting
 * dp to pixels. getListOfFiles supplies the names the gallery grid shows.
 */
package com.branoro.arabwomanabayasphotosuit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utility {

	public static final String DEV_ACC_NAME = "Sample Solution";
	public static Bitmap tempImage = null;
	/** Create a File for saving an image or a video */
	public static File getOutputMediaFile(Context mContext, String type) {
		// Fall back to the cache directory when external storage is not mounted
		File imageFileFolder;
		// Files go to a "Sample Suit" folder on external storage when it is mounted, and to the
		// app cache otherwise.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			imageFileFolder = new File(Environment.getExternalStorageDirectory(), "Sample Suit");

		} else {
			imageFileFolder = mContext.getCacheDir();
		} 
		if (!imageFileFolder.exists()) {
			imageFileFolder.mkdirs();
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.ENGLISH).format(new Date());
		File imageFileName;
		// Any type equal to "image", in any case, gets .jpg; every other type gets .mp4. Two calls
		// in the same second return the same path.
		if (type.equalsIgnoreCase("image")) {
			imageFileName = new File(imageFileFolder, timeStamp + ".jpg");
		} else {
			imageFileName = new File(imageFileFolder, timeStamp + ".mp4");
		}

		Log.i("path to store", imageFileName.getPath());
		return imageFileName;
	}

	public static void setFont(final Context  context,final View v,final String fontPath){
		((Activity)context).runOnUiThread(new Runnable() {
			public void run() {
				Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
				// Views that are not text views are left unchanged.
				if (v instanceof TextView) {
					TextView text = (TextView) v;
					text.setTypeface(tf);
					text.postInvalidate();
				} else if (v instanceof EditText) {
					EditText text = (EditText) v;
					text.setTypeface(tf);
					text.postInvalidate();
				} else if (v instanceof Button) {
					Button text = (Button) v;
					text.setTypeface(tf);
					text.postInvalidate();
				}	
			}
		});
	}
	public static Bitmap getResizedBitmap(Bitmap bitmap, double screenW ,double screenH){
		if(bitmap!=null){
			try{			
				double bitW = bitmap.getWidth();
				double bitH = bitmap.getHeight();
				
				Log.e("loadbit","Screen width "+screenW +" Height "+ screenH);
				Log.e("loadbit","bimtap width "+bitW +" Height "+ bitH);
				
				double xRatio= bitW/screenW;
				double yRatio= bitH/screenH;				
				// Taking the smaller ratio and inverting it makes the bitmap cover the target; a
				// 500x1000 bitmap on a 1000x1000 target gives ratios 0.5 and 1, so the scale is 2
				// and the result is 1000x2000.
				double useRatio = Math.min(xRatio, yRatio);
				Log.e("loadbit","bimtap ratio "+useRatio);
				useRatio= 1/useRatio;
				Log.e("loadbit","bimtap new ratio "+useRatio);
				
				int newBitWidth = (int)(bitW*useRatio);
				int newBitHeight = (int)(bitH*useRatio);			
				Log.e("loadbit","bitmap new cal width "+newBitWidth +" new cal height "+ newBitHeight);
				
				Matrix m = new Matrix();
				// The whole bitmap is scaled by useRatio, which gives newBitWidth x newBitHeight.
				m.postScale((float) useRatio, (float) useRatio);
				
				// If any step throws, the bitmap passed in is returned unscaled; a null input is
				// returned as null.
				bitmap = Bitmap.createBitmap(bitmap,0,0,(int) bitW,(int) bitH, m, true);
				Log.e("loadbit","bitmap new width "+bitmap.getWidth() +" new height "+ bitmap.getHeight());
				
				
			}catch(Exception e){
			}
		}
		return bitmap;
	}
	
/**
 * Returns a new list holding "s1" through "s18" in that order, and these names must match drawable
 * resources.
 */
public static List<String> getListOfFiles(){
	
	List<String> suitNameList = new ArrayList<String>();
	if (suitNameList.size() == 0) {
		for (int i = 1; i <= 18; i++) {
			suitNameList.add("s" + i);
		}

		return suitNameList;
	} else {

		return suitNameList;
	}
	}

	public static int dpToPx(Context context,int dp) {
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		// The result is truncated, so 8dp at density 1.5 gives 12.
		return (int) (dp * d.density);
		}
}
