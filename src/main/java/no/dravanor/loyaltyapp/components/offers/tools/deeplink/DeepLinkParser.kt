/*
 * Reads offerId and collectionId from a URI's query; a value that is missing or not a number
 * becomes null.
 */
package no.dravanor.loyaltyapp.components.offers.tools.deeplink

import android.net.Uri

/** An offers link: loyaltyapp://offers?offerId=12 or loyaltyapp://offers?collectionId=3. */
class DeepLink(val offerId: Int?, val collectionId: Int?)

object DeepLinkParser {
    fun parse(uri: Uri) = DeepLink(
        uri.getQueryParameter("offerId")?.toIntOrNull(),
        uri.getQueryParameter("collectionId")?.toIntOrNull()
    )
}
