/*
 * Bean contract for CertificatesOfUsers that extends the IGuideBean operations with two lookups:
 * the certificate record of a user by id, and that user's certificate for a given signature type.
 */
package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.IGuideBean;
import ru.selnovel.cbs.portal.coredictionary.entity.Certificates;
import ru.selnovel.cbs.portal.coredictionary.entity.CertificatesOfUsers;

public interface ICertificatesOfUsersBean extends IGuideBean<CertificatesOfUsers> {

    /**
     * Получение сертификатов пользователя
     */
    public CertificatesOfUsers getCertificatesOfUsersByUser(Long id);

    /**
     * Получение актуального сертификата по типу подписи и пользователю
     */
    public Certificates getActualCertificateOfUserBySignType(Long userId, Long signType);
}
