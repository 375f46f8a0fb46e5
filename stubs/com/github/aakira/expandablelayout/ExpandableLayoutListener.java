// Stand-in for the aakira expandable-layout library (not served): the listener members the app calls.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();
}
