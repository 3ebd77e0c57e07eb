/*
 * Creates CbsUserManager sessions for the engine's user identity manager type. The constructor
 * stores the manager address in the static BpmIntegration.managerUrl. Each openSession builds a
 * BpmIntegration from that address, asks it for the stand address and passes the result on.
 */
package ru.selnovel.cbs.bpm.activiti.identity;

import org.activiti.engine.impl.interceptor.Session;
import org.activiti.engine.impl.interceptor.SessionFactory;
import org.activiti.engine.impl.persistence.entity.UserIdentityManager;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;

public class CbsUserManagerFactory implements SessionFactory {
	private String portalUrl = null;

	/*
	 * Метод-конструктор для принятия активити дс 
	 */
	public CbsUserManagerFactory(String URL){
		BpmIntegration.managerUrl = URL; 
	}
	
	@Override
	public Class<?> getSessionType() {
		return UserIdentityManager.class;
	}

	@Override
	public Session openSession() {
		BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
		try {
			// The data source name is ignored by getStandAddress, which returns the manager
			// address unchanged.
			portalUrl = bpmIntegration.getStandAddress("cbsportal-ds");
			System.out.println("Portal url: " + portalUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Because portalUrl is a field, a failed lookup leaves it as null on the first call but as
		// the previous session's address on later calls.
		return new CbsUserManager(portalUrl);
	}
}
