package com.mibenia.more;

import android.content.Context;

import java.util.Locale;

/**
 * The texts of the map download dialog.
 */
public final class LocalizationUtil {
	private LocalizationUtil() {
	}

	/** The dialog's question; the size is added after it. */
	public static String getLocalizedGreeting(Context context) {
		return "Download this map?";
	}

	public static String getLocalizedFetchingDownload(Context context) {
		return "Fetching download...";
	}

	public static String getLocalizedPendingDownload(Context context) {
		return "Download pending...";
	}

	public static String getLocalizedTransferringData(Context context) {
		return "Transferring data...";
	}

	/** An error code may be appended to it. */
	public static String getLocalizedDownloadFailed(Context context) {
		return "Download failed. Error code: ";
	}

	public static String getLocalizedDownloadCanceled(Context context) {
		return "Download canceled.";
	}

	/** available is the free space as text, such as "1.5 GiB". */
	public static String getLocalizedStorageSpaceMessage(Context context, int requiredMb, String available) {
		return String.format(Locale.getDefault(),
				"Not enough storage space: the map needs %d MB, only %s are free.", requiredMb, available);
	}
}
