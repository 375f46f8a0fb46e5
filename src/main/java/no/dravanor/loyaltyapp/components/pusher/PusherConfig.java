package no.dravanor.loyaltyapp.components.pusher;

/**
 * Settings of the push component; the app sets none (the push transport is a host service).
 */
public final class PusherConfig {
}
