/*
 * Assembles the descriptor of the core dictionary module: getProperties creates a
 * BusinessServiceInfo under the code "coredictionary" with a Russian display title. It passes that
 * object the fully qualified class names of the module's forms and one bean, then returns it.
 * Forms come in pairs, a list view and an edit form for each dictionary. Only the calendar pair
 * and the bean are named through the constants classes; the rest are spelled out inline.
 */
package ru.selnovel.cbs.portal.coredictionary;

import ru.selnovel.cbs.core.utils.BusinessServiceInfo;
import ru.selnovel.cbs.portal.coredictionary.constants.BeanNames;
import ru.selnovel.cbs.portal.coredictionary.constants.FormNames;

public class ServiceProperties {

    /**
     * Builds a new descriptor on every call; nothing is cached, so two calls return distinct
     * objects.
     */
    public static BusinessServiceInfo getProperties() {
        BusinessServiceInfo bsi = new BusinessServiceInfo("coredictionary", "Справочники ядра системы");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.certificatestore.CertificateStoreViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.certificatestore.CertificateStoreFormEditViewImpl");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.signaturetype.SignatureTypeViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.signaturetype.SignatureTypeFormEditViewImpl");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.certificatesofusers.CertificatesOfUsersViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.certificatesofusers.CertificatesOfUsersFormEditViewImpl");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.filial.FilialViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.filial.FilialFormEditViewImpl");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.roles.RolesViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.roles.RolesFormEditViewImpl");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.usergroup.UserGroupViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.usergroup.UserGroupFormEditViewImpl");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.users.UsersViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.users.UsersFormEditViewImpl");

        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.scheduler.jobtriggertemplate.JobTriggerTemplateViewImpl");
        bsi.addForm("ru.selnovel.cbs.portal.coredictionary.scheduler.jobtriggertemplate.JobTriggerTemplateFormEditViewImpl");

        // These names are plain strings, so nothing at compile time ties them to a class; they
        // must match the calendar classes' packages exactly.
        bsi.addForm(FormNames.CALENDAR_VIEW_IMPL);
        bsi.addForm(FormNames.CALENDAR_FORM_EDIT_VIEW_IMPL);

        bsi.addBean(BeanNames.CALENDAR_SCHEMA_BEAN);

        return bsi;
    }

}
