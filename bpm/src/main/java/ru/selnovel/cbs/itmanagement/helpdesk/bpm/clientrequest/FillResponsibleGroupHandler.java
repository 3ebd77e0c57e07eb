package ru.selnovel.cbs.itmanagement.helpdesk.bpm.clientrequest;

import java.util.List;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

/**
 * Execution listener that picks this document's entry from "candidateGroupMapList" and sets
 * responsibleGroup, workCode and docLabel from it.
 */
public class FillResponsibleGroupHandler implements ExecutionListener {


	@Override
	public void notify(DelegateExecution delegateExecution) {

		Long docId = (Long) delegateExecution.getVariable("docId");
		
		@SuppressWarnings("unchecked")
		List<String> candidateGroupMapList = (List<String>) delegateExecution.getVariable("candidateGroupMapList");
		
		for(String s : candidateGroupMapList){
			
			// The entry's first field is the child's docId, matched whole: docId 12 does not take
			// the entry of 123.
			if(s.startsWith(Long.toString(docId) + "!"))
			{
				// Entry fields are separated by "!"
				String[] params = s.split("!");
				
				// Field 0 is skipped, and an entry needs at least four fields.
				String responsibleGroup = params[1];
				String workCode = params[2];
				String docLabel = params[3];
				
				delegateExecution.setVariable("responsibleGroup", responsibleGroup);
				delegateExecution.setVariable("workCode", workCode);
				delegateExecution.setVariable("docLabel", docLabel);
				
			}
			
		}		
	}	
}
