package com.mibenia.webview;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The game's current activity, which the ad code shows its ads over (AppEvent.onCreateG sets it),
 * and the web view state that AppTimerTask and PooledTask act on.
 */
public final class WebView_mod {
	public static Activity activity;

	public WebView webView_mc;
	public boolean familyUrl;
}
