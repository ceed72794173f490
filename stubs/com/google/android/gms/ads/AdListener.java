// Stand-in for the ad service's listener, which no registry here serves. No ad ever loads, so
// neither callback is ever called.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
