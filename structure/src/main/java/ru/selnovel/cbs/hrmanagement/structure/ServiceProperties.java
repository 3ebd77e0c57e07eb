/*
 * Builds the registration record for the "structure" business service and returns a new one on
 * each call. It lists eight view classes as forms and one EJB class as a bean, all by fully
 * qualified class name. These are plain strings, so the compiler will not flag a stale entry if
 * one of those classes is renamed or moved; each entry must be updated by hand.
 */
package ru.selnovel.cbs.hrmanagement.structure;

import ru.selnovel.cbs.core.utils.BusinessServiceInfo;

public class ServiceProperties {
    public static BusinessServiceInfo getProperties() {
        BusinessServiceInfo bsi = new BusinessServiceInfo("structure",
                "Организационная структура");
        bsi.addForm(
                "ru.selnovel.cbs.hrmanagement.structure.department.DepartmentTreeViewImpl");
        bsi.addForm(
                "ru.selnovel.cbs.hrmanagement.structure.position.PositionViewImpl");
        bsi.addForm(
                "ru.selnovel.cbs.hrmanagement.structure.position.PositionFormEditViewImpl");
        bsi.addForm("ru.selnovel.cbs.hrmanagement.structure.staff.StaffViewImpl");
        bsi.addForm(
                "ru.selnovel.cbs.hrmanagement.structure.filial.ImportFilialViewImpl");
        bsi.addForm(
                "ru.selnovel.cbs.hrmanagement.structure.staff.StaffFormEditViewImpl");
        bsi.addForm(
                "ru.selnovel.cbs.hrmanagement.structure.staffbackup.StaffBackUpFormEditViewImpl");
        bsi.addForm(
                "ru.selnovel.cbs.hrmanagement.structure.staffbackup.StaffBackUpViewImpl");

        bsi.addBean(
                "ru.selnovel.cbs.hrmanagement.structure.ejb.FilialBean");
        return bsi;
    }
}
