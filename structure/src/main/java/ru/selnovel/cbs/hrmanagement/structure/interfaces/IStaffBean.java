/*
 * Typed entity-bean contract binding IBaseEntityBean to Staff; it adds no members of its own.
 */
package ru.selnovel.cbs.hrmanagement.structure.interfaces;

import ru.selnovel.cbs.core.interfaces.IBaseEntityBean;
import ru.selnovel.cbs.hrmanagement.structure.entity.Staff;

public interface IStaffBean extends IBaseEntityBean<Staff> {
}
