package com.mibenia.events;

import android.app.Activity;
import android.view.WindowManager;

import support.HttpHook;
import com.mibenia.more.PermissionHelper;
import app.hooks.AppHelper;
import app.net.AdsHandlerThread;

import org.greenrobot.eventbus.EventBus;

@HttpHook
public class AppEvent{

	public static final String JsonReady = AdsHandlerThread.decodeSecret("");
	public static final String InternetON = AdsHandlerThread.decodeSecret("");
	public static final String InternetOFF = AdsHandlerThread.decodeSecret("");
	public static final String Start = AdsHandlerThread.decodeSecret("");
	public static final String Stop = AdsHandlerThread.decodeSecret("");
	public static final String Resume = AdsHandlerThread.decodeSecret("");
	public static final String Pause = AdsHandlerThread.decodeSecret("");
	public static final String Create = AdsHandlerThread.decodeSecret("");
	public static final String Destroy = AdsHandlerThread.decodeSecret("");
	public static final String onRequestPermissionsResult_TRUE = AdsHandlerThread.decodeSecret("");
	public static final String onRequestPermissionsResult_FALSE = AdsHandlerThread.decodeSecret("");
	public static final String GDPR = AdsHandlerThread.decodeSecret("");
	
	public static final String Restart = AdsHandlerThread.decodeSecret("");
	

	@HttpHook
	public static String getExPath() {
		return AppHelper.baseDir.getAbsolutePath();
	}
	
	@HttpHook
	public static void onDestroyG() {
		EventBus.getDefault().post(new AppEvent(Destroy));
	}
  	
	@HttpHook 
	public static void onCreateG(Activity m) {
		com.mibenia.webview.WebView_mod.activity = m;

		// Keep the screen on while this activity is visible
		m.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		EventBus.getDefault().post(new AppEvent(Create));
	}
	
	@HttpHook
	public static void onStartG() {
		EventBus.getDefault().post(new AppEvent(Start));
	}
	
	@HttpHook
	public static void onResumeG() {
		EventBus.getDefault().post(new AppEvent(Resume));
	}
	
	
	@HttpHook
	public static void onPauseG() {
		EventBus.getDefault().post(new AppEvent(Pause));
	}
	
	@HttpHook
	public static void onStopG() {
		EventBus.getDefault().post(new AppEvent(Stop));
	}

	@HttpHook
	public static void onRequestPermissionsResult_TRUE() {
		EventBus.getDefault().post(new AppEvent(onRequestPermissionsResult_TRUE));
	}
	
	@HttpHook
	public static void onRequestPermissionsResult_FALSE() {
		EventBus.getDefault().post(new AppEvent(onRequestPermissionsResult_FALSE));
	}

	
	public static void onRequestPermissionsResult0(int requestCode, String[] permissions, int[] grantResults) {
	    PermissionHelper.onRequestPermissionsResult0(requestCode, permissions, grantResults);
	}
	
	
	  
	public String event;

	@HttpHook
	public AppEvent(String event) {
		this.event = event;
	}
	
}
