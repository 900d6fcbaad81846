/*
 * Custom Animation that works in one of two ways, chosen by mode. Mode 0 treats the target as the
 * success tick view and rewrites its left and right rect widths on each frame over three time
 * phases, invalidating the view so it redraws. Every other mode treats the target as a
 * MessageDialog and fades its window as the animation runs.
 */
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
                // Times at or below 0.54 change nothing. Phase one runs from 0.54 to 0.7: the left
                // rect grows from 0 to mMaxLeftRectWidth over 0.16, so t=0.62 gives half the
                // maximum. After 0.65 the right rect starts growing over a 0.19 span.
                if (0.54 < interpolatedTime && 0.7 >= interpolatedTime) {
                    successTickView.mLeftRectGrowMode = true;
                    successTickView.mLeftRectWidth = successTickView.mMaxLeftRectWidth * ((interpolatedTime - 0.54F) / 0.16F);

                    if (0.65 < interpolatedTime) {
                        successTickView.mRightRectWidth = successTickView.MAX_RIGHT_RECT_W * ((interpolatedTime - 0.65F) / 0.19F);
                    }
                    successTickView.invalidate();
                } else if (0.7 < interpolatedTime && 0.84 >= interpolatedTime) {
                    successTickView.mLeftRectGrowMode = false;
                    successTickView.mLeftRectWidth = successTickView.mMaxLeftRectWidth * (1.0F - (interpolatedTime - 0.7F) / 0.14F);
                    successTickView.mLeftRectWidth = successTickView.mLeftRectWidth < successTickView.MIN_LEFT_RECT_W ? successTickView.MIN_LEFT_RECT_W : successTickView.mLeftRectWidth;
                    successTickView.mRightRectWidth = successTickView.MAX_RIGHT_RECT_W * ((interpolatedTime - 0.65F) / 0.19F);
                    successTickView.invalidate();
                } else if (0.84 < interpolatedTime && 1.0F >= interpolatedTime) {
                    successTickView.mLeftRectGrowMode = false;
                    successTickView.mLeftRectWidth = (successTickView.CONST_LEFT_RECT_W - successTickView.MIN_LEFT_RECT_W) * ((interpolatedTime - 0.84F) / 0.16F) + successTickView.MIN_LEFT_RECT_W;
                    successTickView.mRightRectWidth = StringUtil.blend(1.0F,
                            (interpolatedTime - 0.84F) / 0.16F,
                            successTickView.MAX_RIGHT_RECT_W - successTickView.CONST_RIGHT_RECT_W,
                            successTickView.CONST_RIGHT_RECT_W
                    );
                    successTickView.invalidate();
                }
				break;
			default:
				// Fades the dialog window out.
				Dialog dialog = (MessageDialog) target;
				WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
				// Alpha falls linearly with time: t=0.25 gives 0.75, and the window is fully
				// transparent at t=1.
				lp.alpha = 1.0f - interpolatedTime;
				dialog.getWindow().setAttributes(lp);
				break;
		}
	}
}
