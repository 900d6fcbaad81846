/*
 * Plain mutable holder pairing a progress wheel with its counters.
 */
package app.ui;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class WheelState {

	public ProgressWheel wheel;
	public int offset;
	public int max;
	public int index;
	public float progress;

}
