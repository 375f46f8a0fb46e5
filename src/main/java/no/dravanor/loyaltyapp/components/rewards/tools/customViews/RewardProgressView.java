package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.drawing.RewardProgressDrawer;

/**
 * The usage ring: full while a usage has just started, empty when none is running.
 */
public class RewardProgressView extends View {
    private final RectF bounds = new RectF();
    /** The drawer's end angle: 0 fills the ring, 180 leaves it empty. */
    private float angle = 180f;

    public RewardProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** secondsLeft is the time left of the reward's usage. */
    public void update(PurchasedRewardRRO reward, int secondsLeft) {
        int duration = reward.getUsageDurationSeconds();
        // The share of the usage left, capped at 1; a zero duration shows an empty ring. For
        // example, 30 of 120 seconds gives 0.25.
        float filled = duration > 0 ? Math.min(1f, (float) secondsLeft / duration) : 0f;
        // A share of 0.25 gives 135; a full share gives 0 and an empty one 180.
        angle = 180f - 180f * filled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds follow the view's current size on every draw.
        bounds.set(0, 0, getWidth(), getHeight());
        RewardProgressDrawer.draw(canvas, getContext(), bounds, RewardProgressDrawer.ScaleType.AspectFit, angle, 0);
    }
}
