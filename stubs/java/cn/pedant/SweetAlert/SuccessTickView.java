// Stand-in for SweetAlertDialog's SuccessTickView: a green tick in a circle, drawn from two arms whose
// lengths the tick animation (app.ui.DialogAnimation mode 0) sets through the public fields.
package cn.pedant.SweetAlert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class SuccessTickView extends View {
    /** Final length of the short arm. */
    public float CONST_LEFT_RECT_W;
    /** Final length of the long arm. */
    public float CONST_RIGHT_RECT_W;
    /** Shortest length of the short arm while it shrinks. */
    public float MIN_LEFT_RECT_W;
    /** Longest length of the long arm. */
    public float MAX_RIGHT_RECT_W;
    /** Longest length of the short arm. */
    public float mMaxLeftRectWidth;
    /** Current length of the short arm. */
    public float mLeftRectWidth;
    /** Current length of the long arm. */
    public float mRightRectWidth;
    /** True while the short arm is growing (the first phase). */
    public boolean mLeftRectGrowMode;

    private final float density;
    private final float armWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SuccessTickView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        armWidth = 3 * density;
        CONST_LEFT_RECT_W = 12 * density;
        CONST_RIGHT_RECT_W = 24 * density;
        MIN_LEFT_RECT_W = 4 * density;
        MAX_RIGHT_RECT_W = 30 * density;
        mMaxLeftRectWidth = 18 * density;
        paint.setColor(0xFFA5DC86);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * density);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(armWidth);
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - armWidth, paint);
        paint.setStyle(Paint.Style.FILL);
        // The arms meet at a corner below the centre; the canvas is turned 45 degrees so each arm
        // is an upright or level bar.
        float cornerX = cx - 2 * density;
        float cornerY = cy + 8 * density;
        canvas.save();
        canvas.rotate(45, cornerX, cornerY);
        if (mLeftRectWidth > 0) {
            rect.set(cornerX - mLeftRectWidth, cornerY - armWidth, cornerX, cornerY);
            canvas.drawRoundRect(rect, armWidth / 2, armWidth / 2, paint);
        }
        if (mRightRectWidth > 0) {
            rect.set(cornerX - armWidth, cornerY - mRightRectWidth, cornerX, cornerY);
            canvas.drawRoundRect(rect, armWidth / 2, armWidth / 2, paint);
        }
        canvas.restore();
    }
}
