/*
 * Activiti task listener that runs a named action on an IT request through the remote request
 * bean, acting as the task's assignee. It builds a parameter map from the document id, the
 * resolution taken from the variable output and the department manager, and it adds appType only
 * when that field is configured. It then calls doAction with the configured action code. When the
 * call returns a map, the comma-separated names in resultVariableName choose which entries are
 * copied into task variables.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.itrequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.TaskListener;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest.IItRequestBean;

public class DoActionHandler implements TaskListener {

    /**
     * Required, because its value names the action passed to doAction, and a missing field fails
     * inside the try.
     */
    private Expression actionCode;
    private Expression appType;
    /**
     * This is read only when doAction returns non-null, and it must be set then. Names are split
     * on bare commas with no trimming, so "status, comment" looks up " comment" with its leading
     * space.
     */
    private Expression resultVariableName;

    @Override
    public void notify(DelegateTask delegateTask) {
        Long docId = (Long)delegateTask.getExecution().getVariable("docId");
        // The assignee's login is the user the action runs as, and it is null on an unassigned
        // task.
        String login = delegateTask.getAssignee();
        String resolution = (String)delegateTask.getExecution().getVariable("output");        
        
        Context ctx = null;
        Properties p = new Properties();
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
            IItRequestBean ejb = (IItRequestBean) ctx.lookup("ru.selnovel.cbs.itmanagement.itrequest.ejb.ItRequestBeanRemote");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("resolution", resolution);

            // appType is optional in the task definition, and without it the key is left out of
            // the map instead of being set to null.
            if (appType != null) {
                params.put("appType", (String)appType.getValue(delegateTask));
            }
            params.put("itRequest", docId);
            String departmentManager = (String)delegateTask.getExecution().getVariable("departmentManager");
            params.put("departmentManager", departmentManager);
            Object result = ejb.doAction(login, (String)actionCode.getValue(delegateTask), params);
            if(result != null) {
                // This cast is unchecked, so a result that is not a map throws ClassCastException,
                // and the catch turns that into the listener's failure.
                Map<String, Object> mapResult = (Map<String, Object>)result;
                String variableString = (String)resultVariableName.getValue(delegateTask);
                // For "status,comment" the entries status and comment are copied, and a name the
                // result map lacks is stored as null.
                String[] variables = variableString.split(",");
                for(String variable : variables) {
                    delegateTask.setVariable(variable, mapResult.get(variable));
                }
            }
		}			

		catch (Exception ex) {
			// Like the service tasks, errors are logged and rethrown, so the task event fails
			// when the action failed.
			System.out.println("Error while changing entity state");
			ex.printStackTrace();
			throw new ActivitiException("Произошла ошибка при выполнении действия над документом", ex);
		}
		
		finally {
			if (ctx != null) {
				try {
					ctx.close();
				} catch (Exception ne) {
					ne.printStackTrace();
				}

			}
		}                
        
    }

}
