/*
 * Shows a live camera preview: the constructor registers this view for its holder's callbacks,
 * surfaceCreated attaches the camera and starts previewing, and surfaceChanged stops it and starts
 * it again on the new surface.
 */
package com.branoro.arabwomanabayasphotosuit;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of the camera that MainActivity opened; MainActivity also releases it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback
{
	private Camera mCamera;

	public CameraPreview(Context context, Camera camera)
	{
		super(context);
		mCamera = camera;
		getHolder().addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		try
		{
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// With no surface yet there is nothing to attach, so the preview is left as it is.
		if (holder.getSurface() == null)
		{
			return;
		}
		mCamera.stopPreview();
		surfaceCreated(holder);
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}
}
