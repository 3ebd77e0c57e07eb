/*
 * Bean contract for CertificateStore records, relying only on the inherited IGuideBean operations.
 */
package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.IGuideBean;
import ru.selnovel.cbs.portal.coredictionary.entity.CertificateStore;

public interface ICertificateStoreBean extends IGuideBean<CertificateStore> {
}
