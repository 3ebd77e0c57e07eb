/*
 * Service task that looks up the department manager of the process creator in the HR structure
 * service and records the result for later steps. It resolves the HR host registered as
 * cbshrmanagement-ds and calls getDepartmentManagerByLogin for the current date. It stores the
 * manager's login, upper-cased, in departmentManager, which DoActionHandler passes on to doAction.
 * It also sets isManager to the text TRUE or FALSE, and any error is raised as one exception after
 * the context is closed.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.itrequest;

import java.util.Date;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.hrmanagement.structure.interfaces.IStructureBean;

public class FindDepartmentManagerServiceTask implements JavaDelegate {

    public void execute(DelegateExecution execution) throws Exception {
        
    	String dictionaryUrl = ""; 
    	BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
        try{                                        
           dictionaryUrl = bpmIntegration.getStandAddress("cbshrmanagement-ds");
           System.out.println("Dictionary url: " + dictionaryUrl);
        }catch (Exception e) {
           e.printStackTrace();
        }    	
    	
    	Context ctx = null;
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        // The provider URL is built after the address lookup, so a failed lookup leaves an empty
        // host here.
        p.put(Context.PROVIDER_URL, "http://" + dictionaryUrl + "/tomee/ejb"); 
        boolean success = true;
        
        try {
             ctx = new InitialContext(p);
             IStructureBean ejb = (IStructureBean) ctx.lookup("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBeanRemote");
             String creator = (String)execution.getVariable("creator");
             System.out.println("UserId = "+ creator);
             // The current date is passed as the reference date, and BpmIntegration.managerUrl is
             // passed as the third argument.
             String result = ejb.getDepartmentManagerByLogin(creator, new Date(), BpmIntegration.managerUrl);
             System.out.println("ManagerLogin = "+result );
             
             // A null result throws NullPointerException here, and the catch turns that into the
             // task's failure.
             execution.setVariable("departmentManager", result.toUpperCase());
             // isManager is stored as the string TRUE or FALSE, not as a boolean, so process
             // conditions must compare text.
             String isManager  = "FALSE";
             // The comparison ignores case, so creator "abc" with manager "ABC" gives TRUE, and a
             // null creator throws here.
             if(creator.equalsIgnoreCase(result)){
            	 isManager = "TRUE";
             }
             execution.setVariable("isManager", isManager);

        } catch (Exception e) {
        	success = false;
            e.printStackTrace();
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
        if(!success) {
        	throw new Exception("Произошла ошибка при поиске руководителя департамента");
        }
    }

}
