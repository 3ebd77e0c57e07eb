package ru.selnovel.cbs.core.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.selnovel.cbs.portal.coresystem.entityclass.ejb.EntityClassService;

/**
 * Stand-in for the CBS portal's UIServices (not part of this project), which CommonUtils reaches
 * by class name. The portal finds beans, daos and labels in its application servers and database;
 * here whoever runs the code registers them, and the lookups answer from what was registered.
 * The stand-in is one server, so an EJB context or a server address selects nothing else.
 */
public class UIServices {

    private static final Map<Object, Object> beans = new ConcurrentHashMap<>();
    private static final Map<String, Object> daos = new ConcurrentHashMap<>();
    /** entity name -> row id -> column (lower case) -> value */
    private static final Map<String, Map<Long, Map<String, String>>> rows = new ConcurrentHashMap<>();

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
        rows.computeIfAbsent(entity, e -> new ConcurrentHashMap<>())
                .computeIfAbsent(id, i -> new ConcurrentHashMap<>()).put(column.toLowerCase(), value);
    }

    public static Set<String> getAllLocalhostIp() throws SocketException {
        Set<String> result = new HashSet<>();
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
                result.add(address.getHostAddress());
        return result;
    }

    public static Object getBean(String beanName) {
        return beans.get(beanName);
    }

    public static Object getBean(String beanName, String address) {
        return getBean(beanName);
    }

    public static Object getBean(Class entityClass) {
        return beans.get(entityClass);
    }

    public static Object getBaseBean(Class entityClass) {
        return getBean(entityClass);
    }

    public static Object getDao(Class entityClass) {
        return getDao(entityClass.getName());
    }

    public static Object getDao(Class entityClass, String ejbContext) {
        return getDao(entityClass);
    }

    public static Object getDao(String entityClassName) {
        return daos.get(entityClassName);
    }

    public static Object getDao(String entityClassName, String ejbContext) {
        return getDao(entityClassName);
    }

    public static String getLabelByID(String entity, Long id) {
        return getLabelByID(entity, id, "label");
    }

    public static String getLabelByID(String entity, Long id, String labelColumn) {
        Map<String, String> row = rows.getOrDefault(entity, Collections.emptyMap()).get(id);
        return row == null ? null : row.get(labelColumn.toLowerCase());
    }

    public static String getLabelByIDAndEntityClass(Long id, Long entityClassId) {
        String entity = EntityClassService.getEntityClassCodeById(entityClassId);
        return entity == null ? null : getLabelByID(entity, id);
    }

    public static String getEntityLabelById(Long id) {
        for (String entity : rows.keySet()) {
            String label = getLabelByID(entity, id);
            if (label != null)
                return label;
        }
        return null;
    }

    public static Long getIDByLabel(String entity, String label) {
        return getIDByLabel(entity, label, "label");
    }

    public static Long getIDByLabel(String entity, String label, String labelColumn) {
        return findId(entity, label, labelColumn, null);
    }

    public static Boolean isEntityExists(Class entityClass, String label, String labelColumn) {
        return findId(entityClass.getSimpleName(), label, labelColumn, null) != null;
    }

    public static Boolean isEntityExists(Class entityClass, String label, String labelColumn, Long entityId) {
        return findId(entityClass.getSimpleName(), label, labelColumn, entityId) != null;
    }

    public static String getLabelByCode(String entity, String code, String labelColumn, String codeColumn) {
        Long id = findId(entity, code, codeColumn, null);
        return id == null ? null : getLabelByID(entity, id, labelColumn);
    }

    public static Object getBaseEntityByLabel(String entity, String label, String labelColumn) throws ReflectiveOperationException {
        return getEntityByCode(entity, label, labelColumn, null);
    }

    public static Object getEntityByCode(String entity, String code, String codeColumn) throws ReflectiveOperationException {
        return getEntityByCode(entity, code, codeColumn, null);
    }

    /**
     * Reads the row found by its code column with find(id) from the given dao, or, without one,
     * from the dao registered for the entity (by its simple or fully qualified class name).
     */
    public static Object getEntityByCode(String entity, String code, String codeColumn, Object dao) throws ReflectiveOperationException {
        Long id = findId(entity, code, codeColumn, null);
        if (id == null)
            return null;
        if (dao == null)
            for (Map.Entry<String, Object> registered : daos.entrySet())
                if (registered.getKey().equals(entity) || registered.getKey().endsWith("." + entity))
                    dao = registered.getValue();
        return dao == null ? null : dao.getClass().getMethod("find", Long.class).invoke(dao, id);
    }

    /**
     * The id of the first row of the entity, other than excludedId, whose column holds the value.
     */
    private static Long findId(String entity, String value, String column, Long excludedId) {
        for (Map.Entry<Long, Map<String, String>> row : rows.getOrDefault(entity, Collections.emptyMap()).entrySet())
            if (!row.getKey().equals(excludedId) && value != null && value.equals(row.getValue().get(column.toLowerCase())))
                return row.getKey();
        return null;
    }
}
