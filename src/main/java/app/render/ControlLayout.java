/*
 * RelativeLayout subclass whose static helpers build the on-screen controls: square translucent
 * buttons skinned from bundled PNG assets, weighted vertical columns and weighted spacers. Every
 * button uses the Craft_Java activity as its touch listener. All sizes are given in dp and
 * converted to pixels using the display density.
 */
package app.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Craft_Java.Craft_Java;

import java.io.IOException;
import java.io.InputStream;

public class ControlLayout extends RelativeLayout {


    public ControlLayout(Context context) {
        super(context);
    }

    /**
     * Converts with the display metrics and rounds to the nearest pixel; for example, 50 dp at
     * density 2.0 gives 100 px.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static Button createButton(Craft_Java craft_java, String text) {
        Button button = new Button(craft_java);
        // The button is a 50 dp square. Its params are LinearLayout ones, so they take effect when
        // the button is added to a LinearLayout.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(dpToPx(50, craft_java), dpToPx(50, craft_java));
        button.setAlpha(0.5f);
        loadButtonBackground(button, craft_java, text);
        button.setLayoutParams(buttonParams);
        button.setOnTouchListener(craft_java);
        button.setContentDescription(text);
        return button;
    }

    public static LinearLayout createVerticalLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Zero width with weight 1 makes sibling columns in a horizontal LinearLayout split the
        // width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(0, context), ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    public static View createSpacer(Context context) {
        View frame = new View(context);
        // Zero height with weight 1 lets the spacer take up leftover height in a vertical column,
        // pushing the buttons apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        frame.setLayoutParams(params);
        return frame;
    }

    public static void loadButtonBackground(Button button, Craft_Java context, String fileName) {
        try {
            AssetManager assetManager = context.getAssets();
            InputStream ims = assetManager.open("craft/buttons/" + fileName + ".png");
            Drawable bg = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(ims));
            button.setBackground(bg);
            ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
