/*
 * Displays the composed bitmap held in Utility.tempImage and acts on it from three buttons. Save
 * writes it as a PNG to a new media file and reports the path. Share saves it the same way and
 * offers that file to other apps. Set-wallpaper hands the bitmap to the system wallpaper.
 */
package com.branoro.arabwomanabayasphotosuit;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished picture that MainActivity left in Utility.tempImage, and saves, shares or
 * sets it as the wallpaper.
 */
public class ViewImage extends Activity implements View.OnClickListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image);

		((ImageView) findViewById(R.id.imgDemo)).setImageBitmap(Utility.tempImage);
		findViewById(R.id.btnSave).setOnClickListener(this);
		findViewById(R.id.btnSetWall).setOnClickListener(this);
		findViewById(R.id.btnShare).setOnClickListener(this);
	}

	/**
	 * Writes the picture as a PNG to a new media file; null when it can't be written.
	 */
	private File saveImage()
	{
		File f = Utility.getOutputMediaFile(this, "image");
		try
		{
			FileOutputStream out = new FileOutputStream(f);
			// PNG is lossless, so the quality value 90 doesn't change the output.
			Utility.tempImage.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			return f;
		} catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnSave:
			{
				File f = saveImage();
				// When saving fails, the trace is already printed in saveImage and no toast is
				// shown.
				if (f != null)
				{
					Toast.makeText(this, "Saved to " + f.getPath(), Toast.LENGTH_LONG).show();
				}
			}
				break;
			case R.id.btnSetWall:
				try
				{
					WallpaperManager.getInstance(this).setBitmap(Utility.tempImage);
					Toast.makeText(this, "Successfully set as wallpaper", Toast.LENGTH_LONG).show();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case R.id.btnShare:
			{
				File f = saveImage();
				// The share chooser opens only when a saved file exists to point at.
				if (f != null)
				{
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/png");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
					startActivity(Intent.createChooser(share, "Share"));
				}
			}
				break;
		}
	}
}
