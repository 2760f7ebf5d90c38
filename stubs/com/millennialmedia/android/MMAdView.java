// Stand-in for the Millennial Media SDK's MMAdView: with no ad service to reach (see the README), a
// fetch reports to the listener that caching failed, as when offline, so nothing is displayed.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class MMAdView {
	final String apid;
	BasicMMAdListener listener;
	boolean cached;

	public MMAdView(Context context, String apid, String adType, boolean refresh,
			Map<String, String> metadata) {
		this.apid = apid;
	}

	public void setListener(BasicMMAdListener listener) {
		this.listener = listener;
	}

	/** Reports, on the main thread, to the listener set by then. */
	public void fetch() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (MMAdViewSDK.logLevel > 0)
					Log.i("MMAdView", "no ad cached for " + apid);
				if (listener != null)
					listener.MMAdCachingCompleted(MMAdView.this, cached);
			}
		});
	}

	/** Shows the cached ad; none is ever cached. */
	public boolean display() {
		return cached;
	}
}
