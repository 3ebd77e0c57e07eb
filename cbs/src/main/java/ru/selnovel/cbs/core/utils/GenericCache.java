/*
 * Static cache split by stand: allCache maps the Long standId read from the current session to a
 * GenericCacheStand, which holds one map per CacheType. Each of the nine types has four public
 * static methods, an emptiness check, a whole-map read, a put and a keyed get, and they only
 * delegate to four private helpers that switch on the type. The helpers are static synchronized,
 * so they serialize on the class lock and nest reentrantly, as isEmptyMap and get call
 * getCacheMap. Reads never store anything; only put writes a stand into allCache, and no method
 * here removes entries or stands.
 */
package ru.selnovel.cbs.core.utils;

import java.util.HashMap;
import java.util.Map;

public class GenericCache {

    /**
     * One constant per map in GenericCacheStand; a new constant also needs a case in both
     * getCacheMap and put, otherwise getCacheMap returns an unlinked empty map and put stores
     * nothing for it.
     */
    public enum CacheType {
        COMPONENTSYSTEM, CURRENCY, COMPONENTSTYPEEJBINTERFACE,
        COMPONENTSADDRESS, STANDBPMSERVERS, STANDREPORTSERVERS,
        STANDESBSERVERS, STANDEXTERNALSYSTEMSERVERS, TEMPLATESOFINPUTFIELDS
    }

    /**
     * Raw map from stand id, a Long and possibly null, to GenericCacheStand; being static, it is
     * shared by all callers of this class for as long as the class is loaded.
     */
    private static Map allCache = new HashMap();

    private static synchronized Map getCacheMap(CacheType cacheType) {
        // The cast throws ClassCastException if the attribute is not a Long; if it is null,
        // HashMap accepts null as a key, so all such calls share one entry.
        Long stand = (Long) CommonUtils.getSessionAttribute("standId");
        GenericCacheStand genericCacheStand = (GenericCacheStand) allCache.get(stand);
        // A stand not yet cached gets a throwaway GenericCacheStand that is never stored, so its
        // getters return fresh empty maps and the read leaves allCache unchanged.
        if (genericCacheStand == null) {
            genericCacheStand = new GenericCacheStand();
        }
        // This initial map is replaced in every case, since the switch lists all nine constants; a
        // null cacheType throws NullPointerException at the switch instead.
        Map map = new HashMap();
        switch (cacheType) {
            case COMPONENTSYSTEM:
                map = genericCacheStand.getComponentSystemMap();
                break;
            case CURRENCY:
                map = genericCacheStand.getCurrencyMap();
                break;
            case COMPONENTSTYPEEJBINTERFACE:
                map = genericCacheStand.getComponentsTypeEjbInterfaceMap();
                break;
            case COMPONENTSADDRESS:
                map = genericCacheStand.getComponentsAddressMap();
                break;
            case STANDBPMSERVERS:
                map = genericCacheStand.getStandBpmServersMap();
                break;
            case STANDREPORTSERVERS:
                map = genericCacheStand.getStandReportServersMap();
                break;
            case STANDESBSERVERS:
                map = genericCacheStand.getStandEsbServersMap();
                break;
            case STANDEXTERNALSYSTEMSERVERS:
                map = genericCacheStand.getStandExternalSystemServersMap();
                break;
            case TEMPLATESOFINPUTFIELDS:
                map = genericCacheStand.getTemplatesOfInputFieldsMap();
                break;
        }
        // For a type that has already been put to, this is the stored map object itself, so a
        // caller holding it sees later puts, and its own changes land directly in the cache.
        return map;
    }

