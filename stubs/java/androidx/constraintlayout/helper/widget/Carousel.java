// Stand-in for ConstraintLayout's Carousel: a carousel whose index change is applied by a posted
// update.
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public int currentIndex;
    public int pendingIndex = -1;

    public static void runPendingUpdate(Carousel carousel) {
        if (carousel != null && carousel.pendingIndex >= 0) {
            carousel.currentIndex = carousel.pendingIndex;
            carousel.pendingIndex = -1;
        }
    }
}
