package ru.selnovel.cbs.constants;

/**
 * Named data sources of the CBS components, such as "cbsmanager-ds".
 */
public class CbsDataSources {

    private static final String DS_LOOKUP_PREFIX = "java:comp/env/jdbc/";

    /**
     * JNDI name under which the container binds the data source with this alias.
     */
    public static String getDsLookupName(String alias) {
        return DS_LOOKUP_PREFIX + alias;
    }
}
