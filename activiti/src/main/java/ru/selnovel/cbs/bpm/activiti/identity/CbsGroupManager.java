/*
 * Plugs into the Activiti engine as its group identity manager but refuses every group operation:
 * each of the eleven overridden methods throws ActivitiException with a message naming the action.
 * Creating, inserting, updating and deleting groups, building queries, and running criteria or
 * native queries all fail the same way. Any engine call that reaches group storage through this
 * manager therefore stops with that exception. The class holds no state of its own.
 */
package ru.selnovel.cbs.bpm.activiti.identity;

import java.util.List;
import java.util.Map;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.identity.Group;
import org.activiti.engine.identity.GroupQuery;
import org.activiti.engine.impl.GroupQueryImpl;
import org.activiti.engine.impl.Page;
import org.activiti.engine.impl.persistence.AbstractManager;
import org.activiti.engine.impl.persistence.entity.GroupIdentityManager;

public class CbsGroupManager extends AbstractManager implements GroupIdentityManager {

	@Override
	public Group createNewGroup(String groupId) {
		throw new ActivitiException("CBS group manager doesn't support creating a new group");
	}

	@Override
	public void insertGroup(Group group) {
		throw new ActivitiException("CBS group manager doesn't support inserting a new group");
	}

	@Override
	public void updateGroup(Group updatedGroup) {
		throw new ActivitiException("CBS group manager doesn't support updating a group");
	}

	@Override
	public void deleteGroup(String groupId) {
		throw new ActivitiException("CBS group manager doesn't support deleting a group");
	}

	@Override
	public GroupQuery createNewGroupQuery() {
		throw new ActivitiException("CBS group manager doesn't support creating a group");
	}

	@Override
	public List<Group> findGroupByQueryCriteria(GroupQueryImpl query, Page page) {
		throw new ActivitiException("CBS group manager doesn't support findGroupByQueryCriteria");
	}

	@Override
	public long findGroupCountByQueryCriteria(GroupQueryImpl query) {
		throw new ActivitiException("CBS group manager doesn't support findGroupCountByQueryCriteria");
	}

	@Override
	public List<Group> findGroupsByUser(String userId) {
		throw new ActivitiException("CBS group manager doesn't support querying");
	}

	@Override
	public List<Group> findGroupsByNativeQuery(Map<String, Object> parameterMap,
			int firstResult, int maxResults) {
		throw new ActivitiException("CBS group manager doesn't support querying");
	}

	@Override
	public long findGroupCountByNativeQuery(Map<String, Object> parameterMap) {
		throw new ActivitiException("CBS group manager doesn't support querying");
	}

	@Override
	public boolean isNewGroup(Group group) {
		throw new ActivitiException("CBS group manager doesn't support adding or updating a group");
	}

}
