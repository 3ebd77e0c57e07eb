/*
 * Activiti service task that asks the IT-management request bean whether all child requests of the
 * document in docId are closed. It stores the boolean answer in the process variable allClosed. It
 * follows the same steps as the state-change task: resolve the host, open a remote JNDI context,
 * look up the bean, call it and close the context in finally. Errors are printed and then raised
 * as a single exception once cleanup is done.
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

public class CheckChildrenClosedServiceTask implements JavaDelegate {

	Expression code;

    public void execute(DelegateExecution execution) throws Exception {
        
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
            // docId is read inside the try, so a variable of the wrong type is caught and reported
            // as the task's failure.
            Long docId = (Long)(execution.getVariable("docId"));
            boolean allClosed = ejb.checkChildrenClosed(docId);
            // Set on the execution rather than kept locally, so the flow conditions that follow
            // can branch on allClosed.
            execution.setVariable("allClosed", allClosed);
		}			

		catch (Exception ex) {
			System.out.println("Error while changing entity state");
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
		
        // The exception is raised after the context is closed, so a failed check never leaves the
        // remote context open.
        if (!success) {
            throw new Exception("Произошла ошибка при проверке закрытых дочерних заявок");
        }
        
        
    }

}
