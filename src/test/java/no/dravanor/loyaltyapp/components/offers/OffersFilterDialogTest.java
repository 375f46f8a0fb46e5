/*
 * Tests the filter dialog opened from the offers screen: a header per filter group that expands to
 * its values, value selection that tints the header, a search text, and buttons that show results,
 * reset or close, followed by checks on the reloaded list. openDialog() waits until the filter
 * groups have loaded, and categories() forces a layout each time it is called, because Robolectric
 * runs no layout pass and view holders only exist after one. Tests read the list and state through
 * helpers inherited from OffersTestBase.
 */
package no.dravanor.loyaltyapp.components.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.placewise.loyaltyapp.ridge_hill.R;

import java.time.Duration;
import java.util.List;

import no.dravanor.loyaltyapp.components.offers.tools.ActivityHelper;
import no.dravanor.loyaltyapp.components.offers.views.offers.ViewState;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterDialog;
import org.junit.Test;

public class OffersFilterDialogTest extends OffersTestBase {

    private OffersFilterDialog openDialog() throws Exception {
        activity.findViewById(R.id.tv_filter).performClick();
        // Idling commits the fragment transaction that shows the dialog, so the lookup by tag
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        OffersFilterDialog dialog = (OffersFilterDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ActivityHelper.Filters.TAG);
        assertTrue(dialog.getDialog().isShowing());
        // The groups list gets its adapter only once the filter data has loaded.
        await(() -> categories(dialog).getAdapter() != null);
        return dialog;
    }

    private RecyclerView categories(OffersFilterDialog dialog) {
        RecyclerView list = (RecyclerView) dialog.getViewById(R.id.offersFiltersRecyclerView);
        // An exact 480 × 2000 size is large enough for every header to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private View header(OffersFilterDialog dialog, int position) {
        return categories(dialog).findViewHolderForAdapterPosition(position).itemView;
    }

    private int iconRes(View header) {
        ImageView icon = header.findViewById(R.id.filterHeaderExpandedIndicatorIcon);
        // Drawables do not compare by content, so the icon is checked by the resource id it was
        // created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dialogSelectsValuesAndSearchTextAndShowResultsAppliesThem() throws Exception {
        open(null);
        OffersFilterDialog dialog = openDialog();
        View tags = header(dialog, 0);
        assertEquals("Categories", ((TextView) tags.findViewById(R.id.filterHeaderName)).getText().toString());
        assertEquals("Shops", ((TextView) header(dialog, 1).findViewById(R.id.filterHeaderName)).getText().toString());
        ExpandableLinearLayout values = tags.findViewById(R.id.expandableLayout);
        assertFalse(values.isExpanded());
        assertEquals(R.drawable.ic_offers_filter_collapsed, iconRes(tags));

        tags.findViewById(R.id.filterHeader).performClick();
        // Expanding animates, so the main looper clock is advanced one second to let it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(values.isExpanded());
        assertEquals(R.drawable.ic_offers_filter_expanded, iconRes(tags));

        RecyclerView valueList = tags.findViewById(R.id.filter_values_recycler_view);
        valueList.measure(0, 0);
        valueList.layout(0, 0, 480, 400);
        View food = valueList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Food & drink", ((TextView) food.findViewById(R.id.filter_value_name)).getText().toString());
        food.performClick();
        // A selected value tints the header icon with filter_active in MULTIPLY mode.
        int active = ContextCompat.getColor(activity, R.color.filter_active);
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.MULTIPLY),
                ((ImageView) tags.findViewById(R.id.filterHeaderExpandedIndicatorIcon)).getColorFilter());

        EditText search = (EditText) dialog.getViewById(R.id.offersFiltersSearch);
        search.setText("pizza");
        // Show results applies the chosen category and the search text together, closes the dialog
        // and marks the filter button selected; only one offer matches both.
        dialog.getViewById(R.id.offersFiltersShowResults).performClick();
        awaitState(ViewState.CONTENT);
        assertFalse(dialog.isAdded());
        assertEquals(List.of("Pizza night"), titles());
        assertTrue(activity.findViewById(R.id.btn_filter).isSelected());
        assertTracked(app().getOffersConfig().getAnalytics(), "offer:filters_selected");

        // Reopening keeps the search text; reset clears it inside the dialog, and closing without
        // applying leaves the list as it was.
        OffersFilterDialog again = openDialog();
        assertEquals("pizza", ((EditText) again.getViewById(R.id.offersFiltersSearch)).getText().toString());
        again.getViewById(R.id.offersFiltersReset).performClick();
        assertEquals("", ((EditText) again.getViewById(R.id.offersFiltersSearch)).getText().toString());
        again.getViewById(R.id.offersFiltersClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Pizza night"), titles());
    }

    @Test
    public void clearButtonsRemoveAllFiltersAndReload() throws Exception {
        open(null);
        EditText search = (EditText) openDialog().getViewById(R.id.offersFiltersSearch);
        search.setText("nothing like this");
        // The Done key on the search field applies the filter without the show-results button.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitState(ViewState.NO_FILTER_RESULTS);
        // With no matches, the clear-filters button of the empty result reloads everything.
        activity.findViewById(R.id.offersClearFilterButton).performClick();
        awaitState(ViewState.CONTENT);
        assertFalse(activity.findViewById(R.id.btn_filter).isSelected());

        search = (EditText) openDialog().getViewById(R.id.offersFiltersSearch);
        search.setText("coffee");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitState(ViewState.CONTENT);
        assertEquals(1, offers().getAdapter().getItemCount());
        // The remove-filters icon also drops the filter: 1 item back to 6.
        activity.findViewById(R.id.iv_remove_filters).performClick();
        awaitState(ViewState.CONTENT);
        assertEquals(6, offers().getAdapter().getItemCount());
    }
}
