package ru.selnovel.cbs.hrmanagement.structure.ejb;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.Remote;
import javax.ejb.Stateless;

import ru.selnovel.cbs.core.interfaces.IGenericDao;
import ru.selnovel.cbs.hrmanagement.structure.entity.Department;
import ru.selnovel.cbs.hrmanagement.structure.entity.IdentityDocument;
import ru.selnovel.cbs.hrmanagement.structure.entity.Position;
import ru.selnovel.cbs.hrmanagement.structure.entity.Staff;
import ru.selnovel.cbs.hrmanagement.structure.interfaces.IStructureBean;

/**
 * Stand-in for the HR structure bean of the CBS application server (not part of this project).
 * It keeps in memory the staff, their full names, the departments they belong to from given
 * dates, and the department manager of each login, as whoever runs it puts them; its answers are
 * computed from those. The data is shared by every instance, so the portal's and the remote
 * server's beans see the same staff. Members no job calls answer with
 * UnsupportedOperationException. The embedded OpenEJB server serves it remotely as well.
 */
@Stateless
@Remote(IStructureBean.class)
public class StructureBean implements IStructureBean {

    private static final Map<Long, Staff> staff = new ConcurrentHashMap<>();
    private static final Map<Long, String> fio = new ConcurrentHashMap<>();
    private static final Map<Long, NavigableMap<Date, Department>> departments = new ConcurrentHashMap<>();
    private static final Map<String, String> managers = new ConcurrentHashMap<>();

    public static void putStaff(Staff member, String fullName) {
        staff.put(member.getId(), member);
        if (fullName != null) {
            fio.put(member.getId(), fullName);
        }
    }

    /**
     * The staff member belongs to the department from the given date until the next one put.
     */
    public static synchronized void putDepartment(Long staffId, Date from, Department department) {
        departments.computeIfAbsent(staffId, id -> new TreeMap<>()).put(from, department);
    }

    public static void putManager(String login, String managerLogin) {
        managers.put(login.toUpperCase(), managerLogin);
    }

    @Override
    public Map<String, Object> getInformStaffById(Long staffId) {
        return getInformStaffById(staffId, new Date());
    }

    @Override
    public synchronized Map<String, Object> getInformStaffById(Long staffId, Date operDate) {
        Map<String, Object> inform = new HashMap<>();
        inform.put("fio", fio.get(staffId));
        inform.put("staff", staff.get(staffId));
        NavigableMap<Date, Department> history = departments.get(staffId);
        Map.Entry<Date, Department> current = history == null ? null : history.floorEntry(operDate);
        inform.put("department", current == null ? null : current.getValue());
        return inform;
    }

    @Override
    public String getDepartmentManagerByLogin(String login, Date operdate, String level) {
        return login == null ? null : managers.get(login.toUpperCase());
    }

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not served by the stand-in");
    }

    @Override public IGenericDao getDao(Class daoClass) { throw unsupported(); }
    @Override public IGenericDao getDao(String daoSignature) { throw unsupported(); }
    @Override public Object getStaffById(Long staffId) { throw unsupported(); }
    @Override public Object getFilialById(Long filialId) { throw unsupported(); }
    @Override public Long getDepartmentManagerIdByStaffId(Long staffId, Date operdate) { throw unsupported(); }
    @Override public String getDepartmentLabelByStaffId(Long staffId, Date operdate) { throw unsupported(); }
    @Override public IdentityDocument getMainIdentityDocument(Long staffId) { throw unsupported(); }
    @Override public IdentityDocument getTin(Long staffId) { throw unsupported(); }
    @Override public Position getCurrentPosition(Long staffId) { throw unsupported(); }
    @Override public List<Staff> getStaffListByDepartment(Long departmentId) { throw unsupported(); }
    @Override public String getDepartmentCodeById(Long departmentId) { throw unsupported(); }
    @Override public String getDepartmentCodeByStaffId(Long staffId) { throw unsupported(); }
    @Override public List<Department> getAllDepartments() { throw unsupported(); }
    @Override public String getDepartmentLabelById(Long departmentId) { throw unsupported(); }
    @Override public List<Long> getStaffIdsBackUp(Long staffId) { throw unsupported(); }
    @Override public Long getHighLevelDepartmentManagerByStaffId(Long staffId, String department) { throw unsupported(); }
    @Override public Long getDepartmentManagerByDepartment(Long departmentId, Date operdate) { throw unsupported(); }
}
