/*
 * Checks that the switch in GeofencingActivity turns the shared geofencing requirement on and off,
 * and that each change is reported to the geofencing analytics.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.AppTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GeofencingActivityTest extends AppTestBase {

    @Test
    public void switchTurnsGeofencingOnAndOffAndTracksIt() throws InterruptedException {
        GeofencingActivity activity = Robolectric.buildActivity(GeofencingActivity.class).setup().get();
        CompoundButton toggle = activity.findViewById(R.id.geofencing_switch);
        // The switch starts unchecked on a fresh app, and each click toggles
        // GeofencingRequirement.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(GeofencingRequirement.INSTANCE.isGeofencingOn());
        toggle.performClick();
        assertFalse(GeofencingRequirement.INSTANCE.isGeofencingOn());

        // Both the enabled and the disabled events from the two clicks must be recorded.
        assertTracked(app().getGeofencingConfig().getAnalytics(), "geofencing:enabled", "geofencing:disabled");
    }
}
