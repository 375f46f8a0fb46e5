/*
 * Declares offer analytics callbacks. The click and the three activation steps carry an offer id,
 * a collection id, tag and shop filter lists and a utm string. Collection views carry the same
 * data without an offer id. Like, dislike and share carry only an offer id and utm, and filter
 * selection carries only the two lists.
 */
package app.analytics.api;

import java.util.List;

public interface OfferTracker extends Tracker {
    void onOfferActivateConfirmed(String offerId, String collectionId, List<String> tags, List<String> shops, String utm);

    void onOfferActivateRequested(String offerId, String collectionId, List<String> tags, List<String> shops, String utm);

    void onOfferActivated(String offerId, String collectionId, List<String> tags, List<String> shops, String utm);

    void onOfferClicked(String offerId, String collectionId, List<String> tags, List<String> shops, String utm);

    void onOfferCollectionViewed(String collectionId, List<String> tags, List<String> shops, String utm);

    void onOfferDisliked(String offerId, String utm);

    void onOfferFiltersSelected(List<String> tags, List<String> shops);

    void onOfferLikeDeselected();

    void onOfferLikeSelected();

    void onOfferLiked(String offerId, String utm);

    void onOfferOpened();

    void onOfferShared(String offerId, String utm);
}
