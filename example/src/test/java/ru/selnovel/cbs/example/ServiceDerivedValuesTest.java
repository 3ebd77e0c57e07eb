/*
 * Fills static stores and registries once per class, then checks getters that derive labels, codes
 * and ids through them. The data covers staff, departments dated by period, a user, two filials,
 * an e-mail server, a country and enumeration values. Each entity under test holds only ids or
 * codes, and its getters reach the structure, users, filial, e-mail, country and enumeration
 * services through UIServices registrations or static puts. Unknown or unset ids give null, empty
 * strings or zero, depending on the getter. The last test opens a session so that the portal's
 * current date decides an active flag.
 */
package ru.selnovel.cbs.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.ui.UI;

import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.core.utils.UIServices;
import ru.selnovel.cbs.dictionary.rusclass.oksm.Oksm;
import ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean;
import ru.selnovel.cbs.hrmanagement.structure.entity.AdministrativeDocument;
import ru.selnovel.cbs.hrmanagement.structure.entity.Citizenship;
import ru.selnovel.cbs.hrmanagement.structure.entity.Department;
import ru.selnovel.cbs.hrmanagement.structure.entity.EmploymentContract;
import ru.selnovel.cbs.hrmanagement.structure.entity.Staff;
import ru.selnovel.cbs.hrmanagement.structure.entity.StaffBackUp;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestApprove;
import ru.selnovel.cbs.manager.stands.ejb.EmailBean;
import ru.selnovel.cbs.portal.coredictionary.ejb.FilialBean;
import ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean;
import ru.selnovel.cbs.portal.coredictionary.entity.CalendarSchema;
import ru.selnovel.cbs.portal.coredictionary.entity.Filial;
import ru.selnovel.cbs.portal.coredictionary.entity.Roles;
import ru.selnovel.cbs.portal.coredictionary.entity.SignatureType;
import ru.selnovel.cbs.portal.coredictionary.entity.UserEmail;
import ru.selnovel.cbs.portal.coredictionary.entity.UserGroup;
import ru.selnovel.cbs.portal.coredictionary.entity.Users;
import ru.selnovel.cbs.portal.coredictionary.entity.WeekExceptions;
import ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService;
import ru.selnovel.cbs.stubs.InMemoryStore;

/**
 * Values that records derive through the structure, users, filial, e-mail and enumeration
 * services the portal reaches.
 */
public class ServiceDerivedValuesTest {

    private static final Date JAN = new Date(1577836800000L);  // 2020-01-01
    private static final Date JUN = new Date(1590969600000L);  // 2020-06-01

    /**
     * Builds a department with only an id and a label, which is all the department lookups read.
     */
    private static Department department(long id, String label) {
        Department department = new Department();
        department.setId(id);
        department.setLabel(label);
        return department;
    }

    /**
     * Builds a staff record with an id and a short label; the full name is passed to putStaff
     * separately.
     */
    private static Staff staff(long id, String label) {
        Staff staff = new Staff();
        staff.setId(id);
        staff.setLabel(label);
        return staff;
    }

    @BeforeClass
    public static void services() {
        StructureBean.putStaff(staff(1L, "Ivanov I."), "Иванов Иван Иванович");
        // An empty full name makes the trustee name fall back to the short label.
        StructureBean.putStaff(staff(2L, "Petrov P."), "");
        // Department assignments are kept per staff and start date: staff 1 is in IT from JAN and
        // in Security from JUN.
        StructureBean.putDepartment(1L, JAN, department(10L, "IT"));
        StructureBean.putDepartment(1L, JUN, department(11L, "Security"));
        UIServices.registerBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean", new StructureBean());

        UsersBean users = new UsersBean();
        Users ivanov = new Users();
        ivanov.setId(100L);
        ivanov.setLogin("ivanov");
        ivanov.setName("Иван Иванов");
        // Links the user to staff 1, which ties the user data to the structure data: approvers of
        // staff 1 get this login, and authors with this login get staff 1's department.
        ivanov.setEmployee(1L);
        users.save(ivanov);
        UIServices.registerBean("ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean", users);
        UIServices.registerBean(Users.class, users);

        FilialBean filials = new FilialBean();
        // Registers two filials, so asking for all filials yields a list of two.
        for (long id : new long[]{5, 6}) {
            Filial filial = new Filial();
            filial.setId(id);
            filial.setLabel("Filial " + id);
            filials.save(filial);
        }
        UIServices.registerBean(Filial.class, filials);
        UIServices.registerDao(Filial.class.getName(), filials);

        EmailBean email = new EmailBean();
        // Server id 3 is the one e-mail addresses in the bank.local domain resolve to.
        email.putEmailServer(3L, "bank.local");
        UIServices.registerBean("ru.selnovel.cbs.manager.stands.ejb.EmailBean", email);

        InMemoryStore<Oksm> countries = new InMemoryStore<>();
        Oksm russia = new Oksm();
        russia.setId(643L);
        russia.setLabel("Россия");
        countries.save(russia);
        // Countries sit in an in-memory DAO registered under the Oksm class name, and citizenship
        // labels are read from it.
        UIServices.registerDao("ru.selnovel.cbs.dictionary.rusclass.oksm.Oksm", countries);

        // Each value has an id, a code and a label: label getters return the third argument and
        // code getters the second.
        EnumerationService.putEnumerationValue(31L, "order", "Приказ");
        EnumerationService.putEnumerationValue(32L, "hiring", "Приём на работу");
        EnumerationService.putEnumerationValue(41L, "workday", "Рабочий день");
        EnumerationService.putEnumerationValue(42L, "holiday", "Выходной");
        EnumerationService.putEnumerationValue(51L, "GOST", "ГОСТ 28147-89");
        EnumerationService.putEnumerationValue(52L, "256", "256 бит");
    }

