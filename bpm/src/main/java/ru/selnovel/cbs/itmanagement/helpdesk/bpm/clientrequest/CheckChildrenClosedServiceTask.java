package ru.selnovel.cbs.itmanagement.helpdesk.bpm.clientrequest;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.clientrequest.IClientRequestBean;

/**
 * Service task that stores in "allClosed" whether every child request of "docId" is closed.
 */
public class CheckChildrenClosedServiceTask implements JavaDelegate {

	Expression code;
	
	/**
	 * How many times a failed check is repeated, five seconds apart, before the task fails.
	 */
	private static final int RETRIES = 3;
	
	@Override
	public void execute(DelegateExecution execution) throws Exception {
		execute(execution, RETRIES);
	}
	
	private void execute(DelegateExecution execution, int retries) throws Exception {
		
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
		
		// A failure here does not throw at once; it leads to the wait-and-retry below.
		boolean success = true;
		
		try {
			ctx = new InitialContext(p);
			
			IClientRequestBean ejb = (IClientRequestBean)ctx.lookup("ru.selnovel.cbs.itmanagement.clientrequest.ejb.ClientRequestBeanRemote");
			
			Long docId = (Long) execution.getVariable("docId");
			
			boolean allClosed = ejb.checkChildrenClosed(docId);	
			
			// Stored as the strings "TRUE" or "FALSE", not a Boolean, so gateway conditions must
			// compare against these strings.
			String closed = "FALSE";
			if(allClosed){
				closed = "TRUE";
			}
			execution.setVariable("allClosed",closed);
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
						
		// On failure wait and retry the whole check; the task fails once no retry is left or the
		// wait is interrupted.
		if(!success){
			if (retries == 0) {
				throw new Exception("Произошла ошибка при проверке закрытых дочерних заявок");
			}
			try {
				Thread.sleep(5000);
			} catch (InterruptedException ex) {
				// Restores the interrupt flag so the caller can still see it.
				Thread.currentThread().interrupt();
				throw new Exception("Произошла ошибка при проверке закрытых дочерних заявок", ex);
			}
			execute(execution, retries - 1);
		}
		
	}

}
