/*
 * Builds the registration descriptor for the helpdesk business service: a BusinessServiceInfo with
 * the code "helpdesk" and a Russian display title, to which the fully qualified class names of the
 * service's view and edit forms and of its two jobs are added. The names are plain strings, so the
 * compiler does not check them, and renaming or moving one of these classes needs a matching edit
 * here.
 */
package ru.selnovel.cbs.itmanagement.helpdesk;

import ru.selnovel.cbs.core.utils.BusinessServiceInfo;

public class ServiceProperties {
    /**
     * Creates a new descriptor on every call and fills it in a fixed order: forms first, then
     * jobs. Callers get their own instance, not a shared one.
     */
    public static BusinessServiceInfo getProperties() {
        BusinessServiceInfo bsi = new BusinessServiceInfo("helpdesk", "Заявки в службу поддержки");
        //forms
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.clientrequest.ClientRequestFormEditViewImpl");
        // Forms are added in pairs: an edit form and a list view for each request type and for
        // each dictionary. The system dictionary has only a tree view.
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.clientrequest.ClientRequestViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.itrequest.ItRequestFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.itrequest.ItRequestViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.securityrequest.SecurityRequestFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.securityrequest.SecurityRequestViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.clientworks.ClientWorksFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.clientworks.ClientWorksViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.permissions.PermissionsFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.permissions.PermissionsViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.stand.StandFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.stand.StandViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.system.SystemTreeViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.vendor.VendorFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.vendor.VendorViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.visa.VisaFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.itmanagement.helpdesk.dictionary.visa.VisaViewImpl");
        //jobs
        bsi.addJob("ru.selnovel.cbs.itmanagement.helpdesk.job.MailCheckerJob");
        // Job classes are registered by name next to the forms. Keep the string equal to the real
        // package and class name.
        bsi.addJob("ru.selnovel.cbs.itmanagement.helpdesk.job.QueueCheckerJob");
        return bsi;
    }

}
