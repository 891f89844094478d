// Stand-in for androidx DifferentialMotionFlingTarget (core 1.13+; the build's core is older).
package viewcompat;

public interface FlingTarget {
    boolean scrollByFling(float velocity);

    void abortScroll();

    float getScrollFactor();
}
