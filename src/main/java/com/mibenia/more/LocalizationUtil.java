package com.mibenia.more;

import android.content.Context;

import com.mibenia.R;

/**
 * The texts of the map download dialog, from the app's string resources.
 */
public final class LocalizationUtil {
	private LocalizationUtil() {
	}

	/** The dialog's question; the size is added after it. */
	public static String getLocalizedGreeting(Context context) {
		return context.getString(R.string.download_greeting);
	}

	public static String getLocalizedFetchingDownload(Context context) {
		return context.getString(R.string.fetching_download);
	}

	public static String getLocalizedPendingDownload(Context context) {
		return context.getString(R.string.download_pending);
	}

	public static String getLocalizedTransferringData(Context context) {
		return context.getString(R.string.transferring_data);
	}

	/** An error code may be appended to it. */
	public static String getLocalizedDownloadFailed(Context context) {
		return context.getString(R.string.download_failed);
	}

	public static String getLocalizedDownloadCanceled(Context context) {
		return context.getString(R.string.download_canceled);
	}

	/** available is the free space as text, such as "1.5 GiB". */
	public static String getLocalizedStorageSpaceMessage(Context context, int requiredMb, String available) {
		return context.getString(R.string.storage_space_message, requiredMb, available);
	}
}
