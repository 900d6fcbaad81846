// Stand-in for Play asset delivery: the AssetPackManager implementation. It serves packs from a local
// folder: the folder named by the system property "assetpacks.dir" (default: "assetpack_source" under
// the app's files folder) holds one "<packId>.mcworld" file per pack. A fetched pack is copied to its
// pack location "<files>/assetpacks/<packId>/<packId>.mcworld", reporting the states 1 pending,
// 2 downloading, 3 transferring, 4 completed (5 failed, 6 canceled, 7 waiting for Wi-Fi) to the
// registered listeners on the main looper. Without a network a fetch fails and a transfer stops with
// the network error.
package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import playcore.ExecutorProvider;

public class g2_2 implements b_2 {
    /** The setting naming the folder the packs are served from. */
    public static final String SOURCE_DIR_PROPERTY = "assetpacks.dir";
    /** Packs of this size or more wait for Wi-Fi (state 7) until the cellular download is confirmed. */
    public static final long WIFI_ONLY_BYTES = 150L * 1024 * 1024;
    public static final int ERROR_PACK_UNAVAILABLE = -2;
    public static final int ERROR_NETWORK = -6;
    public static final int ERROR_INTERNAL = -100;
    private static final int CHUNK = 256 * 1024;

    public final Context context;
    /** The listener registry. */
    public final w_2 b = new w_2();
    /** The background executor. */
    public final ExecutorProvider k = new ExecutorProvider();
    private final Map<String, bn> states = new HashMap<>();

    public g2_2(Context context) {
        this.context = context;
    }

    public File sourceFile(String packName) {
        String dir = System.getProperty(SOURCE_DIR_PROPERTY);
        File folder = dir != null ? new File(dir) : new File(context.getFilesDir(), "assetpack_source");
        return new File(folder, packName + ".mcworld");
    }

    public File packFolder(String packName) {
        return new File(new File(context.getFilesDir(), "assetpacks"), packName);
    }

    private File packFile(String packName) {
        return new File(packFolder(packName), packName + ".mcworld");
    }

    private Executor executor() {
        return (Executor) k.a();
    }

    /** The pack's last state, or one made from its files; null when the pack is not served. */
    private synchronized bn current(String name) {
        bn state = states.get(name);
        if (state != null && !(state.status == 4 && !packFile(name).isFile())) {
            return state;
        }
        states.remove(name);
        File installed = packFile(name);
        if (installed.isFile()) {
            return new bn(name, 4, 0, installed.length(), installed.length());
        }
        File source = sourceFile(name);
        return source.isFile() ? new bn(name, 0, 0, 0, source.length()) : null;
    }

    /** Records a pack's new state and tells the listeners. A canceled pack takes no progress states. */
    private synchronized bn report(String name, int status, int error, long done, long total) {
        bn last = states.get(name);
        if (last != null && last.status == 6 && status >= 1 && status <= 3) {
            return null;
        }
        bn state = new bn(name, status, error, done, total);
        states.put(name, state);
        b.a(state);
        return state;
    }

    private bn request(String name, boolean overCellular) {
        File source = sourceFile(name);
        if (!source.isFile()) {
            return report(name, 5, ERROR_PACK_UNAVAILABLE, 0, 0);
        }
        long total = source.length();
        synchronized (this) {
            if (total >= WIFI_ONLY_BYTES && !overCellular && !onWifi()) {
                return report(name, 7, 0, 0, total);
            }
            states.remove(name);
            bn state = report(name, 1, 0, 0, total);
            executor().execute(new u_2(1, this, name, null));
            return state;
        }
    }

