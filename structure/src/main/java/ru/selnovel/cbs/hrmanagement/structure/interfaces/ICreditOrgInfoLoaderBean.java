/*
 * Bean contract whose single operation returns loaded data as a string-keyed map.
 */
package ru.selnovel.cbs.hrmanagement.structure.interfaces;

import java.util.Map;

import ru.selnovel.cbs.core.interfaces.IBaseBean;

public interface ICreditOrgInfoLoaderBean extends IBaseBean {

    Map<String,Object> loadFilials() throws Exception;

}
