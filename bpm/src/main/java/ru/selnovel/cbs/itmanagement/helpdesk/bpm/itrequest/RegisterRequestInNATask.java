/*
 * Service task that hands the document in docId, together with the current process instance id, to
 * a message-queue request bean on the IT-management server. It resolves the host, opens a remote
 * OpenEJB JNDI context, looks up that bean and calls putMessage. Any failure there is printed and,
 * once the context is closed, raised as a single exception so the engine fails the task.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.itrequest;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest.IItRequestMQBean;

public class RegisterRequestInNATask implements JavaDelegate {

    public void execute(DelegateExecution execution) throws Exception {
        
    	// docId is read outside the try, so a value of the wrong type throws directly instead of
    	// producing the task's own message.
    	Long docId = (Long)execution.getVariable("docId");
    	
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
            // This JNDI name differs from the path of the request bean used by the other tasks,
            // and each name must match its own deployment.
            IItRequestMQBean ejb = (IItRequestMQBean) ctx.lookup("ru.selnovel.cbs.itmanagement.helpdesk.ejb.itrequest.ItRequestMQBeanRemote");
            String processInstanceId = execution.getProcessInstanceId();
            // The process instance id travels with the document id, so the message records which
            // process instance sent it.
            ejb.putMessage(docId, processInstanceId);
		}			

		catch (Exception ex) {
			System.out.println("Error while sending request in NA");
			ex.printStackTrace();
			
			success = false;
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
		
        // The exception is raised only after finally has run, and the caught cause is not attached
        // to it.
        if (!success) {
            throw new Exception("Произошла ошибка при отправке заявки в НА");
        }
        
    }

}
