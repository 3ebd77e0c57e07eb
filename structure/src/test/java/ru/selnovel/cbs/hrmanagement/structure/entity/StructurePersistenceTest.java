/*
 * Builds a Hibernate factory over an in-memory H2 database with all nine structure entities. It
 * saves a staff member with dependent rows, a backup, a contract and an order, then reloads them
 * in a new EntityManager. The checks confirm that values, collections and links survive. The
 * factory lives only inside the test and is closed in finally, even when an assertion fails.
 */
package ru.selnovel.cbs.hrmanagement.structure.entity;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.cfg.Configuration;
import org.junit.Test;

/**
 * Every entity of the HR structure maps in one persistence unit, and a Staff graph saves and reloads.
 * The test plays the container's part and configures Hibernate on an in-memory H2 database.
 */
public class StructurePersistenceTest {

    @Test
    public void staffGraphSavesAndReloads() {
        // create-drop builds the schema from the listed entities and drops it when the factory
        // closes. DB_CLOSE_DELAY=-1 keeps the database alive between the two managers. Keyword
        // quoting protects names that are SQL keywords.
        Configuration cfg = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:structure;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .setProperty("hibernate.auto_quote_keyword", "true");
        for (Class<?> entity : Arrays.asList(AdministrativeDocument.class, Citizenship.class, Department.class,
                EmploymentContract.class, IdentityDocument.class, Position.class, Staff.class, StaffBackUp.class,
                StaffDepartmentPosition.class)) {
            cfg.addAnnotatedClass(entity);
        }
        EntityManagerFactory emf = cfg.buildSessionFactory();
        // Closing the factory in finally also drops the schema, even if persisting or an assertion
        // throws.
        try {
            EntityManager em = emf.createEntityManager();
            em.getTransaction().begin();
            Staff staff = new Staff();
            staff.setLabel("Ivanov I.I.");
            staff.setLastName("Ivanov");
            // Three bytes go into the image, and the reload checks for length 3.
            staff.setImage(new byte[]{1, 2, 3});
            StaffDepartmentPosition position = new StaffDepartmentPosition();
            position.setStaff(staff);
            IdentityDocument passport = new IdentityDocument();
            passport.setLabel("passport");
            passport.setStaff(staff);
            Citizenship citizenship = new Citizenship();
            citizenship.setCountry(643L);
            citizenship.setStaff(staff);
            // Only staff is persisted. Its position, passport and citizenship sets are expected to
            // be saved with it, and the reload's collection checks depend on that.
            staff.setDepartmentPositions(new java.util.HashSet<>(Arrays.asList(position)));
            staff.setIdentityDocuments(new java.util.HashSet<>(Arrays.asList(passport)));
            staff.setCitizenships(new java.util.HashSet<>(Arrays.asList(citizenship)));
            em.persist(staff);
            Staff backup = new Staff();
            backup.setLabel("Petrov P.P.");
            // The backup must be managed before StaffBackUp references it, because StaffBackUp
            // links to two Staff rows: staff and staffBackUp.
            em.persist(backup);
            StaffBackUp staffBackUp = new StaffBackUp();
            staffBackUp.setStaff(staff);
            staffBackUp.setStaffBackUp(backup);
            // Date(0) must compare equal after reload, so the stored value must round-trip
            // unchanged.
            staffBackUp.setValidFromDate(new Date(0));
            em.persist(staffBackUp);
            EmploymentContract contract = new EmploymentContract();
            contract.setStaff(staff);
            // The contract and the order are persisted on their own. Their staff is already
            // managed.
            em.persist(contract);
            AdministrativeDocument order = new AdministrativeDocument();
            order.setStaff(staff);
            em.persist(order);
            Department department = new Department();
            department.setLabel("IT");
            em.persist(department);
            Position engineer = new Position();
            engineer.setLabel("Engineer");
            em.persist(engineer);
            em.getTransaction().commit();
            em.close();

            em = emf.createEntityManager();
            // A fresh manager, so these reads come from H2 rather than the first manager's cache.
            Staff loaded = em.find(Staff.class, staff.getId());
            assertEquals("Ivanov", loaded.getLastName());
            assertEquals(3, loaded.getImage().length);
            assertEquals(1, loaded.getDepartmentPositions().size());
            assertEquals("passport", loaded.getIdentityDocuments().iterator().next().getLabel());
            // The country is a plain Long value and must come back equal.
            assertEquals(Long.valueOf(643), loaded.getCitizenships().iterator().next().getCountry());
            StaffBackUp loadedBackUp = em.find(StaffBackUp.class, staffBackUp.getId());
            assertEquals("Petrov P.P.", loadedBackUp.getStaffBackUp().getLabel());
            assertEquals(new Date(0), loadedBackUp.getValidFromDate());
            // The contract's staff link resolves to the saved staff, so its last name matches.
            assertEquals("Ivanov", em.find(EmploymentContract.class, contract.getId()).getStaff().getLastName());
            assertEquals("IT", em.find(Department.class, department.getId()).getLabel());
            em.close();
        } finally {
            emf.close();
        }
    }
}
