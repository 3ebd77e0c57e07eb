/*
 * Ends a child process by sending the "childEnd" message to its parent: the parent's process
 * instance id comes from the parentProcessId variable, diagnostic counts of the parent's
 * executions are printed, and the message goes to the first parent execution subscribed to it.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.clientrequest;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

public class EndEventServiceTask implements JavaDelegate {

	@Override
	public void execute(DelegateExecution execution) throws Exception {
		
		String parentProcessId = (String)execution.getVariable("parentProcessId");
		
		RuntimeService runtimeService = execution.getEngineServices().getRuntimeService();
		
		System.out.println("?"+parentProcessId);
		System.out.println("!"+runtimeService.createExecutionQuery().processInstanceId(parentProcessId).list().size());
		System.out.println("!"+ runtimeService.createExecutionQuery().processInstanceId(parentProcessId).messageEventSubscriptionName("childEnd").list().size());
		// Notify the parent process execution waiting for the "childEnd" message
		String execId = runtimeService.createExecutionQuery()
										.processInstanceId(parentProcessId)
										.messageEventSubscriptionName("childEnd")
										.list().get(0).getId();
		
		// Reached only when get(0) found a waiting execution; with none, the query above throws
		// and the task fails.
		runtimeService.messageEventReceived("childEnd", execId);
		
		
	}

}
