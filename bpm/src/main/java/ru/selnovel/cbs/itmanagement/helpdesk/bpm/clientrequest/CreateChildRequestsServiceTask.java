/*
 * Creates the child client requests of a document from a workflow service task: the docId variable
 * is sent to createChildRequests on the remote client request bean at the cbsitmanagement-ds
 * stand, and two entries of the returned map become process variables. The naming context is
 * closed whether or not the call worked, and any failure then fails the step with one exception.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.clientrequest;

import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.clientrequest.IClientRequestBean;

public class CreateChildRequestsServiceTask implements JavaDelegate {

	
	
	@Override
	public void execute(DelegateExecution execution) throws Exception {
		
		Long docId = (Long) execution.getVariable("docId");
		Context ctx = null;
		java.util.Properties p = new java.util.Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		
		BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
		
		String itmanagementUrl = "";
		
		try {
			itmanagementUrl = bpmIntegration.getStandAddress("cbsitmanagement-ds");
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		p.put(Context.PROVIDER_URL, "http://" + itmanagementUrl + "/tomee/ejb");
		
		boolean success = true;
		
		try {
			ctx = new InitialContext(p);
			
			IClientRequestBean ejb = (IClientRequestBean)ctx.lookup("ru.selnovel.cbs.itmanagement.clientrequest.ejb.ClientRequestBeanRemote");
			Map<String,Object> created = ejb.createChildRequests(docId);
			
			// Both entries are copied as returned; a key missing from the map sets its variable to
			// null, while a null map throws here and fails the step.
			execution.setVariable("docIdList", created.get("docIdList"));
			execution.setVariable("candidateGroupMapList",created.get("candidateGroupMapList"));
			
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} finally{				
			if(ctx != null){
				try {
					ctx.close();
				} catch (Exception e) {					
					e.printStackTrace();
				}
				
			}
		}
		
		
		if(!success){
			throw new Exception("Произошла ошибка при создании дочерних клиентских заявок");
		}

	}

}
