/*
 * A LinearLayout whose height is measured under the same constraints as its width, so its height
 * follows its width.
 */
package no.dravanor.loyaltyapp.components.rewards.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an exact width spec of 300 px, the height is also measured against an exact 300
        // px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
