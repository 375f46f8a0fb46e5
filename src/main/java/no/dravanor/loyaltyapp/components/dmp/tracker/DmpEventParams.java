package no.dravanor.loyaltyapp.components.dmp.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value params of an event or of the tracked user.
 */
public final class DmpEventParams {
    /**
     * LinkedHashMap keeps insertion order, so keys reach the JSON in put order. Putting an
     * existing key replaces its value and keeps its position.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DmpEventParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * Returns the live map; DmpTracker copies it when it stores params.
     */
    public Map<String, Object> asMap() {
        return values;
    }
}
