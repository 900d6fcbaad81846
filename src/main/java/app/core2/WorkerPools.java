/*
 * Holds two static Pool instances created when the class initializes, one built with 4 and one
 * with 5.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import app.exec.Pool;

public final class WorkerPools {

    public final static Pool fastPool =
            new Pool(4);
    public final static Pool slowPool =
            new Pool(5);

    {
        new Handler(Looper.getMainLooper());
    }

}
