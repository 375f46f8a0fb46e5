package no.dravanor.loyaltyapp.components.geofencing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.List;
import java.util.stream.Collectors;

import no.dravanor.loyaltyapp.AppTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;
import standin.DmpRoutes;

public class GeofencingActivityTest extends AppTestBase {

    @Test
    public void switchTurnsGeofencingOnAndOffAndTracksIt() throws InterruptedException {
        GeofencingActivity activity = Robolectric.buildActivity(GeofencingActivity.class).setup().get();
        CompoundButton toggle = activity.findViewById(R.id.geofencing_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(GeofencingRequirement.INSTANCE.isGeofencingOn());
        toggle.performClick();
        assertFalse(GeofencingRequirement.INSTANCE.isGeofencingOn());

        app().getComponent().getAnalytics().flush();
        DmpRoutes collector = api.routes(DmpRoutes.class);
        await(() -> collector.received.size() >= 2);
        List<String> events = collector.received.stream().map(e -> e.get("event").getAsString()).collect(Collectors.toList());
        assertTrue(events.toString(), events.containsAll(List.of("geofencing:enabled", "geofencing:disabled")));
    }
}
