/*
 * Service task that asks the IT-management request bean for the responsible executor of the
 * document in docId. It stores the answer in the process variables responsibleExecutor and
 * typeOfExecutor, which FillExecutorHandler reads to decide the assignee. It uses the same remote
 * JNDI lookup as the other request tasks, and it turns any failure into one exception after the
 * context is closed.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.itrequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest.IItRequestBean;

public class FillResonsibleExecutorServiceTask implements JavaDelegate {

	public void execute(DelegateExecution execution) throws Exception {
		Long entityClassId = (Long) (execution.getVariable("entityClass"));
		Long docId = (Long) (execution.getVariable("docId"));

		Context ctx = null;
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY,
				"org.apache.openejb.client.RemoteInitialContextFactory");

		BpmIntegration bpmIntegration = new BpmIntegration(
				BpmIntegration.managerUrl);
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
			IItRequestBean ejb = (IItRequestBean) ctx
					.lookup("ru.selnovel.cbs.itmanagement.itrequest.ejb.ItRequestBeanRemote");
			
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("itRequest", docId);
			

			@SuppressWarnings("unchecked")
			Map<String, Object> resultMap = (Map<String, Object>)ejb.doAction("", "fillResponsibleUser", params);
			execution.setVariable("responsibleExecutor", resultMap.get("responsibleExecutor"));
			// Keys absent from the result are stored as null, and with typeOfExecutor null,
			// FillExecutorHandler leaves the task unassigned.
			execution.setVariable("typeOfExecutor", resultMap.get("typeOfExecutor"));
			
		}

		catch (Exception ex) {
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

		// The exception is raised after the context is closed, and the caught cause is not
		// attached to it.
		if (!success) {
			throw new Exception(
					"Произошла ошибка при поиске ответственного исполнителя");
		}
	}

}
