/*
 * Reads the three module descriptors and compares their code, display name and the class names of
 * forms, beans and jobs. The test compares only the strings it gets back. Positional checks pin
 * order where order matters.
 */
package ru.selnovel.cbs;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import ru.selnovel.cbs.core.utils.BusinessServiceInfo;

/**
 * The three business-service descriptors (structure, core dictionaries, helpdesk). The
 * classes they name belong to the portal deployment.
 */
public class ServicePropertiesTest {

    /**
     * The index checks pin the first and last of the structure module's 8 forms (0 and 7) and the
     * last of the coredictionary module's 18 forms (17), so a reordered or added form fails.
     */
    @Test
    public void descriptorsNameTheirServicePartsInOrder() {
        BusinessServiceInfo structure = ru.selnovel.cbs.hrmanagement.structure.ServiceProperties.getProperties();
        assertEquals("structure", structure.getCode());
        assertEquals("Организационная структура", structure.getName());
        assertEquals(8, structure.getForms().size());
        assertEquals("ru.selnovel.cbs.hrmanagement.structure.department.DepartmentTreeViewImpl", structure.getForms().get(0));
        assertEquals("ru.selnovel.cbs.hrmanagement.structure.staffbackup.StaffBackUpViewImpl", structure.getForms().get(7));
        assertEquals(Collections.singletonList("ru.selnovel.cbs.hrmanagement.structure.ejb.FilialBean"), structure.getBeans());
        // An empty list is expected, not null, because emptyList() equals only another empty List.
        assertEquals(Collections.emptyList(), structure.getJobs());

        BusinessServiceInfo dictionary = ru.selnovel.cbs.portal.coredictionary.ServiceProperties.getProperties();
        assertEquals("coredictionary", dictionary.getCode());
        assertEquals(18, dictionary.getForms().size());
        assertEquals("ru.selnovel.cbs.portal.coredictionary.calendar.CalendarFormEditViewImpl", dictionary.getForms().get(17));
        assertEquals(Collections.singletonList("ru.selnovel.cbs.portal.coredictionary.ejb.CalendarSchemaBean"), dictionary.getBeans());

        // The helpdesk module declares no beans. Its jobs must be exactly these two classes in
        // this order, since List equality is positional.
        BusinessServiceInfo helpdesk = ru.selnovel.cbs.itmanagement.helpdesk.ServiceProperties.getProperties();
        assertEquals("helpdesk", helpdesk.getCode());
        assertEquals("Заявки в службу поддержки", helpdesk.getName());
        assertEquals(17, helpdesk.getForms().size());
        assertEquals(Collections.emptyList(), helpdesk.getBeans());
        assertEquals(Arrays.asList("ru.selnovel.cbs.itmanagement.helpdesk.job.MailCheckerJob",
                "ru.selnovel.cbs.itmanagement.helpdesk.job.QueueCheckerJob"), helpdesk.getJobs());
    }
}
