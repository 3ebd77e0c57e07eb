/*
 * Bean contract for SignatureType, with only the inherited IGuideBean operations.
 */
package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.IGuideBean;
import ru.selnovel.cbs.portal.coredictionary.entity.SignatureType;

public interface ISignatureTypeBean extends IGuideBean<SignatureType> {
}
