package com.branoro.arabwomanabayasphotosuit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test pictures: solid PNG files to pick, and where a view draws. */
final class Pictures
{
	static File solidPng(File dir, int width, int height, int color) throws IOException
	{
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// A fresh name each call, so pictures never overwrite one another.
		File file = File.createTempFile("picture", ".png", dir);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** The box of the pixels that the view draws, in its own coordinates. */
	static Rect drawnBounds(View view)
	{
		// The view must be laid out: a zero size makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		Rect box = new Rect();
		for (int y = 0; y < bitmap.getHeight(); y++)
		{
			for (int x = 0; x < bitmap.getWidth(); x++)
			{
				// Transparent pixels read 0; with nothing drawn the box stays empty.
				if (bitmap.getPixel(x, y) != 0)
				{
					box.union(x, y, x + 1, y + 1);
				}
			}
		}
		return box;
	}
}
