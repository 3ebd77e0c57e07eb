/*
 * Registers with the Activiti engine as the session factory for the group identity manager type,
 * handing out a new CbsGroupManager each time a session is opened.
 */
package ru.selnovel.cbs.bpm.activiti.identity;

import org.activiti.engine.impl.interceptor.Session;
import org.activiti.engine.impl.interceptor.SessionFactory;
import org.activiti.engine.impl.persistence.entity.GroupIdentityManager;

public class CbsGroupManagerFactory implements SessionFactory {

	@Override
	public Class<?> getSessionType() {
		return GroupIdentityManager.class;
	}

	@Override
	public Session openSession() {
		return new CbsGroupManager();
	}
	
}
