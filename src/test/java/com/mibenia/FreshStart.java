package com.mibenia;

import com.rensabex.log;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.AppEventReceiver;
import app.hooks.AppHelper;
import support.GlobalExceptionHandler;

/**
 * Shared by the tests of the logs, worlds, prompts, debug dialog and image picker: puts back the
 * once-per-process state that an earlier launch in this JVM left (event bus, setup flags, log
 * files), then launches MainActivity as a fresh process would.
 */
public final class FreshStart {
	public static ActivityController<MainActivity> launch() throws Exception {
		set(EventBus.class, "defaultInstance", null);
		AppEventReceiver.webViewCreated = false;
		AppEventReceiver.notificationsReady = false;
		AppHelper.isInitialized = false;
		AppHelper.attachTime = 0L;
		set(log.class, "logFiles", null);
		for (String flag : new String[]{"isDebugMode", "logsExist", "isExceptionHandlerSet"}) set(log.class, flag, false);
		GlobalExceptionHandler.instance = null;
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	public static void set(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
