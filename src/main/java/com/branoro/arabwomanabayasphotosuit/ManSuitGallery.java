/*
 * Shows the eighteen suit images in a two-column grid and returns the tapped cell's position to
 * the screen that started it. onCreate fills the name list, sets up the grid and starts the ads.
 * The adapter builds each cell from an image and a spinner, then loads the thumbnail on a worker
 * thread. The click handler puts the position into the launching intent and finishes with it as
 * the result.
 */
package com.branoro.arabwomanabayasphotosuit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ManSuitGallery extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Replaced in onCreate before the adapter is attached; getCount and getView both read this
	 * list, so grid position i shows its name i.
	 */
	private List<String> suitNameList = new ArrayList<String>();
	/**
	 * The launching intent, kept so that onItemClick can send it back as the result with the
	 * position added.
	 */
	Intent intent;
	String item;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailpage);
		item= getIntent().getStringExtra("item");
		Resources r = getResources();
		intent = getIntent();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
				r.getDisplayMetrics());
		// Column width is 1.5 times the 8dp gap; at density 2, px is 16 and the width is 24.
		int gridwidth = (int) (3 * px / 2);
		suitNameList = Utility.getListOfFiles();
		final GridView gridview = (GridView) findViewById(R.id.gridview1img);
		gridview.setNumColumns(2);
		gridview.setColumnWidth(gridwidth);
		gridview.setPadding((int) px, (int) px, (int) px, (int) px);
		gridview.setHorizontalSpacing((int) px);
		gridview.setVerticalSpacing((int) px);
		gridview.setGravity(Gravity.CENTER);

		gridview.setAdapter(new ImageAdapter(this));
		gridview.setOnItemClickListener(this);
		loadAd();
	}

	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context mContext) {
			this.mContext = mContext;
		}

		/**
		 * getItem and getItemId return no real data, so clicks rely on the position alone.
		 */
		public int getCount() {
			return suitNameList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			RelativeLayout lay;
			final ImageView image;
			final ProgressBar pbLoader;

			DisplayMetrics displaymetrics = Resources.getSystem().getDisplayMetrics();
			((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			// Cell height is set from the full screen width, not the column width.
			int width = displaymetrics.widthPixels;
			
			if (convertView == null) {

				lay = new RelativeLayout(mContext);
				lay.setGravity(Gravity.CENTER);
				lay.setBackgroundColor(Color.WHITE);
				image = new ImageView(mContext);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				pbLoader = new ProgressBar(mContext, null,
						android.R.attr.progressBarStyleSmallInverse);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setPadding(5, 5, 5, 5);
				// Cell height is three quarters of the screen width; on a 1080-pixel-wide screen
				// that is 810.
				width= (int) (width*0.75);
				image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						width));
				// The image must be child 0 and the spinner child 1, because the recycled branch
				// reads them back by these indexes.
				lay.addView(image, 0);
				pbLoader.setLayoutParams(image.getLayoutParams());
				pbLoader.setPadding(20, 20, 20, 20);
				lay.addView(pbLoader, 1);
			} else {
				lay = (RelativeLayout) convertView;
				image = (ImageView) lay.getChildAt(0);
				pbLoader = (ProgressBar) lay.getChildAt(1);
			}
			// The spinner is shown on every bind and stays until the matching thumbnail arrives.
			pbLoader.setVisibility(View.VISIBLE);

			// Resolves a name such as "s3" to the drawable of the same name in this package.
			final int imageResource = getResources().getIdentifier(suitNameList.get(position),
					"drawable", getPackageName());
			// The id names the suit that the cell shows now, so a late thumbnail of an earlier
			// suit is dropped.
			image.setId(imageResource);

			// Decode and scale the thumbnail off the UI thread
			new Thread(new Runnable() {
				public void run() {

					final Bitmap b = BitmapFactory.decodeResource(getResources(), imageResource);
					// Each thumbnail is 100 by 150 pixels whatever the source size; FIT_XY then
					// stretches it over the cell.
					final Bitmap newB = Bitmap.createScaledBitmap(b, 100, 150,true);
					runOnUiThread(new Runnable() {
						public void run() {
							if (image.getId() == imageResource) {
								image.setImageBitmap(newB);
								pbLoader.setVisibility(View.GONE);
							}
						}
					});
				}
			}).start();

			return lay;
		}
	}

	/**
	 * Loads the banner into the layout's adView and an interstitial with the aminter unit id.
	 */
	public void loadAd() {
		AdView adView = (AdView) findViewById(R.id.adView);
		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()

		.build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);

		// Interstitial Ads
		final InterstitialAd interstitial = new InterstitialAd(
				ManSuitGallery.this);
		interstitial.setAdUnitId(getString(R.string.aminter));

		// Request for Ads
		AdRequest interstitialRequest = new AdRequest.Builder()

		.build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(interstitialRequest);

		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// The interstitial is shown as soon as it loads, over the grid.
				interstitial.show();
			}

			// A failed interstitial is left alone, so the grid stays usable.
			public void onAdFailedToLoad(int errorcode) {

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		v.setBackgroundColor(Color.TRANSPARENT);
		v.setDrawingCacheEnabled(true);
		// Position 0 maps to "s1"; the caller reads it back under the key "POS".
		intent.putExtra("POS", position);
		setResult(RESULT_OK, intent);

		finish();
		
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

}
