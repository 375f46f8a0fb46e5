package no.dravanor.loyaltyapp.components.rewards;

/**
 * Implemented by the application, which serves the rewards component its configuration.
 */
public interface RewardsConfigProvider {
    /**
     * The rewards module casts the application to this interface; any other application class
     * throws.
     */
    RewardsConfig getRewardsConfig();
}
