/*
 * Implements OfferTracker by building a DmpEventParams for each callback and sending it to
 * DmpTracking under an "offer:" or "offer_collection:" event name. Param keys come from private
 * constant fields, so every offer event uses the same key names. Every event that has params also
 * carries offer_version set to 2. Required ids and filter lists are null-checked with Intrinsics
 * before anything is built. utm, and collectionId everywhere except collection views, are put into
 * the params as given, even when null.
 */
package app.analytics.impl;

import app.analytics.api.OfferTracker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpEventParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

public final class OfferTrackerImpl implements OfferTracker {
    /**
     * These key constants are shared by all methods, so changing one renames that attribute in
     * every offer event that uses it.
     */
    private final String collectionIdKey = "offer_collection_id";
    private final String offerIdKey = "offer_id";
    private final String shopsKey = "offer_shops_filters";
    private final String tagsKey = "offer_tags_filters";
    private final DmpTracking tracker;
    private final String utmKey = "utm";
    /**
     * The version key is paired with the literal 2 at each put rather than with a constant, so
     * changing the version means editing every method that sends it.
     */
    private final String versionKey = "offer_version";

    public OfferTrackerImpl(DmpTracking tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onOfferOpened() {
        DmpEventParams eventParams = new DmpEventParams();
        // Opening the offer screen sends only the version and no ids.
        eventParams.put(this.versionKey, 2);
        this.tracker.track("offer:open", eventParams);
    }

    @Override
    public void onOfferClicked(String offerId, String collectionId, List<String> tags, List<String> shops, String utm) {
        // A null offerId, tags or shops throws from Intrinsics before the params exist, so no
        // click event is tracked. collectionId and utm are unchecked and can be null.
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(shops, "shops");
        // The click and the three activation methods build the same six keys (offer id, tags,
        // shops, collection id, version 2 and utm) and differ only in the event name they track.
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.offerIdKey, offerId);
        eventParams.put(this.tagsKey, tags);
        eventParams.put(this.shopsKey, shops);
        eventParams.put(this.collectionIdKey, collectionId);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        this.tracker.track("offer:click", eventParams);
    }

    @Override
    public void onOfferActivateConfirmed(String offerId, String collectionId, List<String> tags, List<String> shops, String utm) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(shops, "shops");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.offerIdKey, offerId);
        eventParams.put(this.tagsKey, tags);
        eventParams.put(this.shopsKey, shops);
        eventParams.put(this.collectionIdKey, collectionId);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        // The three activation stages use distinct names: "offer:activate" for the request,
        // "offer:activate_confirm" for the confirmation and "offer:activated" for the result.
        this.tracker.track("offer:activate_confirm", eventParams);
    }

    @Override
    public void onOfferActivateRequested(String offerId, String collectionId, List<String> tags, List<String> shops, String utm) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(shops, "shops");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.offerIdKey, offerId);
        eventParams.put(this.tagsKey, tags);
        eventParams.put(this.shopsKey, shops);
        eventParams.put(this.collectionIdKey, collectionId);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        this.tracker.track("offer:activate", eventParams);
    }

    @Override
    public void onOfferActivated(String offerId, String collectionId, List<String> tags, List<String> shops, String utm) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(shops, "shops");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.offerIdKey, offerId);
        eventParams.put(this.tagsKey, tags);
        eventParams.put(this.shopsKey, shops);
        eventParams.put(this.collectionIdKey, collectionId);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        this.tracker.track("offer:activated", eventParams);
    }

    /**
     * Share, like and dislike send the offer id, version and utm, but no collection id and no
     * filter lists.
     */
    @Override
    public void onOfferShared(String offerId, String utm) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.offerIdKey, offerId);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        this.tracker.track("offer:shared", eventParams);
    }

    @Override
    public void onOfferFiltersSelected(List<String> tags, List<String> shops) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(shops, "shops");
        // Filter selection carries no offer id, no collection id and no utm; it sends only the two
        // lists and the version.
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.tagsKey, tags);
        eventParams.put(this.shopsKey, shops);
        eventParams.put(this.versionKey, 2);
        this.tracker.track("offer:filters_selected", eventParams);
    }

    /**
     * Both like toggles send bare events with no params, not even the version key, unlike the
     * other offer events in this class.
     */
    @Override
    public void onOfferLikeSelected() {
        this.tracker.track("offer:like_selected");
    }

    @Override
    public void onOfferLikeDeselected() {
        this.tracker.track("offer:like_deselected");
    }

    @Override
    public void onOfferCollectionViewed(String collectionId, List<String> tags, List<String> shops, String utm) {
        // Here collectionId is required, unlike in the offer events where it may be null, so a
        // null id throws before the "offer_collection:view" event is tracked.
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(shops, "shops");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.collectionIdKey, collectionId);
        eventParams.put(this.tagsKey, tags);
        eventParams.put(this.shopsKey, shops);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        this.tracker.track("offer_collection:view", eventParams);
    }

    /**
     * Like and dislike differ only in the event name, "offer:like" versus "offer:dislike"; both
     * are separate events from the like_selected and like_deselected toggles.
     */
    @Override
    public void onOfferLiked(String offerId, String utm) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.offerIdKey, offerId);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        this.tracker.track("offer:like", eventParams);
    }

    @Override
    public void onOfferDisliked(String offerId, String utm) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put(this.offerIdKey, offerId);
        eventParams.put(this.versionKey, 2);
        eventParams.put(this.utmKey, utm);
        this.tracker.track("offer:dislike", eventParams);
    }
}
