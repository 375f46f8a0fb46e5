package no.dravanor.loyaltyapp.components.vcs;

/**
 * The version check: installed versions below minimumVersionCode must be updated.
 */
public final class VcsConfig {
    private final int minimumVersionCode;

    /**
     * Compared with the installed versionCode; a minimum of 1 asks nothing of versions 1 and up.
     */
    public VcsConfig(int minimumVersionCode) {
        this.minimumVersionCode = minimumVersionCode;
    }

    public int getMinimumVersionCode() {
        return minimumVersionCode;
    }
}
