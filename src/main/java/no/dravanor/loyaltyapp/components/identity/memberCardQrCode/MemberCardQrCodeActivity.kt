/*
 * The navigation delegate from IdentityConfig owns the layout, the toolbar, the resume hook and
 * menu handling. The QR code itself is drawn locally with ZXing, 300 pixels square.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate
import no.dravanor.loyaltyapp.components.identity.IdentityConfigProvider
import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage

/**
 * The member card: the logged-in member's id as a QR code.
 */
class MemberCardQrCodeActivity : AppCompatActivity() {
    private lateinit var navigationDelegate: NavigationDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = (application as IdentityConfigProvider).identityConfig
        // Must exist before setLayout and setToolbar, and before onResume and menu events, which
        // all go through it.
        navigationDelegate = config.mainNavigationActivityDelegateFactory.create(this)
        navigationDelegate.setLayout(R.layout.activity_member_card)
        navigationDelegate.setToolbar(R.id.toolbar)
        setTitle(R.string.main_navigation_member_card)
        // Without a session the activity finishes before drawing the code or logging the member
        // card as opened.
        val session = SessionStorage(this).currentSession() ?: return finish()
        findViewById<ImageView>(R.id.qrCode).setImageBitmap(qrCode(session.memberId.toString()))
        config.analytics.onMemberCardOpened()
    }

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
        // The index is read row by row: x = it % SIZE and y = it / SIZE, so index 301 is pixel (1,
        // 1); set modules are black and the rest white.
        val pixels = IntArray(SIZE * SIZE) { if (matrix.get(it % SIZE, it / SIZE)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    override fun onResume() {
        super.onResume()
        navigationDelegate.onResumed()
    }

    /**
     * The delegate gets the first say; items it does not handle fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            navigationDelegate.onMenuItemSelected(item) || super.onOptionsItemSelected(item)

    private companion object {
        const val SIZE = 300
    }
}
