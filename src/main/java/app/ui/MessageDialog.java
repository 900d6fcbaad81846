package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import cn.pedant.SweetAlert.SuccessTickView;

/**
 * Message dialog built in code: an icon (or a success tick), one line of text, a container for a
 * caller's content, a progress wheel and two buttons. The action button runs
 * clickListener, or positiveListener when no click listener is set. The negative button runs
 * negativeListener and closes the dialog. Closing fades the window out (DialogAnimation mode 1);
 * DialogAnimationListener then hides the view and posts the real dismiss or cancel.
 */
public class MessageDialog extends Dialog {
	public final LinearLayout dialogView;
	public final ImageView iconView;
	public final SuccessTickView successTick;
	public final TextView textView;
	public final LinearLayout contentContainer;
	public View contentView;
	/** The progress wheel, shown while the dialog waits. */
	public final ProgressWheel progressWheel;
	public final WheelState wheelState = new WheelState();
	public final Button actionButton;
	public final Button negativeButton;

	public Drawable iconDrawable;
	public final Drawable downloadIcon;
	public final Drawable cancelIcon;
	public final Drawable importIcon;
	public final Drawable offlineIcon;

	public Action clickListener;
	public Action positiveListener;
	public Action negativeListener;
	public String headerText;
	public String positiveText;
	public String negativeText;
	public int positiveColor = Color.parseColor("#a9522a");
	public int negativeColor = Color.parseColor("#A9A9A9");

	/** Set by cancel(), so the close after the fade-out cancels instead of dismissing. */
	public boolean closeFromCancel;
	public boolean hideKeyboardOnDismiss;
	public boolean inProgress;
	private boolean closing;

	public MessageDialog(Context context) {
		super(context);
		if (context instanceof Activity) {
			setOwnerActivity((Activity) context);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (16 * density);

		dialogView = new LinearLayout(context);
		dialogView.setOrientation(LinearLayout.VERTICAL);
		dialogView.setGravity(Gravity.CENTER_HORIZONTAL);
		dialogView.setPadding(pad, pad, pad, pad);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(6 * density);
		dialogView.setBackground(background);

		iconView = new ImageView(context) {
			@Override
			public void setImageDrawable(Drawable drawable) {
				// The download state shows the dialog's own picture (a map's icon) when it has one.
				super.setImageDrawable(drawable != null && drawable == downloadIcon && iconDrawable != null ? iconDrawable : drawable);
			}
		};
		iconView.setLayoutParams(new LinearLayout.LayoutParams((int) (64 * density), (int) (64 * density)));
		iconView.setVisibility(View.GONE);
		dialogView.addView(iconView);

		successTick = new SuccessTickView(context);
		successTick.setVisibility(View.GONE);
		dialogView.addView(successTick);

		textView = new TextView(context);
		textView.setTextSize(18);
		textView.setTextColor(Color.parseColor("#575757"));
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(0, pad / 2, 0, pad / 2);
		dialogView.addView(textView);

		contentContainer = new LinearLayout(context);
		contentContainer.setOrientation(LinearLayout.VERTICAL);
		contentContainer.setVisibility(View.GONE);
		dialogView.addView(contentContainer, new LinearLayout.LayoutParams(-1, -2));

		progressWheel = new ProgressWheel(context);
		progressWheel.setLayoutParams(new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
		progressWheel.setBarColor(positiveColor);
		progressWheel.setVisibility(View.GONE);
		wheelState.wheel = progressWheel;
		dialogView.addView(progressWheel);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.CENTER);
		dialogView.addView(buttons);
		negativeButton = new Button(context);
		negativeButton.setTextColor(Color.WHITE);
		negativeButton.setVisibility(View.GONE);
		applyButtonColor(negativeButton, negativeColor);
		buttons.addView(negativeButton);
		actionButton = new Button(context);
		actionButton.setTextColor(Color.WHITE);
		applyButtonColor(actionButton, positiveColor);
		buttons.addView(actionButton);

		actionButton.setOnClickListener(v -> {
			Action action = clickListener != null ? clickListener : positiveListener;
			if (action != null) {
				action.run();
			} else {
				dismissWithAnimation();
			}
		});
		negativeButton.setOnClickListener(v -> {
			if (negativeListener != null) {
				negativeListener.run();
			}
			cancel();
		});

		downloadIcon = context.getDrawable(android.R.drawable.stat_sys_download);
		cancelIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		importIcon = context.getDrawable(android.R.drawable.ic_input_add);
		offlineIcon = context.getDrawable(android.R.drawable.ic_dialog_alert);

		setContentView(dialogView);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A dialog shown again after a fade-out starts opaque and visible.
		closing = false;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
		dialogView.setVisibility(View.VISIBLE);
	}

	public void setText(String text) {
		textView.setText(text);
		textView.setVisibility(View.VISIBLE);
	}

	public void setHeaderText(String text) {
		headerText = text;
		setText(text);
	}

	public void setMessage(String message) {
		setText(message);
	}

	public void showMessage(String message) {
		setText(message);
	}

	public void setButtonLabel(String label) {
		actionButton.setText(label);
	}

	public void setPositiveText(String text) {
		positiveText = text;
		setButtonLabel(text);
	}

	/** The state colour: the action button and the progress wheel take it. */
	public void setColor(int color) {
		positiveColor = color;
		applyButtonColor(actionButton, color);
		progressWheel.setBarColor(color);
	}

	public void setPositiveColor(int color) {
		setColor(color);
	}

	public void applyButtonColor(Button button, int color) {
		if (button != null) {
			button.setBackgroundTintList(ColorStateList.valueOf(color));
		}
	}

	/**
	 * In progress the wheel spins in place of the icon. Leaving it after an import (the import icon
	 * shown) plays the success tick.
	 */
	public void setInProgress(boolean progress) {
		inProgress = progress;
		if (progress) {
			successTick.setVisibility(View.GONE);
			progressWheel.setVisibility(View.VISIBLE);
			progressWheel.spin();
			return;
		}
		progressWheel.stopSpinning();
		progressWheel.setVisibility(View.GONE);
		if (iconView.getDrawable() == importIcon && importIcon != null) {
			iconView.setVisibility(View.GONE);
			successTick.mLeftRectWidth = 0;
			successTick.mRightRectWidth = 0;
			successTick.setVisibility(View.VISIBLE);
			DialogAnimation tick = new DialogAnimation(successTick, 0);
			tick.setDuration(750L);
			successTick.startAnimation(tick);
		}
	}

	/** Fades out, then dismisses. */
	public void dismissWithAnimation() {
		closeFromCancel = false;
		close();
	}

	/** Fades out, then cancels. */
	@Override
	public void cancel() {
		closeFromCancel = true;
		close();
	}

	private void close() {
		if (!isShowing()) {
			if (closeFromCancel) {
				super.cancel();
			} else {
				dismiss();
			}
			return;
		}
		if (closing) {
			return;
		}
		closing = true;
		DialogAnimation fade = new DialogAnimation(this, 1);
		fade.setDuration(120L);
		fade.setAnimationListener(new DialogAnimationListener(this));
		dialogView.startAnimation(fade);
	}

	/** The plain cancel, run after the fade-out. */
	public static void cancelInternal(MessageDialog dialog) {
		dialog.cancelNow();
	}

	private void cancelNow() {
		super.cancel();
	}
}
