package no.dravanor.loyaltyapp.components.rewards.tools;

/**
 * The level type setting of the rewards component; no code reads a value from it.
 */
public class LevelTypeConfig {
}
