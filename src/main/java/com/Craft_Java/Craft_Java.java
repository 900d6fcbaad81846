package com.Craft_Java;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.render.ControlLayout;
import app.render.EglConfigChooser;
import app.render.GameRenderer;
import app.render.GameView;

/**
 * The game screen: the engine's GL view with the control buttons laid over it.
 */
public class Craft_Java extends Activity implements View.OnTouchListener {
    /** Button texts, which are also their image names under craft/buttons/. */
    public static final String[][] COLUMNS = {{"left"}, {"forward", "back"}, {"right"}, {}, {"jump"}};

    public GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read by GameRenderer when the surface is created.
        GameView.assets = getAssets();
        GameView.dataPath = getFilesDir().getAbsolutePath();
        gameView = new GameView(this);
        gameView.setEGLContextClientVersion(2);
        gameView.setEGLConfigChooser(new EglConfigChooser(8, 8, 8, 8));
        gameView.setRenderer(new GameRenderer());
        // Touches on the view itself steer the camera.
        gameView.setOnTouchListener(gameView);

        ControlLayout root = new ControlLayout(this);
        root.addView(gameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Equal-width columns across the screen; each spacer pushes its column's buttons to the
        // bottom.
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (String[] column : COLUMNS) {
            LinearLayout columnLayout = ControlLayout.createVerticalLayout(this);
            columnLayout.addView(ControlLayout.createSpacer(this));
            for (String text : column) {
                columnLayout.addView(ControlLayout.createButton(this, text));
            }
            row.addView(columnLayout);
        }
        root.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.onResume();
    }

    @Override
    protected void onPause() {
        gameView.onPause();
        super.onPause();
    }

    /**
     * A control button's press and release go to the engine under the button's text.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            NativeLib.onButton(String.valueOf(v.getContentDescription()), action == MotionEvent.ACTION_DOWN);
        }
        return true;
    }
}
