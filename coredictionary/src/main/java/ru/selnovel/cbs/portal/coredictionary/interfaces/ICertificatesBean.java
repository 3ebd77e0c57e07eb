/*
 * Bean contract for Certificates that uses only the generic IBaseEntityBean operations, adding
 * none.
 */
package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.IBaseEntityBean;
import ru.selnovel.cbs.portal.coredictionary.entity.Certificates;

public interface ICertificatesBean extends IBaseEntityBean<Certificates> {
}
