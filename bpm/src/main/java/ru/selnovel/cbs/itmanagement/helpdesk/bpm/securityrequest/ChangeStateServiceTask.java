/*
 * Moves a document to a new state from an Activiti service task. The target state code comes from
 * the injected expression, and the document id and entity class come from process variables. The
 * host of the IT management data source is resolved through BpmIntegration, and a remote EJB is
 * looked up over OpenEJB's HTTP client. changeState is called with the process instance id. Any
 * lookup or call failure is rethrown as a plain Exception after the JNDI context is closed, so the
 * engine treats the task as failed.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.securityrequest;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.securityrequest.ISecurityRequestBean;

public class ChangeStateServiceTask implements JavaDelegate
{

  /**
   * Filled by the engine's field injection from the task definition and evaluated against each
   * execution.
   */
  Expression code;

  
 
	@Override
	public void execute(DelegateExecution dexec) throws Exception
	{
    
      System.out.println("CALLING STATE CHANGE");
		String stateCode = (String) code.getValue(dexec);
		// A missing variable yields null, which is passed on to changeState unchanged; a variable
		// of another type throws ClassCastException before any remote call.
		Long entityClassId = (Long) dexec.getVariable("entityClass");
		Long docId = (Long) dexec.getVariable("docId");
		
		
		Context ctx = null;
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		BpmIntegration bpmIntegration = new BpmIntegration(BpmIntegration.managerUrl);
		String itmanagementUrl ="";
		try{
			itmanagementUrl = bpmIntegration.getStandAddress("cbsitmanagement-ds"); 
			System.out.println("ITManagementUrl url: " + itmanagementUrl);
		}catch(Exception e){
			e.printStackTrace();
		}
		p.put(Context.PROVIDER_URL, "http://"+itmanagementUrl+"/tomee/ejb");
		// The flag defers the rethrow until the finally block has closed the context.
		boolean success = true;

		try
		{
			ctx = new InitialContext(p);
			ISecurityRequestBean ejb = (ISecurityRequestBean) ctx.lookup("ru.selnovel.cbs.itmanagement.securityrequest.ejb.SecurityRequestBeanRemote");
			ejb.changeState(docId, stateCode, entityClassId, dexec.getProcessInstanceId());
      System.out.println("docid = " + docId);
      System.out.println("entitystateCode = " + stateCode);
		}
		catch (Exception e)
		{
			System.out.println("Error while changing entity state");
			e.printStackTrace();
			success = false;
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
			throw new Exception("Произошла ошибка при попытке смены состояния документа");
		}

    
	}
}
