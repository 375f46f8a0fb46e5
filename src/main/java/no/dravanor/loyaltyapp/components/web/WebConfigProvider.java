/*
 * WebViewActivity casts the Application to this for the drawer factory of its top-level screens.
 */
package no.dravanor.loyaltyapp.components.web;

public interface WebConfigProvider {
    WebConfig getWebConfig();
}
