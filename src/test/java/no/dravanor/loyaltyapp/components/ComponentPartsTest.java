/*
 * Holds separate unit checks for small component parts, with no state shared between tests beyond
 * the app from AppTestBase. They cover shop text filtering, square layout measuring, the
 * getting-started flag, and the value semantics of offer filter entities and categories.
 */
package no.dravanor.loyaltyapp.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterCategory;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterEntity;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterType;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;
import no.dravanor.loyaltyapp.components.shops.model.Shop;
import no.dravanor.loyaltyapp.components.shops.search.ShopFilter;
import no.dravanor.loyaltyapp.components.welcome.GettingStartedPrefs;
import org.junit.Test;

public class ComponentPartsTest extends AppTestBase {
    @Test
    public void shopFilterMatchesAnyFieldIgnoringCase() {
        // Matching ignores case and tries several shop fields, and a null field does not match.
        // For example, "OSLO" hits a shop whose third argument is "Oslo" but misses one whose
        // third argument is null and whose other fields lack it.
        ShopFilter filter = new ShopFilter();
        filter.setQuery("OSLO");
        assertTrue(filter.matchesShop(new Shop("Deli", null, "Oslo")));
        assertFalse(filter.matchesShop(new Shop("Deli", "Main st", null)));
        filter.setQuery("main");
        assertTrue(filter.matchesShop(new Shop("Deli", "Main st", null)));
    }

    @Test
    public void squareLayoutTakesItsWidthAsHeight() {
        SquareLinearLayout layout = new SquareLinearLayout(app(), null);
        // Width is exactly 120 and height exactly 40, yet the measured height is 120, so the
        // layout uses its width for its height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, layout.getMeasuredHeight());
    }

    @Test
    public void gettingStartedIsPendingUntilMarkedSeen() {
        // The flag is pending on a fresh app and becomes false once marked seen.
        assertTrue(GettingStartedPrefs.isGettingStartedPending(app()));
        GettingStartedPrefs.markGettingStartedSeen(app());
        assertFalse(GettingStartedPrefs.isGettingStartedPending(app()));
    }

    @Test
    public void filterDefaultsAndEquality() {
        // Mask 0x6 sets bits 1 and 2, so the second and third arguments take their defaults, null
        // and false, and the entity equals the three-argument form. Selected takes part in both
        // equals and hashCode.
        FilterEntity entity = new FilterEntity("a", "A", true, 0x6, null);
        assertEquals(new FilterEntity("a", null, false), entity);
        assertEquals(new FilterEntity("a", null, false).hashCode(), entity.hashCode());
        entity.setSelected(true);
        assertNotEquals(new FilterEntity("a", null, false), entity);
        FilterType type = FilterType.TAGS;
        // Mask 0x8 sets bit 3, so expanded takes its default of false. Equality then covers the
        // entity list and expanded; for example, the now-selected entity matches FilterEntity("a",
        // null, true).
        FilterCategory category = new FilterCategory(type, "Tags", List.of(entity), true, 0x8, null);
        assertFalse(category.getExpanded());
        assertEquals(new FilterCategory(type, "Tags", List.of(new FilterEntity("a", null, true)), false), category);
        category.setExpanded(true);
        assertNotEquals(new FilterCategory(type, "Tags", List.of(entity), false), category);
    }
}
