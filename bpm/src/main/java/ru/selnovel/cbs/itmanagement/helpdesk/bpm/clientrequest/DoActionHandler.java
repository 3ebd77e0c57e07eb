/*
 * Runs a named action on a document when a user task event fires: the authenticated user's login,
 * the action code and a map holding the output variable as resolution, the appType value and the
 * docId go to doAction on the remote client request bean. Chosen entries of the returned map are
 * then copied into task variables. Any failure is rethrown at once as an ActivitiException, after
 * the finally block closes the naming context.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.clientrequest;

import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.TaskListener;
import org.activiti.engine.impl.identity.Authentication;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.clientrequest.IClientRequestBean;

public class DoActionHandler implements TaskListener {

	/**
	 * The three expressions are filled by the engine from the listener's fields and evaluated
	 * against the task.
	 */
	private Expression actionCode;
	private Expression appType;
	private Expression resultVariableName;
		
	@SuppressWarnings("unchecked")
	@Override
	public void notify(DelegateTask delegateTask) {
		
		
		
		Long docId = (Long) delegateTask.getExecution().getVariable("docId");
		String login = Authentication.getAuthenticatedUserId();
		String resolution = (String) delegateTask.getExecution().getVariable("output");
		
		Context ctx = null;
		java.util.Properties p = new java.util.Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		
		BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
		
		String itmanagementUrl = "";
		
		try {
			itmanagementUrl = bpmIntegration.getStandAddress("cbsitmanagement-ds");
			System.out.println("ITManagementUrl url: " + itmanagementUrl);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		p.put(Context.PROVIDER_URL, "http://" + itmanagementUrl + "/tomee/ejb");
		
		
		try {
			ctx = new InitialContext(p);
			
			IClientRequestBean ejb = (IClientRequestBean)ctx.lookup("ru.selnovel.cbs.itmanagement.clientrequest.ejb.ClientRequestBeanRemote");
			
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("resolution", resolution);
			params.put("appType", (String) appType.getValue(delegateTask));
			params.put("itRequest", docId);
			
			// A null result skips the copy step; a non-null result must be a Map, or the cast
			// below fails and ends in the rethrow.
			Object result = ejb.doAction(login, (String) actionCode.getValue(delegateTask), params);
			
			if (result != null){
				
				Map<String,Object> mapResult = (Map<String,Object>)result;
				
				// Comma-separated names of the task variables to fill from the result
				String variableString = (String) resultVariableName.getValue(delegateTask);
				// Names are not trimmed, so "a,b" sets a and b while "a, b" asks the map for " b";
				// a name the map lacks sets its variable to null.
				String[] variables = variableString.split(",");
				
				for(String variable : variables ){
					delegateTask.setVariable(variable, mapResult.get(variable));
				}
			}
			
		} catch (Exception e) {
			// Failures are printed and rethrown, so the task event fails when the action failed.
			System.out.println("Error while changing entity state");
			e.printStackTrace();
			throw new ActivitiException("Произошла ошибка при выполнении действия над документом", e);
		} finally{				
			if(ctx != null){
				try {
					ctx.close();
				} catch (Exception e) {					
					e.printStackTrace();
				}
				
			}
		}

	}
}
