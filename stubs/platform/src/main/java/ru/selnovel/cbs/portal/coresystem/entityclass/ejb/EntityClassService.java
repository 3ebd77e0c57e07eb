package ru.selnovel.cbs.portal.coresystem.entityclass.ejb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the CBS portal's entity class service (not part of this project), which
 * CommonUtils reaches by class name. The portal reads entity classes and their states from its
 * database; here whoever runs the code registers them, and the lookups answer from what was
 * registered (null for an unknown id).
 */
public class EntityClassService {

    private static final Map<Long, String[]> entityClasses = new ConcurrentHashMap<>();
    private static final Map<Long, String[]> entityStates = new ConcurrentHashMap<>();

    public static void putEntityClass(Long id, String code, String label) {
        entityClasses.put(id, new String[]{code, label});
    }

    public static void putEntityState(Long id, String code, String label) {
        entityStates.put(id, new String[]{code, label});
    }

    private static String get(Map<Long, String[]> map, Long id, int index) {
        String[] value = map.get(id);
        return value == null ? null : value[index];
    }

    public static String getEntityClassCodeById(Long id) {
        return get(entityClasses, id, 0);
    }

    public static String getEntityClassLabelById(Long id) {
        return get(entityClasses, id, 1);
    }

    public static String getEntityStateCodeById(Long id) {
        return get(entityStates, id, 0);
    }

    public static String getEntityStateLabelById(Long id) {
        return get(entityStates, id, 1);
    }
}
