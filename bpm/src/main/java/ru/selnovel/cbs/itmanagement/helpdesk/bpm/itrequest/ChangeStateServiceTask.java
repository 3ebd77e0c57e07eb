/*
 * Activiti service task that moves a document to a new state by calling a remote EJB on the
 * IT-management server. It takes the target state code from the injected expression and the
 * document and entity class ids from process variables. It then resolves the server host through
 * BpmIntegration, opens a remote OpenEJB JNDI context and calls changeState with the process
 * instance id. Any failure in the lookup or the call is printed, and after the context is closed
 * it is raised as one exception, so the engine fails the task.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.itrequest;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest.IItRequestBean;

public class ChangeStateServiceTask implements JavaDelegate {

	/**
	 * The engine fills this field from the task definition, and its value, evaluated against the
	 * execution, is the target state code.
	 */
	Expression code;

    public void execute(DelegateExecution execution) throws Exception {
        System.out.println("CALLING STATE CHANGE");
    	
    	// This runs before any try block, so a missing code field or a non-String value throws
    	// straight out of execute.
    	String stateCode = (String)code.getValue(execution);
    	Long entityClassId = (Long)(execution.getVariable("entityClass"));
    	Long docId = (Long)(execution.getVariable("docId"));
    	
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
        boolean success = true;
        
        try {
            ctx = new InitialContext(p);
            IItRequestBean ejb = (IItRequestBean) ctx.lookup("ru.selnovel.cbs.itmanagement.itrequest.ejb.ItRequestBeanRemote");
            ejb.changeState(docId, stateCode, entityClassId, execution.getProcessInstanceId());
            System.out.println("docid = " +docId);
            System.out.println("entitystateCode = " +stateCode);
		}			

		catch (Exception ex) {
			System.out.println("Error while changing entity state");
			ex.printStackTrace();
			
			success = false;
		}
		
		finally {
			// ctx stays null when creating InitialContext failed, and in that case there is
			// nothing to close.
			if (ctx != null) {
				try {
					ctx.close();
				} catch (Exception ne) {
					ne.printStackTrace();
				}

			}
		}
		
        // The exception is raised only after finally has closed the context, and the caught cause
        // is not attached, so its trace appears only in the printed output.
        if (!success) {
            throw new Exception("Произошла ошибка при смене состояния документа");
        }
    }

}
