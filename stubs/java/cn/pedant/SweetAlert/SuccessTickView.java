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
    public float g;
    /** Final length of the long arm. */
    public float h;
    /** Shortest length of the short arm while it shrinks. */
    public float i;
    /** Longest length of the long arm. */
    public float j;
    /** Longest length of the short arm. */
    public float k;
    /** Current length of the short arm. */
    public float l;
    /** Current length of the long arm. */
    public float m;
    /** True while the short arm is growing (the first phase). */
    public boolean n;

    private final float density;
    private final float armWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SuccessTickView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        armWidth = 3 * density;
        g = 12 * density;
        h = 24 * density;
        i = 4 * density;
        j = 30 * density;
        k = 18 * density;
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
        if (l > 0) {
            rect.set(cornerX - l, cornerY - armWidth, cornerX, cornerY);
            canvas.drawRoundRect(rect, armWidth / 2, armWidth / 2, paint);
        }
        if (m > 0) {
            rect.set(cornerX - armWidth, cornerY - m, cornerX, cornerY);
            canvas.drawRoundRect(rect, armWidth / 2, armWidth / 2, paint);
        }
        canvas.restore();
    }
}
