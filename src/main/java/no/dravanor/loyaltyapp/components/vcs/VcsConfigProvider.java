/*
 * VcsRequirement casts the Application to this to read the minimum version code.
 */
package no.dravanor.loyaltyapp.components.vcs;

public interface VcsConfigProvider {
    VcsConfig getVcsConfig();
}
