/*
 * Looks up the department manager of the process creator in the hrmanagement structure service:
 * the address of the cbshrmanagement-ds stand gives the remote naming URL,
 * getDepartmentManagerByLogin is called with the creator login and the current date, and the
 * answer is stored as departmentManager together with an isManager flag. Errors are printed, the
 * context is closed, and one exception then fails the step.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.clientrequest;

import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.hrmanagement.structure.interfaces.IStructureBean;

public class FindDepartmentManagerServiceTask implements JavaDelegate {
	
	@Override
	public void execute(DelegateExecution execution) throws Exception {

		String dictionaryUrl = "";
		
		BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
		
		try {
			dictionaryUrl = bpmIntegration
					.getStandAddress("cbshrmanagement-ds");
			System.out.println("Dictionary url: " + dictionaryUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Context ctx = null;
		java.util.Properties p = new java.util.Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		
		
		p.put(Context.PROVIDER_URL, "http://" + dictionaryUrl + "/tomee/ejb");
		
		boolean success = true;
		
		try {
			ctx = new InitialContext(p);
			
			IStructureBean ejb = (IStructureBean)ctx.lookup("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBeanRemote");
			
			String creator = (String)execution.getVariable("creator");
			
			System.out.println("UserId = "+creator);
			
			String result = ejb.getDepartmentManagerByLogin(creator,new Date(),BpmIntegration.managerUrl);
			
			System.out.println("ManagerLogin = "+result);
			
			// The login is stored in upper case, while the comparison below ignores case, so
			// creator "user1" with manager "USER1" gives isManager TRUE; a null answer throws here
			// and fails the step.
			execution.setVariable("departmentManager", result.toUpperCase());
			String isManager = "FALSE";
			if(creator.equalsIgnoreCase(result)){
				isManager = "TRUE";
			}
			execution.setVariable("isManager", isManager);
						
			
		} catch (Exception e) {
			success = false;					
			e.printStackTrace();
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
			throw new Exception("Произошла ошибка при поиске руководителя департамента");
		}
	}

}