    private NetworkCapabilities network() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    private boolean onWifi() {
        NetworkCapabilities capabilities = network();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private boolean online() {
        NetworkCapabilities capabilities = network();
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /** Cancels the packs still pending, downloading or waiting for Wi-Fi; returns their states. */
    public e0_2 a(List<String> packNames) {
        e0_2 result = new e0_2();
        for (String name : packNames) {
            bn state = current(name);
            if (state != null && (state.status == 1 || state.status == 2 || state.status == 7)) {
                state = report(name, 6, 0, state.bytesDownloaded, state.totalBytesToDownload);
            }
            if (state != null) {
                result.packStates.put(name, state);
            }
        }
        return result;
    }

    /**
     * Fetch: requests each pack that is not already on its way, and reports a completed one
     * completed. The task fails without a network (error -6), or when a pack is not served (its
     * state is then 5 with error -2).
     */
    public Task<e0_2> b(List<String> packNames) {
        TaskCompletionSource<e0_2> source = new TaskCompletionSource<>();
        executor().execute(() -> {
            if (!online()) {
                source.setException(new Exception("Network error (error " + ERROR_NETWORK + ")"));
                return;
            }
            e0_2 result = new e0_2();
            String unavailable = null;
            for (String name : packNames) {
                bn state = current(name);
                if (state != null && state.status == 4) {
                    state = report(name, 4, 0, state.bytesDownloaded, state.totalBytesToDownload);
                } else if (state == null || state.status == 0 || state.status == 5 || state.status == 6) {
                    state = request(name, false);
                }
                if (state.status == 5 && state.errorCode == ERROR_PACK_UNAVAILABLE) {
                    unavailable = name;
                }
                result.packStates.put(name, state);
            }
            if (unavailable != null) {
                source.setException(new Exception("Asset pack unavailable: " + unavailable + " (error " + ERROR_PACK_UNAVAILABLE + ")"));
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    /** The pack's location once it is completed, else null. */
    public d0_2 d(String packName) {
        return packFile(packName).isFile() ? new d0_2(packFolder(packName).getAbsolutePath()) : null;
    }

    /** The states of the served packs among the names. */
    public Task<e0_2> e(List<String> packNames) {
        TaskCompletionSource<e0_2> source = new TaskCompletionSource<>();
        executor().execute(() -> {
            e0_2 result = new e0_2();
            for (String name : packNames) {
                bn state = current(name);
                if (state != null) {
                    result.packStates.put(name, state);
                }
            }
            source.setResult(result);
        });
        return source.getTask();
    }

    /**
     * Asks in a dialog whether to download over mobile data. Yes: the packs now waiting for Wi-Fi go
     * on and the result is RESULT_OK; no (or the dialog canceled): RESULT_CANCELED.
     */
    public Task<Integer> f(Activity activity) {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        new AlertDialog.Builder(activity).setMessage("Download over mobile data instead of waiting for Wi-Fi?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmCellular(source))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> source.trySetResult(Activity.RESULT_CANCELED))
                .setOnCancelListener(dialog -> source.trySetResult(Activity.RESULT_CANCELED))
                .show();
        return source.getTask();
    }

    private void confirmCellular(TaskCompletionSource<Integer> source) {
        executor().execute(() -> {
            List<String> waiting = new ArrayList<>();
            synchronized (this) {
                for (bn state : states.values()) {
                    if (state.status == 7) {
                        waiting.add(state.name);
                    }
                }
            }
            for (String name : waiting) {
                request(name, true);
            }
            source.trySetResult(Activity.RESULT_OK);
        });
    }

    /** Copies a pending pack into its location (u_2 kind 1). */
    void download(String name) {
        bn state = current(name);
        if (state == null || state.status != 1) {
            return;
        }
        File source = sourceFile(name);
        long total = source.length();
        File folder = packFolder(name);
        File temp = new File(folder.getParentFile(), name + ".part");
        int error = ERROR_INTERNAL;
        try {
            folder.getParentFile().mkdirs();
            long done = 0;
            if (report(name, 2, 0, 0, total) == null) {
                return;
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[CHUNK];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    if (!online()) {
                        error = ERROR_NETWORK;
                        throw new IOException("network lost");
                    }
                    out.write(buffer, 0, count);
                    done += count;
                    if (report(name, 2, 0, done, total) == null) {
                        break;
                    }
                }
            }
            if (report(name, 3, 0, done, total) == null) {
                temp.delete();
                return;
            }
            folder.mkdirs();
            File target = packFile(name);
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            report(name, 4, 0, total, total);
        } catch (IOException e) {
            temp.delete();
            report(name, 5, error, 0, total);
        }
    }

    /** Deletes a pack's files and forgets its state (u_2 kind 2). */
    void remove(String name) throws IOException {
        synchronized (this) {
            bn state = states.get(name);
            if (state != null && (state.status == 1 || state.status == 2 || state.status == 7)) {
                report(name, 6, 0, state.bytesDownloaded, state.totalBytesToDownload);
            }
            states.remove(name);
        }
        delete(packFolder(name));
    }

    private static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** Tells the listeners again of the packs still on their way (t1_2 kind 0). */
    synchronized void reportActive() {
        for (bn state : states.values()) {
            if (state.status == 1 || state.status == 2 || state.status == 3 || state.status == 7) {
                b.a(state);
            }
        }
    }
}
