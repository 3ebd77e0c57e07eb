/*
 * Service task that broadcasts the signal answerReceivedFromAthena through the engine's runtime
 * service, which triggers every execution subscribed to that signal. Nothing is read from or
 * written to the current execution.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.itrequest;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.JavaDelegate;

public class EndEventServiceTask implements JavaDelegate {

	Expression code;

    public void execute(DelegateExecution execution) throws Exception {
    	RuntimeService runtimeService = execution.getEngineServices().getRuntimeService();
    	runtimeService.signalEventReceived("answerReceivedFromAthena");
    	
    	
    }

}
