/*
 * Holds one stand's nine maps for GenericCache, each a plain raw-typed field with a getter and a
 * setter. A getter whose field is still null returns a new empty HashMap without storing it, so
 * the field stays null until its setter runs. GenericCache.put depends on this by adding to the
 * map from the getter and then writing it back through the setter. Once a field is set, its getter
 * returns that same map object on every call.
 */
package ru.selnovel.cbs.core.utils;

import java.util.HashMap;
import java.util.Map;

public class GenericCacheStand {
    /**
     * All nine fields start null and are assigned only through their setters; the maps are raw, so
     * keys and values are unchecked Objects.
     */
    private Map currencyMap;
    private Map componentSystemMap;
    private Map componentsTypeEjbInterfaceMap;
    private Map componentsAddressMap;
    private Map standBpmServersMap;
    private Map standReportServersMap;
    private Map standEsbServersMap;
    private Map standExternalSystemServersMap;
    private Map templatesOfInputFieldsMap;


    /**
     * Example: before any setCurrencyMap call, two getCurrencyMap calls return two different empty
     * maps, and anything put into either of them is lost.
     */
    public Map getCurrencyMap() {
        if (currencyMap == null) {
            return new HashMap();
        } else {
            return currencyMap;
        }
    }

    /**
     * Stores the given map object as is; passing null makes the getter fall back to fresh,
     * unstored empty maps again.
     */
    public void setCurrencyMap(Map currencyMap) {
        this.currencyMap = currencyMap;
    }


    public Map getComponentSystemMap() {
        if (componentSystemMap == null) {
            return new HashMap();
        } else {
            return componentSystemMap;
        }
    }

    public void setComponentSystemMap(Map componentSystemMap) {
        this.componentSystemMap = componentSystemMap;
    }


    public Map getComponentsTypeEjbInterfaceMap() {
        if (componentsTypeEjbInterfaceMap == null) {
            return new HashMap();
        } else {
            return componentsTypeEjbInterfaceMap;
        }
    }

    public void setComponentsTypeEjbInterfaceMap(Map componentsTypeEjbInterfaceMap) {
        this.componentsTypeEjbInterfaceMap = componentsTypeEjbInterfaceMap;
    }


    public Map getComponentsAddressMap() {
        if (componentsAddressMap == null) {
            return new HashMap();
        } else {
            return componentsAddressMap;
        }
    }

    public void setComponentsAddressMap(Map componentsAddressMap) {
        this.componentsAddressMap = componentsAddressMap;
    }


    public Map getStandBpmServersMap() {
        if (standBpmServersMap == null) {
            return new HashMap();
        } else {
            return standBpmServersMap;
        }
    }

    public void setStandBpmServersMap(Map standBpmServersMap) {
        this.standBpmServersMap = standBpmServersMap;
    }


    public Map getStandReportServersMap() {
        if (standReportServersMap == null) {
            return new HashMap();
        } else {
            return standReportServersMap;
        }
    }

    public void setStandReportServersMap(Map standReportServersMap) {
        this.standReportServersMap = standReportServersMap;
    }


    public Map getStandEsbServersMap() {
        if (standEsbServersMap == null) {
            return new HashMap();
        } else {
            return standEsbServersMap;
        }
    }

    public void setStandEsbServersMap(Map standEsbServersMap) {
        this.standEsbServersMap = standEsbServersMap;
    }


    public Map getStandExternalSystemServersMap() {
        if (standExternalSystemServersMap == null) {
            return new HashMap();
        } else {
            return standExternalSystemServersMap;
        }
    }

    public void setStandExternalSystemServersMap(Map standExternalSystemServersMap) {
        this.standExternalSystemServersMap = standExternalSystemServersMap;
    }


    /**
     * Same rule as the other eight getters: a null field yields a new unstored empty map, a set
     * field yields the stored map.
     */
    public Map getTemplatesOfInputFieldsMap() {
        if (templatesOfInputFieldsMap == null) {
            return new HashMap();
        } else {
            return templatesOfInputFieldsMap;
        }
    }

    public void setTemplatesOfInputFieldsMap(Map templatesOfInputFieldsMap) {
        this.templatesOfInputFieldsMap = templatesOfInputFieldsMap;
    }

}
