/*
 * Finds the department manager of the process creator through a remote HR structure EJB, resolved
 * like the other service tasks via BpmIntegration and OpenEJB. It stores the manager's login
 * upper-cased in "departmentManager" and the string "TRUE" or "FALSE" in "isManager" for later
 * steps of the process. Any failure, including a null creator or null result, is rethrown after
 * the context is closed.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.securityrequest;

import java.util.Date;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.hrmanagement.structure.interfaces.IStructureBean;

public class FindDepartmentManagerServiceTask implements JavaDelegate
{
	@Override
	public void execute(DelegateExecution dexec) throws Exception
	{
  	String dictionaryUrl = "";
		BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
		try{
			dictionaryUrl = bpmIntegration.getStandAddress("cbshrmanagement-ds"); 
			System.out.println("Dictionary url: " + dictionaryUrl);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		Context ctx = null;
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		p.put(Context.PROVIDER_URL, "http://"+dictionaryUrl+"/tomee/ejb");

		boolean success = true;

		try
		{
			ctx = new InitialContext(p);
			IStructureBean ejb = (IStructureBean) ctx.lookup("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBeanRemote");
			String creator=(String) dexec.getVariable("creator");
      System.out.println("UserId = " + creator);
			// The current date is passed, so the manager is the one in effect now; a null result
			// fails at toUpperCase and lands in the catch.
			String result = ejb.getDepartmentManagerByLogin(creator, new Date(), BpmIntegration.managerUrl);
			System.out.println("ManagerLogin = " + result);
			dexec.setVariable("departmentManager", result.toUpperCase());
			
			String isManager = "FALSE";
			// The comparison ignores case because the stored login is upper-cased. For example,
			// creator "abc" and result "ABC" give departmentManager "ABC" and isManager "TRUE".
			if (creator.equalsIgnoreCase(result)){
				isManager = "TRUE";
			}
			dexec.setVariable("isManager", isManager);
		}
		catch (Exception e)
		{
			success = false;
			e.printStackTrace();
		}
		finally
		{
			if (ctx != null)
				try
				{
					ctx.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}

		if (!success)
		{
			throw new Exception("Произошла ошибка при поиске руководителя департамента");
		}
	}

}
