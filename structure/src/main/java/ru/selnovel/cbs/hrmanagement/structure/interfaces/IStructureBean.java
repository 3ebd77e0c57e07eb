/*
 * Query contract over staff, departments, positions and identity documents, looked up by Long ids
 * or, in one case, by a login. Several lookups also take a Date alongside the key.
 */
package ru.selnovel.cbs.hrmanagement.structure.interfaces;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.selnovel.cbs.core.interfaces.IBaseBean;
import ru.selnovel.cbs.hrmanagement.structure.entity.Department;
import ru.selnovel.cbs.hrmanagement.structure.entity.IdentityDocument;
import ru.selnovel.cbs.hrmanagement.structure.entity.Position;
import ru.selnovel.cbs.hrmanagement.structure.entity.Staff;

public interface IStructureBean extends IBaseBean {

    /**
     * Returns Object rather than a typed entity, so callers must cast the result.
     */
    Object getStaffById(Long staffId);

    Object getFilialById(Long filialId);

    String getDepartmentManagerByLogin(String login, Date operdate, String level);

    Long getDepartmentManagerIdByStaffId(Long staffId, Date operdate);

    String getDepartmentLabelByStaffId(Long staffId,Date operdate);

    IdentityDocument getMainIdentityDocument(Long staffId);

    IdentityDocument getTin(Long staffId);

    Position getCurrentPosition(Long staffId);

    Map<String,Object> getInformStaffById(Long staffId);

    /**
     * Overload of the single-argument form that also takes a Date.
     */
    Map<String,Object> getInformStaffById(Long staffId, Date operDate);

    List<Staff> getStaffListByDepartment(Long departmentId);

    String getDepartmentCodeById(Long departmentId);

    String getDepartmentCodeByStaffId(Long staffId);

    List<Department> getAllDepartments();

    String getDepartmentLabelById(Long departmentId);

    List<Long> getStaffIdsBackUp(Long staffId);

    Long getHighLevelDepartmentManagerByStaffId(Long staffId, String department);

    /**
     * Returns a Long, whereas getDepartmentManagerByLogin returns a String.
     */
    Long getDepartmentManagerByDepartment(Long departmentId, Date operdate);
}
