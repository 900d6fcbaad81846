package app.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.util.StringUtil;

import cn.pedant.SweetAlert.SuccessTickView;

public final class DialogAnimation extends Animation {
	public final int mode;
	public final KeyEvent.Callback target;

	/**
	 * Mode 0 needs a SuccessTickView target, and any other mode a MessageDialog; otherwise the
	 * cast throws ClassCastException.
	 */
	public DialogAnimation(KeyEvent.Callback target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation transformation) {
		switch (mode) {
			case 0:
                final SuccessTickView successTickView = (SuccessTickView) target;
                super.applyTransformation(interpolatedTime, transformation);
                // Nothing changes at or before 0.54. In this phase l ramps from 0 to k; for
                // example, at 0.62, l = k * 0.5.
                if (0.54 < interpolatedTime && 0.7 >= interpolatedTime) {
                    successTickView.n = true;
                    successTickView.l = successTickView.k * ((interpolatedTime - 0.54F) / 0.16F);

                    // m starts at 0.65 and reaches j at 0.84, spanning this phase and the next.
                    if (0.65 < interpolatedTime) {
                        successTickView.m = successTickView.j * ((interpolatedTime - 0.65F) / 0.19F);
                    }
                    successTickView.invalidate();
                } else if (0.7 < interpolatedTime && 0.84 >= interpolatedTime) {
                    successTickView.n = false;
                    // l falls from k over 0.14, and the next line keeps it no lower than i.
                    successTickView.l = successTickView.k * (1.0F - (interpolatedTime - 0.7F) / 0.14F);
                    successTickView.l = successTickView.l < successTickView.i ? successTickView.i : successTickView.l;
                    successTickView.m = successTickView.j * ((interpolatedTime - 0.65F) / 0.19F);
                    successTickView.invalidate();
                } else if (0.84 < interpolatedTime && 1.0F >= interpolatedTime) {
                    successTickView.n = false;
                    // l runs from i at 0.84 up to g at 1.0.
                    successTickView.l = (successTickView.g - successTickView.i) * ((interpolatedTime - 0.84F) / 0.16F) + successTickView.i;
                    successTickView.m = StringUtil.blend(1.0F,
                            (interpolatedTime - 0.84F) / 0.16F,
                            successTickView.j - successTickView.h,
                            successTickView.h
                    );
                    successTickView.invalidate();
                }
				break;
			default:
				// Fades the dialog window out.
				Dialog dialog = (MessageDialog) target;
				WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
				lp.alpha = 1.0f - interpolatedTime;
				dialog.getWindow().setAttributes(lp);
				break;
		}
	}
}
