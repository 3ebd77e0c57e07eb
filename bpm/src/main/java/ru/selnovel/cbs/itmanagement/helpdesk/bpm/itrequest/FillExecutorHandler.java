/*
 * Task listener that assigns the task to the login in responsibleExecutor, but only when
 * typeOfExecutor equals "user"; otherwise the current assignee is left unchanged.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.bpm.itrequest;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;

public class FillExecutorHandler implements TaskListener {

    @Override
    public void notify(DelegateTask delegateTask){
    	if("user".equals(delegateTask.getExecution().getVariable("typeOfExecutor"))){
    		delegateTask.setAssignee((String)delegateTask.getExecution().getVariable("responsibleExecutor"));
    	}
    }
}
