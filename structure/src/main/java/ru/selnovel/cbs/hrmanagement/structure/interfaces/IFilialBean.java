/*
 * Bean contract exposing importValues, which returns a boolean and declares no checked exceptions.
 */
package ru.selnovel.cbs.hrmanagement.structure.interfaces;

import ru.selnovel.cbs.core.interfaces.IBaseBean;

public interface IFilialBean extends IBaseBean {


    boolean importValues();

}
