package ru.selnovel.cbs.portal.coresystem.enumeration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the CBS portal's enumeration service (not part of this project). The portal reads
 * enumeration values from its database; here whoever runs the code registers them with
 * putEnumerationValue, and the lookups answer from what was registered.
 */
public class EnumerationService {

    private static final Map<Long, String[]> values = new ConcurrentHashMap<>();

    /**
     * Registers an enumeration value: its id, code and label.
     */
    public static void putEnumerationValue(Long id, String code, String label) {
        values.put(id, new String[]{code, label});
    }

    public static String getEnumerationValueLabelById(Long id) {
        String[] value = id == null ? null : values.get(id);
        return value == null ? null : value[1];
    }

    public static String getEnumerationValueCodeById(Long id) {
        String[] value = id == null ? null : values.get(id);
        return value == null ? null : value[0];
    }
}
