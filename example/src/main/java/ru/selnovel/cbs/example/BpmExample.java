/*
 * Runs the helpdesk BPM flow end to end in one JVM: it starts the application servers, builds the
 * Activiti engine on their address, seeds managers and requests, then drives a client request with
 * its child work processes, an IT request and a security request. Each user task is completed as
 * soon as it appears. After each run, print reads the history service, so variables show even for
 * instances that have already ended. The engine is closed before the servers.
 */
package ru.selnovel.cbs.example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.activiti.engine.HistoryService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.runtime.ProcessInstance;

import ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean;
import ru.selnovel.cbs.stubs.ApplicationServers;
import ru.selnovel.cbs.stubs.HelpdeskRequests;

/**
 * The README's BPM example: starts the stand-in application servers and the Activiti engine with
 * the CBS plug-ins, runs a client, an IT and a security request process to their end, and prints
 * the variables each process ends with.
 */
public class BpmExample {

    public static void main(String[] args) throws Exception {
        ApplicationServers servers = ApplicationServers.start();
        ProcessEngine engine = BpmEngine.build(servers.getAddress());
        RuntimeService runtime = engine.getRuntimeService();
        TaskService tasks = engine.getTaskService();
        System.out.println("application servers at " + servers.getAddress());
        // ivanov's manager is petrov, and petrov maps to himself.
        StructureBean.putManager("ivanov", "petrov");
        StructureBean.putManager("petrov", "petrov");

        // Request 1 gets two work items; the client request process exposes them as docIdList and
        // candidateGroupMapList, and one child process per item is started by hand below.
        HelpdeskRequests.putRequest(1L);
        HelpdeskRequests.putWork(1L, "networks", "W-NET", "Connect the office");
        HelpdeskRequests.putWork(1L, "desktops", "W-PC", "Install workstations");
        ProcessInstance client = runtime.startProcessInstanceByKey("clientRequest", request(1L, "ivanov"));
        // Children start as sidorov, whom the take-work step records as the actor.
        engine.getIdentityService().setAuthenticatedUserId("sidorov");
        for (Object child : (List<?>) runtime.getVariable(client.getId(), "docIdList")) {
            Map<String, Object> variables = new HashMap<>();
            variables.put("docId", child);
            variables.put("entityClass", 101L);
            variables.put("parentProcessId", client.getId());
            variables.put("candidateGroupMapList", runtime.getVariable(client.getId(), "candidateGroupMapList"));
            ProcessInstance work = runtime.startProcessInstanceByKey("clientRequestWork", variables);
            // Each child has a single open task; completing it closes the child, and after the
            // last child the parent can end.
            tasks.complete(tasks.createTaskQuery().processInstanceId(work.getId()).singleResult().getId());
            print(engine, "client request work " + child, work.getId());
        }
        print(engine, "client request 1", client.getId());

        HelpdeskRequests.Request it = HelpdeskRequests.putRequest(2L);
        it.responsibleExecutor = "kuznetsov";
        it.typeOfExecutor = "user";
        ProcessInstance itProcess = runtime.startProcessInstanceByKey("itRequest", request(2L, "ivanov"));
        // The IT task's result comes from the "output" variable, so it must be set before the task
        // is completed.
        runtime.setVariable(itProcess.getId(), "output", "approved");
        tasks.complete(tasks.createTaskQuery().processInstanceId(itProcess.getId()).singleResult().getId());
        // Starting itRequestAnswer with no variables lets the waiting IT request end.
        runtime.startProcessInstanceByKey("itRequestAnswer");
        // The state and the message list are read from the request record that the process steps
        // change in place.
        print(engine, "IT request 2 (state " + it.state + ", sent to NA " + it.messages.size() + " time(s))", itProcess.getId());

        HelpdeskRequests.putRequest(3L);
        ProcessInstance security = runtime.startProcessInstanceByKey("securityRequest", request(3L, "petrov"));
        tasks.complete(tasks.createTaskQuery().processInstanceId(security.getId()).singleResult().getId());
        print(engine, "security request 3 (state " + HelpdeskRequests.get(3L).state + ")", security.getId());

        engine.close();
        servers.stop();
    }

    /**
     * The variables a helpdesk process starts with: the request, its entity class and creator.
     */
    static Map<String, Object> request(long docId, String creator) {
        // Top-level requests carry entityClass 100; child work processes are started with 101
        // instead.
        Map<String, Object> variables = new HashMap<>();
        variables.put("docId", docId);
        variables.put("entityClass", 100L);
        variables.put("creator", creator);
        return variables;
    }

    private static void print(ProcessEngine engine, String title, String processInstanceId) {
        HistoryService history = engine.getHistoryService();
        // An instance counts as ended when its historic end time is set.
        boolean ended = history.createHistoricProcessInstanceQuery().processInstanceId(processInstanceId)
                .singleResult().getEndTime() != null;
        // A TreeMap orders the variables by name, so the printed line does not depend on query
        // order.
        Map<String, Object> variables = new TreeMap<>();
        for (HistoricVariableInstance variable : history.createHistoricVariableInstanceQuery()
                .processInstanceId(processInstanceId).list()) {
            variables.put(variable.getVariableName(), variable.getValue());
        }
        System.out.println("== " + title + (ended ? ": ended" : ": running") + " with " + variables);
    }
}
