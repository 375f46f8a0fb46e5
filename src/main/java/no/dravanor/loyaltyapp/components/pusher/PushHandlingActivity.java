package no.dravanor.loyaltyapp.components.pusher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import no.dravanor.loyaltyapp.app.HomeWebActivity;

/**
 * Opens the "uri" extra of a push message inside the app; a link no screen of the app handles
 * opens home.
 */
public class PushHandlingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra("uri");
        // Restricted to this app's package so no other app takes the link; a missing extra becomes
        // an empty URI.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri == null ? "" : uri)).setPackage(getPackageName());
        // startActivity throws when no activity handles the intent, so home opens instead.
        startActivity(link.resolveActivity(getPackageManager()) != null ? link : new Intent(this, HomeWebActivity.class));
        // Finishes at once, since this activity has no screen of its own.
        finish();
    }
}
