package ru.selnovel.cbs.core.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the CBS portal's UIServices (not part of this project), which CommonUtils reaches
 * by class name. The portal finds beans, daos and labels in its application servers and database;
 * here whoever runs the code registers them, and the lookups answer from what was registered.
 */
public class UIServices {

    private static final Map<Object, Object> beans = new ConcurrentHashMap<>();
    private static final Map<String, Object> daos = new ConcurrentHashMap<>();
    private static final Map<String, String> labels = new ConcurrentHashMap<>();

    /**
     * Registers a bean under its name (a String) or under the entity class it serves (a Class).
     */
    public static void registerBean(Object nameOrEntityClass, Object bean) {
        beans.put(nameOrEntityClass, bean);
    }

    /**
     * Registers the dao of an entity class, given by its fully qualified name.
     */
    public static void registerDao(String entityClassName, Object dao) {
        daos.put(entityClassName, dao);
    }

    /**
     * Registers the value of a column (such as "label" or "Code") of the row id of an entity.
     */
    public static void putLabel(String entity, Long id, String column, String value) {
        labels.put(entity + "#" + id + "#" + column.toLowerCase(), value);
    }

    public static Object getBean(String beanName) {
        return beans.get(beanName);
    }

    public static Object getBean(Class entityClass) {
        return beans.get(entityClass);
    }

    public static Object getDao(Class entityClass) {
        return getDao(entityClass.getName());
    }

    public static Object getDao(String entityClassName) {
        return daos.get(entityClassName);
    }

    public static String getLabelByID(String entity, Long id) {
        return getLabelByID(entity, id, "label");
    }

    public static String getLabelByID(String entity, Long id, String labelColumn) {
        return labels.get(entity + "#" + id + "#" + labelColumn.toLowerCase());
    }
}
