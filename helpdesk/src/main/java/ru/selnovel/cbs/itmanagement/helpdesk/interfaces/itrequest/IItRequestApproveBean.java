/*
 * Generic bean for ItRequestApprove entities, adding one update taking decision, end date, comment
 * and staff id.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest;

import ru.selnovel.cbs.core.interfaces.IGenericBean;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestApprove;

public interface IItRequestApproveBean extends IGenericBean<ItRequestApprove> {

    void updateItRequestApprove(String decision, Long endDate, String comment, String staffId);

}
