// Stand-in for Yandex Div: collects Div transitions and runs them on the scene root when applied.
package com.yandex.div.core.view2.animations;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TransitionScheduler {
    public final ViewGroup sceneRoot;
    public boolean isPending;
    public final List<Runnable> transitions = new ArrayList<>();
    public int appliedCount;

    public TransitionScheduler(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    /**
     * Runs every collected transition once; with endTransitions they are cleared afterwards.
     */
    public void applyTransitions(ViewGroup root, boolean endTransitions) {
        for (Runnable transition : new ArrayList<>(transitions)) {
            transition.run();
            appliedCount++;
        }
        if (endTransitions) {
            transitions.clear();
        }
    }
}
