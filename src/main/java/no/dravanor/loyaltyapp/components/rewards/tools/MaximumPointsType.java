package no.dravanor.loyaltyapp.components.rewards.tools;

/**
 * The maximum points setting of the rewards component; no code reads a value from it.
 */
public class MaximumPointsType {
}
