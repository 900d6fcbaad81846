/*
 * Handles the asynchronous steps of the pack validation that startDownload starts. Mode 0 reads
 * the first e(...) state query. When that state has a status other than 5 and error 0, it chains
 * b(...) with this class in mode 1 for success and mode 2 for failure. Any other mode treats the
 * response it gets as the final state. Each path that reports calls
 * DownloadResultCallback.onDownloadResult with a code and a success flag, and clears the guard's
 * busy flag.
 */
package app.download;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.assetpacks.bn;
import com.google.android.play.core.assetpacks.e0_2;
import com.google.android.play.core.assetpacks.g2_2;

import java.util.Collections;
import java.util.List;

public final class PackValidationListener implements OnSuccessListener, OnFailureListener {
    /**
     * 0 for the first state query. 1 and 2 are used for the chained request, where only onSuccess
     * reads the mode.
     */
    public final int mode;
    public final String packName;
    public final DownloadResultCallback callback;
    public final ValidationGuard guard;

    public PackValidationListener(ValidationGuard guard, String packName, DownloadResultCallback callback, int mode) {
        this.mode = mode;
        this.guard = guard;
        this.packName = packName;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        ValidationGuard state = this.guard;
        state.busy = false;
        List packList = Collections.singletonList(this.packName);
        ((g2_2) state.packManager).a(packList);
        e.getMessage();
        callback.onDownloadResult(-100, false);
    }

    @Override
    public final void onSuccess(Object result) {
        ValidationGuard state = this.guard;
        switch (mode) {
            case 0: {
                e0_2 response = (e0_2) result;
                state.getClass();
                bn info = response.packStates.get(packName);
                // A response with no entry for this pack reports -2.
                if (info == null) {
                    state.busy = false;
                    callback.onDownloadResult(-2, false);
                } else {
                    int status = info.status;
                    int errorCode = info.errorCode;
                    // For example, status 2 with error 0 chains the request. Status 5, or any
                    // nonzero error, reports that error code with false, so status 5 with error 0
                    // reports 0 and false.
                    if (status != 5 && errorCode == 0) {
                        List packList = Collections.singletonList(packName);
                        ((g2_2) state.packManager).b(packList).addOnSuccessListener(new PackValidationListener(state, packName, callback, 1)).addOnFailureListener(new PackValidationListener(state, packName, callback, 2));
                    } else {
                        state.busy = false;
                        callback.onDownloadResult(errorCode, false);
                    }
                }
                return;
            }
            default: {
                e0_2 response = (e0_2) result;
                state.getClass();
                bn info = response.packStates.get(packName);
                List packList = Collections.singletonList(packName);
                ((g2_2) state.packManager).a(packList);
                state.busy = false;
                if (info == null) {
                    callback.onDownloadResult(-2, false);
                } else {
                    int errorCode = info.errorCode;
                    int status = info.status;
                    // Success is true only when the status is not 5 and the error code is 0. The
                    // error code is reported in both cases.
                    boolean success = status != 5 && errorCode == 0;
                    String result2 = success ? "succeeded" : "failed";
                    String.format("Validation %s for pack: %s (Status: %d, Error: %d)", result2, packName, status, errorCode);
                    callback.onDownloadResult(errorCode, success);
                }
            }
        }
    }
}
