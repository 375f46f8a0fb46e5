/*
 * Robolectric tests of screens used after login: consent acceptance, the member card QR code and
 * the profile with logout. Each test first calls login with a member id and an identifier to store
 * a session, then drives one activity and checks LoginRequirement, the stored session or the
 * tracked analytics events. Steps that finish asynchronously are polled with await before
 * asserting.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;


import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage;
import org.junit.Test;
import org.robolectric.Robolectric;

public class IdentityScreensTest extends AppTestBase {

    @Test
    public void consentsAreRequiredUntilAccepted() throws Exception {
        // With no session stored yet, nothing is required.
        assertFalse(LoginRequirement.isRequired());
        login(1, "+4791234567");
        // A fresh login has no accepted consents, so the requirement turns on.
        assertTrue(LoginRequirement.isRequired());
        Activity consents = Robolectric.setupActivity(ConsentsAcceptanceActivity.class);
        consents.findViewById(R.id.accept).performClick();
        // Acceptance completes asynchronously, so the test polls until the activity is finishing
        // before reading its result.
        await(consents::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(consents).getResultCode());
        assertFalse(LoginRequirement.isRequired());
        assertTracked(app().getIdentityConfig().getAnalytics(), "consents:success");
    }

    @Test
    public void consentsAcceptedLongerAgoThanTheIntervalAreAskedAgain() {
        login(1, "+4791234567");
        // Days become milliseconds: 30 days gives 30 × 86,400,000 = 2,592,000,000 ms, above the
        // int maximum of 2,147,483,647, so 24L keeps the product in long arithmetic.
        long interval = app().getIdentityConfig().getConsentsCheckDaysInterval() * 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        // The acceptance time is written straight into the preferences under a key ending in the
        // member id, one minute older than the interval, so consents are asked again; commit()
        // writes synchronously, so the next check already sees it.
        app().getSharedPreferences("identity_consents", Context.MODE_PRIVATE).edit().putLong("accepted_at_1", now - interval - 60_000).commit();
        assertTrue(LoginRequirement.isRequired());
        // One minute inside the interval, the acceptance still counts; the two writes bracket the
        // boundary by a minute on each side.
        app().getSharedPreferences("identity_consents", Context.MODE_PRIVATE).edit().putLong("accepted_at_1", now - interval + 60_000).commit();
        assertFalse(LoginRequirement.isRequired());
    }

    @Test
    public void memberCardShowsTheMemberIdAsQrCode() throws Exception {
        login(2, "bo@example.com");
        Activity card = Robolectric.setupActivity(MemberCardQrCodeActivity.class);
        // The QR view must hold a BitmapDrawable, or this cast throws.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the rendered ARGB pixels after HybridBinarizer turns them into black and
        // white.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The code holds the member id passed to login, not the identifier.
        assertEquals("2", new QRCodeReader().decode(image).getText());
        assertTracked(app().getIdentityConfig().getAnalytics(), "member_card:open");
    }

    @Test
    public void profileShowsTheIdentifierAndLogsOut() throws Exception {
        login(2, "bo@example.com");
        Activity profile = Robolectric.setupActivity(ProfileActivity.class);
        assertEquals("bo@example.com", ((TextView) profile.findViewById(R.id.identifier)).getText().toString());
        profile.findViewById(R.id.logout).performClick();
        // Logout clears the stored session at once, without waiting.
        assertNull(new SessionStorage(app()).currentSession());
        assertTrue(profile.isFinishing());
        assertTracked(app().getIdentityConfig().getAnalytics(), "profile:logout");
    }
}
