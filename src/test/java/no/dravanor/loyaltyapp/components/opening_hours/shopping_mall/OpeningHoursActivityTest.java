/*
 * Checks that the opening-hours screen fills its list with seven days, Monday first and Sunday
 * last, and that closing the screen records an opening_hours:open event in the DmpRoutes route's
 * received events.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.AppTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import standin.DmpRoutes;

public class OpeningHoursActivityTest extends AppTestBase {

    @Test
    public void listsOpeningHoursAndTracksTheOpen() throws Exception {
        ActivityController<OpeningHoursActivity> controller = Robolectric.buildActivity(OpeningHoursActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.opening_hours_list);
        // The list fills asynchronously, so the test polls until all seven rows (indexes 0 to 6)
        // exist before reading Monday and Sunday.
        await(() -> list.getAdapter().getCount() == 7);
        TextView monday = list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2);
        assertEquals("10:00 – 21:00", monday.getText().toString());
        TextView sunday = list.getAdapter().getView(6, null, list).findViewById(android.R.id.text2);
        assertEquals("Closed", sunday.getText().toString());

        // The event is looked for only after pause, stop and destroy, and it is polled for because
        // it reaches the server asynchronously.
        controller.pause().stop().destroy();
        await(() -> api.routes(DmpRoutes.class).received.stream()
                .anyMatch(e -> e.get("event").getAsString().equals("opening_hours:open")));
    }
}
