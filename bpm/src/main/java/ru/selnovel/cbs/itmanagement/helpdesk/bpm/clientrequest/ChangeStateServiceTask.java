/*
 * Moves a document to a new state from a workflow service task: the state code comes from the
 * injected expression, the docId and entityClass from process variables, and changeState on the
 * remote client request bean at the cbsitmanagement-ds stand gets them with the process instance
 * id. A failed lookup or call is printed, the naming context is still closed, and one exception
 * then fails the step.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.clientrequest;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.clientrequest.IClientRequestBean;

public class ChangeStateServiceTask implements JavaDelegate {

	/**
	 * Filled by the engine from the task's field of this name and evaluated per execution to give
	 * the target state code.
	 */
	Expression code;
	@Override
	public void execute(DelegateExecution execution) throws Exception {
		
		System.out.println("CALLING STATE CHANGE");
		
		String stateCode = (String)code.getValue(execution);
		Long entityClassId = (Long)execution.getVariable("entityClass");
		Long docId = (Long)execution.getVariable("docId");
		
		Context ctx = null;

		java.util.Properties p = new java.util.Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		
		BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
		
		String itmanagementUrl ="";
		
		try {
			itmanagementUrl = bpmIntegration.getStandAddress("cbsitmanagement-ds");
			System.out.println("ITManagementUrl url: " + itmanagementUrl);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		// A failed address lookup above is only printed, so the empty address then goes into this
		// provider URL.
		p.put(Context.PROVIDER_URL, "http://" + itmanagementUrl + "/tomee/ejb");
		
		
		boolean success = true;
		
		try {
			ctx = new InitialContext(p);
			
			IClientRequestBean ejb = (IClientRequestBean)ctx.lookup("ru.selnovel.cbs.itmanagement.clientrequest.ejb.ClientRequestBeanRemote");
			
			ejb.changeState(docId, stateCode, entityClassId,execution.getProcessInstanceId());
			
			System.out.println("docid = " + docId);
			System.out.println("entitystateCode = " + stateCode);			

		} catch (Exception e) {
			System.out.println("Error while changing entity state");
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
			throw new Exception("Произошла ошибка при смене состояния документа");
		}		
		
	}

}