    /**
     * The GenericCacheStand getters never return null, so the result comes down to size zero,
     * which is true for any stand or type never put to.
     */
    private static synchronized Boolean isEmptyMap(CacheType cacheType) {
        Map map = getCacheMap(cacheType);
        if (map == null || map.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the stand the same way as getCacheMap, then for the given type takes the current map,
     * adds the pair and sets the map back, so that the first put keeps the new map the getter
     * created. Example: empty cache, standId 7, putCurrency("USD", v). allCache.get(7) is null, so
     * a new stand is made; getCurrencyMap returns a new map, USD maps to v, setCurrencyMap stores
     * that map, and the final allCache.put saves stand 7. Afterwards getCurrency("USD") gives v
     * under standId 7 and null under standId 8. Putting an existing key again replaces its value.
     */
    private static synchronized void put(CacheType cacheType, Object key, Object value) {
        Long stand = (Long) CommonUtils.getSessionAttribute("standId");
        GenericCacheStand genericCacheStand = (GenericCacheStand) allCache.get(stand);
        if (genericCacheStand == null) {
            genericCacheStand = new GenericCacheStand();
        }
        Map map = new HashMap();
        switch (cacheType) {
            case COMPONENTSYSTEM:
                map = genericCacheStand.getComponentSystemMap();
                map.put(key, value);
                genericCacheStand.setComponentSystemMap(map);
                break;
            case CURRENCY:
                map = genericCacheStand.getCurrencyMap();
                map.put(key, value);
                genericCacheStand.setCurrencyMap(map);
                break;
            case COMPONENTSTYPEEJBINTERFACE:
                map = genericCacheStand.getComponentsTypeEjbInterfaceMap();
                map.put(key, value);
                genericCacheStand.setComponentsTypeEjbInterfaceMap(map);
                break;
            case COMPONENTSADDRESS:
                map = genericCacheStand.getComponentsAddressMap();
                map.put(key, value);
                genericCacheStand.setComponentsAddressMap(map);
                break;
            case STANDBPMSERVERS:
                map = genericCacheStand.getStandBpmServersMap();
                map.put(key, value);
                genericCacheStand.setStandBpmServersMap(map);
                break;
            case STANDREPORTSERVERS:
                map = genericCacheStand.getStandReportServersMap();
                map.put(key, value);
                genericCacheStand.setStandReportServersMap(map);
                break;
            case STANDESBSERVERS:
                map = genericCacheStand.getStandEsbServersMap();
                map.put(key, value);
                genericCacheStand.setStandEsbServersMap(map);
                break;
            case STANDEXTERNALSYSTEMSERVERS:
                map = genericCacheStand.getStandExternalSystemServersMap();
                map.put(key, value);
                genericCacheStand.setStandExternalSystemServersMap(map);
                break;
            case TEMPLATESOFINPUTFIELDS:
                map = genericCacheStand.getTemplatesOfInputFieldsMap();
                map.put(key, value);
                genericCacheStand.setTemplatesOfInputFieldsMap(map);
                break;
        }
        // Runs for every type, so a stand created above is stored on its first put, while an
        // existing stand is simply put again as the same object.
        allCache.put(stand, genericCacheStand);
    }

    /**
     * Returns null alike for a missing key, a key mapped to null, and a stand or type never put
     * to; the size check only skips the lookup on an empty map.
     */
    private static synchronized Object get(CacheType cacheType, Object key) {
        Map map = getCacheMap(cacheType);
        if (map == null || map.size() == 0) {
            return null;
        } else {
            return map.get(key);
        }
    }


    /**
     * The per-type wrappers below repeat one four-method pattern per CacheType; they add no
     * locking of their own and rely on the synchronized helpers.
     */
    public static Boolean isEmptyComponentSystemMap() {
        return isEmptyMap(CacheType.COMPONENTSYSTEM);
    }

    /**
     * The returned map is used outside the lock; for a type never put to it is a fresh empty map
     * not linked to the cache, so adding to it stores nothing.
     */
    public static Map getComponentSystemMap() {
        return getCacheMap(CacheType.COMPONENTSYSTEM);
    }

    /**
     * Keys and values are raw Objects, so reading back needs a key equal under equals and hashCode
     * to the one stored.
     */
    public static void putComponentSystem(Object key, Object value) {
        put(CacheType.COMPONENTSYSTEM, key, value);
    }

    public static Object getComponentSystem(Object key) {
        return get(CacheType.COMPONENTSYSTEM, key);
    }


    /**
     * Currency entries live in the stand's own currency map, apart from the other eight types, so
     * equal keys under two types never collide.
     */
    public static Boolean isEmptyCurrencyMap() {
        return isEmptyMap(CacheType.CURRENCY);
    }

    public static Map getCurrencyMap() {
        return getCacheMap(CacheType.CURRENCY);
    }

    public static void putCurrency(Object key, Object value) {
        put(CacheType.CURRENCY, key, value);
    }

    public static Object getCurrency(Object key) {
        return get(CacheType.CURRENCY, key);
    }


    public static Boolean isEmptyComponentsTypeEjbInterfaceMap() {
        return isEmptyMap(CacheType.COMPONENTSTYPEEJBINTERFACE);
    }

    public static Map getComponentsTypeEjbInterfaceMap() {
        return getCacheMap(CacheType.COMPONENTSTYPEEJBINTERFACE);
    }

    public static void putComponentsTypeEjbInterface(Object key, Object value) {
        put(CacheType.COMPONENTSTYPEEJBINTERFACE, key, value);
    }

    public static Object getComponentsTypeEjbInterface(Object key) {
        return get(CacheType.COMPONENTSTYPEEJBINTERFACE, key);
    }


    public static Boolean isEmptyComponentsAddressMap() {
        return isEmptyMap(CacheType.COMPONENTSADDRESS);
    }

    public static Map getComponentsAddressMap() {
        return getCacheMap(CacheType.COMPONENTSADDRESS);
    }

    public static void putComponentsAddress(Object key, Object value) {
        put(CacheType.COMPONENTSADDRESS, key, value);
    }

    public static Object getComponentsAddress(Object key) {
        return get(CacheType.COMPONENTSADDRESS, key);
    }


    /**
     * As for every type, server entries are kept per stand id, so a session with another standId
     * reads a different map.
     */
    public static Boolean isEmptyStandBpmServersMap() {
        return isEmptyMap(CacheType.STANDBPMSERVERS);
    }

    public static Map getStandBpmServersMap() {
        return getCacheMap(CacheType.STANDBPMSERVERS);
    }

    public static void putStandBpmServers(Object key, Object value) {
        put(CacheType.STANDBPMSERVERS, key, value);
    }

    public static Object getStandBpmServers(Object key) {
        return get(CacheType.STANDBPMSERVERS, key);
    }


    public static Boolean isEmptyStandReportServersMap() {
        return isEmptyMap(CacheType.STANDREPORTSERVERS);
    }

    public static Map getStandReportServersMap() {
        return getCacheMap(CacheType.STANDREPORTSERVERS);
    }

    public static void putStandReportServers(Object key, Object value) {
        put(CacheType.STANDREPORTSERVERS, key, value);
    }

    public static Object getStandReportServers(Object key) {
        return get(CacheType.STANDREPORTSERVERS, key);
    }


    public static Boolean isEmptyStandEsbServersMap() {
        return isEmptyMap(CacheType.STANDESBSERVERS);
    }

    public static Map getStandEsbServersMap() {
        return getCacheMap(CacheType.STANDESBSERVERS);
    }

    public static void putStandEsbServers(Object key, Object value) {
        put(CacheType.STANDESBSERVERS, key, value);
    }

    public static Object getStandEsbServers(Object key) {
        return get(CacheType.STANDESBSERVERS, key);
    }


    public static Boolean isEmptyStandExternalSystemServersMap() {
        return isEmptyMap(CacheType.STANDEXTERNALSYSTEMSERVERS);
    }

    public static Map getStandExternalSystemServersMap() {
        return getCacheMap(CacheType.STANDEXTERNALSYSTEMSERVERS);
    }

    public static void putStandExternalSystemServers(Object key, Object value) {
        put(CacheType.STANDEXTERNALSYSTEMSERVERS, key, value);
    }

    public static Object getStandExternalSystemServers(Object key) {
        return get(CacheType.STANDEXTERNALSYSTEMSERVERS, key);
    }


    public static Boolean isEmptyTemplatesOfInputFieldsMap() {
        return isEmptyMap(CacheType.TEMPLATESOFINPUTFIELDS);
    }

    public static Map getTemplatesOfInputFieldsMap() {
        return getCacheMap(CacheType.TEMPLATESOFINPUTFIELDS);
    }

    /**
     * Like the other puts, the first call for a stand also creates and stores that stand in
     * allCache.
     */
    public static void putTemplatesOfInputFields(Object key, Object value) {
        put(CacheType.TEMPLATESOFINPUTFIELDS, key, value);
    }

    /**
     * Same get rules as the other types: null for a missing key, a missing stand, or a value
     * stored as null.
     */
    public static Object getTemplatesOfInputFields(Object key) {
        return get(CacheType.TEMPLATESOFINPUTFIELDS, key);
    }

}
