package no.dravanor.loyaltyapp.components.rewards.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.rewards.drawing.RewardProgressDrawer.ScaleType;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Checks RewardProgressDrawer's geometry and painting. It fits a 337×234 design into a 1011×468
 * target under each ScaleType, and checks that drawing makes three path draws with the expected
 * paints. It also checks the ColorInterpolator and LinearGradientCache helpers the drawer uses.
 */
public class RewardProgressDrawerTest extends AppTestBase {
    private static RectF fit(ScaleType type) {
        RectF out = new RectF();
        RewardProgressDrawer.fitRect(type, new RectF(0, 0, 337, 234), new RectF(0, 0, 1011, 468), out);
        return out;
    }

    @Test
    public void fitsTheDesignIntoTheBounds() {
        // AspectFit scales by min(1011/337, 468/234) = 2, giving 674×468, centred at x
        // (1011−674)/2 = 168.5. AspectFill scales by the max, 3, giving 1011×702, with y
        // (468−702)/2 = −117. Center keeps 337×234 and offsets it by (337, 117). Stretch takes the
        // target as it is.
        assertEquals(new RectF(168.5f, 0, 842.5f, 468), fit(ScaleType.AspectFit));
        assertEquals(new RectF(0, -117, 1011, 585), fit(ScaleType.AspectFill));
        assertEquals(new RectF(337, 117, 674, 351), fit(ScaleType.Center));
        assertEquals(new RectF(0, 0, 1011, 468), fit(ScaleType.Stretch));
    }

    @Test
    public void drawsTheRingTheArcAndTheInnerDiscInTheirColours() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(337, 234, Bitmap.Config.ARGB_8888));
        RewardProgressDrawer.draw(canvas, app(), new RectF(0, 0, 337, 234), ScaleType.AspectFit, 30f, 1);
        ShadowCanvas shadow = Shadow.extract(canvas);
        // Path 0 is the ring in the progress colour, path 1 is the arc painted with a gradient
        // shader, and path 2 is the inner disc in the background colour. The ringTop helper in the
        // purchased-reward test relies on the arc being index 1.
        assertEquals(3, shadow.getPathPaintHistoryCount());
        assertEquals(app().getColor(R.color.rewards_overview_progress_color), shadow.getDrawnPathPaint(0).getColor());
        assertNotNull(shadow.getDrawnPathPaint(1).getShader());
        assertEquals(app().getColor(R.color.rewards_progress_background_color), shadow.getDrawnPathPaint(2).getColor());
    }

    @Test
    public void blendsColorsAndReusesAnEqualGradient() {
        // Each channel is blended halfway. Red gives (100+200)/2 = 150 and green gives (0+100)/2 =
        // 50. Blue gives 0.5, which comes out as 0, so the half is not rounded up.
        assertEquals(Color.argb(255, 150, 50, 0),
                ColorInterpolator.interpolate(Color.argb(255, 100, 0, 0), 0.5f, Color.argb(255, 200, 100, 1)));
        LinearGradientCache cache = new LinearGradientCache();
        LinearGradient first = cache.get(new ColorGradient(new int[]{1, 2}, null), 0, 0, 1, 1);
        // Null positions and explicit {0, 1} stops for two colours hit the same cache entry.
        // Changing an end coordinate, here x1 from 1 to 2, yields a new gradient.
        assertSame(first, cache.get(new ColorGradient(new int[]{1, 2}, new float[]{0f, 1f}), 0, 0, 1, 1));
        assertNotSame(first, cache.get(new ColorGradient(new int[]{1, 2}, null), 0, 0, 2, 1));
    }
}
