package support;

import com.rensabex.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes a crash report for an uncaught exception, then hands the crash on to the handler that
 * was the default before this one, so the process still ends as it would have.
 */
public final class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {
	public static GlobalExceptionHandler instance;

	public final Thread.UncaughtExceptionHandler previous;

	public GlobalExceptionHandler() {
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		try {
			StringWriter stackTrace = new StringWriter();
			throwable.printStackTrace(new PrintWriter(stackTrace));
			log.writeCrashReport("Crash in thread \"" + thread.getName() + "\": " + stackTrace);
		} catch (Throwable ignored) {
			// A failing report must not hide the original crash.
		}
		if (previous != null) {
			previous.uncaughtException(thread, throwable);
		}
	}
}