    @Test
    public void requestTrusteeAuthorAndDepartment() {
        ClientRequest request = new ClientRequest();
        request.setTrustee(1L);
        // The author login is matched regardless of case, so "IVANOV" finds user "ivanov".
        request.setAuthorId("IVANOV");
        // One day after JAN falls in the IT period, giving department 10, while JUN starts the
        // Security period.
        request.setInitDate(new Date(JAN.getTime() + 86400000L));
        assertEquals("Иванов Иван Иванович", request.getTrusteeName());
        assertEquals("Иван Иванов", request.getAuthorName());
        assertEquals(Long.valueOf(10), request.getDepartment());
        assertEquals("IT", request.getDepartmentLabel());
        request.setInitDate(JUN);
        assertEquals("Security", request.getDepartmentLabel());

        request.setTrustee(2L);
        assertEquals("Petrov P.", request.getTrusteeName());
        request.setTrustee(null);
        assertEquals("", request.getTrusteeName());
        // An unknown author gives an empty name, and department 0 with an empty label rather than
        // null.
        request.setAuthorId("nobody");
        assertEquals("", request.getAuthorName());
        assertEquals(Long.valueOf(0), request.getDepartment());
        assertEquals("", request.getDepartmentLabel());
    }

    @Test
    public void approverLoginAndName() {
        ItRequestApprove approve = new ItRequestApprove();
        approve.setStaffId(1L);
        // The login comes back upper-cased although it was stored as "ivanov", and the user name
        // is the staff short label.
        assertEquals("IVANOV", approve.getLogin());
        assertEquals("Ivanov I.", approve.getUserName());
        // Staff with no matching user gives empty strings.
        approve.setStaffId(99L);
        assertEquals("", approve.getLogin());
        assertEquals("", approve.getUserName());
    }

    @Test
    public void filialsEmailServersAndCountries() {
        UserGroup group = new UserGroup();
        group.setFilial(6L);
        assertEquals("Filial 6", group.getFilialLabel());
        Roles role = new Roles();
        // Both a missing filial and an unknown filial give a null label.
        assertNull(role.getFilialLabel());
        role.setFilial(77L);
        assertNull(role.getFilialLabel());

        Users user = new Users();
        // 1 means every registered filial, and 0 gives an empty list.
        user.setIsAllFilial(1);
        assertEquals(2, user.getValidFilials().size());
        user.setIsAllFilial(0);
        assertEquals(Collections.emptyList(), user.getValidFilials());

        UserEmail email = new UserEmail();
        assertNull(email.getEmailServer());
        // The server is found from the domain after "@", matched regardless of case. A domain with
        // no server, or no address at all, gives null.
        email.setLabel("ivanov@Bank.Local");
        assertEquals(Long.valueOf(3), email.getEmailServer());
        email.setLabel("ivanov@mail.example");
        assertNull(email.getEmailServer());

        Citizenship citizenship = new Citizenship();
        citizenship.setCountry(643L);
        assertEquals("Россия", citizenship.getCountryLabel());
        citizenship.setCountry(1L);
        assertNull(citizenship.getCountryLabel());
    }

    @Test
    public void enumerationLabelsAndCodes() {
        AdministrativeDocument order = new AdministrativeDocument();
        order.setType(31L);
        assertEquals("Приказ", order.getTypeLabel());
        // Unset enumeration fields give null labels.
        assertNull(order.getTopicLabel());
        EmploymentContract contract = new EmploymentContract();
        contract.setContractType(32L);
        assertEquals("Приём на работу", contract.getContractTypeLabel());
        CalendarSchema schema = new CalendarSchema();
        schema.setSatType(42L);
        assertEquals("Выходной", schema.getSatTypeLabel());
        WeekExceptions exception = new WeekExceptions();
        exception.setDayType(41L);
        assertEquals("Рабочий день", exception.getDayTypeLabel());
        SignatureType type = new SignatureType();
        type.setEncryptAlgorithm(51L);
        type.setEncryptKeySize(52L);
        assertEquals("ГОСТ 28147-89", type.getEncryptAlgorithmLabel());
        assertEquals("GOST", type.getEncryptAlgorithmCode());
        assertEquals("256", type.getEncryptKeySizeCode());
        assertNull(type.getTypeLabel());
    }

    @Test
    public void staffBackUpIsActiveAsOfThePortalDate() {
        StaffBackUp backUp = new StaffBackUp();
        // With no validity dates the record is inactive.
        assertEquals(Integer.valueOf(0), backUp.getActive());
        backUp.setValidFromDate(JAN);
        backUp.setValidToDate(JUN);
        UI ui = PortalSession.open(Locale.ENGLISH);
        try {
            // At JAN, the start date, the record is active, and at JUN, the end date, it is not.
            // So the start counts as inside the period and the end does not.
            CommonUtils.setSessionAttribute("currentDate", JAN);
            assertEquals(Integer.valueOf(1), backUp.getActive());
            assertEquals("Да", backUp.getActiveLabel());
            CommonUtils.setSessionAttribute("currentDate", JUN);
            assertEquals(Integer.valueOf(0), backUp.getActive());
            assertEquals("Нет", backUp.getActiveLabel());
        } finally {
            PortalSession.close(ui);
        }
    }
}
