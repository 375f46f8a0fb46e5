/*
 * Drawer-wrapped settings screen whose switch mirrors and writes GeofencingRequirement's stored
 * flag.
 */
package no.dravanor.loyaltyapp.components.geofencing

import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.placewise.loyaltyapp.ridge_hill.R

/**
 * Switches geofencing on and off, inside the drawer.
 */
class GeofencingActivity : AppCompatActivity() {
    /**
     * Lazy because getApplication() only works once the activity is attached; it is first used in
     * onCreate.
     */
    private val navigation by lazy {
        (application as GeofencingConfigProvider).getGeofencingConfig().navigationDelegateFactory.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation.setLayout(R.layout.activity_geofencing)
        navigation.setToolbar(R.id.toolbar)
        val toggle = findViewById<CompoundButton>(R.id.geofencing_switch)
        toggle.isChecked = GeofencingRequirement.isGeofencingOn()
        // The listener is attached after the initial isChecked, so restoring the stored value
        // triggers no write and no analytics event.
        toggle.setOnCheckedChangeListener { _, on -> GeofencingRequirement.setGeofencingOn(on) }
    }

    override fun onResume() {
        super.onResume()
        navigation.onResumed()
    }

    /**
     * Drawer icon taps go to the delegate; other items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        navigation.onMenuItemSelected(item) || super.onOptionsItemSelected(item)
}
