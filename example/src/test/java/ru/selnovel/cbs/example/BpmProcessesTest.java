/*
 * Runs the helpdesk BPMN processes in one Activiti engine shared by all tests, built once per
 * class against the application servers, with manager links seeded up front. Tests seed request
 * records in HelpdeskRequests, start processes and complete tasks. They then check process
 * variables, task assignees, and the records the process steps change. Records and the engine
 * outlive each test. The failure test points BpmIntegration.managerUrl at a closed port and
 * restores it in a finally block, so tests that run later still reach the servers.
 */
package ru.selnovel.cbs.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.selnovel.cbs.bpm.activiti.integration.BpmIntegration;
import ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean;
import ru.selnovel.cbs.stubs.ApplicationServers;
import ru.selnovel.cbs.stubs.HelpdeskRequests;

/**
 * The CBS identity plug-in and the helpdesk delegates and listeners run in a real
 * Activiti engine against the stand-in application servers, served by embedded OpenEJB.
 */
public class BpmProcessesTest {

    private static ApplicationServers servers;
    private static ProcessEngine engine;
    private static RuntimeService runtime;
    private static TaskService tasks;

    @BeforeClass
    public static void start() throws Exception {
        servers = ApplicationServers.start();
        engine = BpmEngine.build(servers.getAddress());
        runtime = engine.getRuntimeService();
        tasks = engine.getTaskService();
        // The tests expect managers to come back upper-cased as PETROV, and petrov to count as his
        // own manager although "Petrov" differs in case.
        StructureBean.putManager("ivanov", "petrov");
        StructureBean.putManager("petrov", "Petrov");
    }

    @AfterClass
    public static void stop() throws Exception {
        engine.close();
        servers.stop();
    }

    /**
     * Reads from history, so the value is still there after the process has ended.
     */
    private static Object variable(String processInstanceId, String name) {
        return engine.getHistoryService().createHistoricVariableInstanceQuery()
                .processInstanceId(processInstanceId).variableName(name).singleResult().getValue();
    }

    /**
     * Collects the message of the exception and of every cause, since the expected text may sit at
     * any depth of the wrapped chain.
     */
    private static List<String> messages(Throwable e) {
        List<String> messages = new ArrayList<>();
        for (; e != null; e = e.getCause()) {
            messages.add(e.getMessage());
        }
        return messages;
    }

    /**
     * Starts one child work process with the variables a client request hands to its children; its
     * entityClass is 101 instead of the parent's 100.
     */
    private static ProcessInstance startWork(Long docId, String parentProcessId, List<String> groups) {
        Map<String, Object> variables = new HashMap<>();
        variables.put("docId", docId);
        variables.put("entityClass", 101L);
        variables.put("parentProcessId", parentProcessId);
        variables.put("candidateGroupMapList", groups);
        return runtime.startProcessInstanceByKey("clientRequestWork", variables);
    }

    @Test
    public void cbsIdentityAnswersAndRefuses() {
        // Building the engine leaves the servers' address in BpmIntegration.managerUrl.
        assertEquals(servers.getAddress(), BpmIntegration.managerUrl);
        // checkPassword accepts ivanov, while creating users or groups through Activiti is refused
        // with an ActivitiException carrying these messages.
        assertTrue(engine.getIdentityService().checkPassword("ivanov", "secret"));
        try {
            engine.getIdentityService().newUser("ivanov");
            fail();
        } catch (ActivitiException e) {
            assertEquals("CBS user manager doesn't support creating a new user", e.getMessage());
        }
        try {
            engine.getIdentityService().newGroup("operators");
            fail();
        } catch (ActivitiException e) {
            assertEquals("CBS group manager doesn't support creating a new group", e.getMessage());
        }
    }

    @Test
    public void clientRequestWaitsForItsChildren() {
        HelpdeskRequests.putRequest(1L);
        HelpdeskRequests.putWork(1L, "networks", "W-NET", "Connect the office");
        HelpdeskRequests.putWork(1L, "desktops", "W-PC", "Install workstations");
        // Starting the parent looks up the creator's department manager, marks the request
        // registered with the process id, and exposes the children's ids and group descriptors as
        // variables.
        ProcessInstance parent = runtime.startProcessInstanceByKey("clientRequest", BpmExample.request(1L, "ivanov"));
        assertEquals("PETROV", runtime.getVariable(parent.getId(), "departmentManager"));
        assertEquals("FALSE", runtime.getVariable(parent.getId(), "isManager"));
        assertEquals("registered", HelpdeskRequests.get(1L).state);
        assertEquals(parent.getId(), HelpdeskRequests.get(1L).processId);
        @SuppressWarnings("unchecked")
        List<Long> children = (List<Long>) runtime.getVariable(parent.getId(), "docIdList");
        @SuppressWarnings("unchecked")
        List<String> groups = (List<String>) runtime.getVariable(parent.getId(), "candidateGroupMapList");
        assertEquals(2, children.size());

        // The authenticated user becomes the actor recorded on take-work; it is cleared afterwards
        // so it does not leak into later starts on this thread.
        engine.getIdentityService().setAuthenticatedUserId("sidorov");
        ProcessInstance first = startWork(children.get(0), parent.getId(), groups);
        ProcessInstance second = startWork(children.get(1), parent.getId(), groups);
        engine.getIdentityService().setAuthenticatedUserId(null);
        assertEquals("networks", runtime.getVariable(first.getId(), "responsibleGroup"));
        assertEquals("W-PC", runtime.getVariable(second.getId(), "workCode"));
        assertEquals("Install workstations", runtime.getVariable(second.getId(), "docLabel"));
        assertEquals("takeWork", runtime.getVariable(first.getId(), "lastAction"));
        assertEquals("sidorov", runtime.getVariable(first.getId(), "actor"));
        // Action records read actor:action:output; no output was set when the work was taken,
        // hence null.
        assertEquals(Arrays.asList("sidorov:takeWork:null"), HelpdeskRequests.get(children.get(0)).actions);

        // With one sibling still open after the first child closes, allClosed is FALSE and the
        // parent keeps waiting.
        tasks.complete(tasks.createTaskQuery().processInstanceId(first.getId()).singleResult().getId());
        assertEquals("closed", HelpdeskRequests.get(children.get(0)).state);
        assertEquals("FALSE", runtime.getVariable(parent.getId(), "allClosed"));
        tasks.complete(tasks.createTaskQuery().processInstanceId(second.getId()).singleResult().getId());
        // Closing the last child lets the parent end, so it no longer appears in runtime queries
        // and allClosed must be read from history.
        assertNull(runtime.createProcessInstanceQuery().processInstanceId(parent.getId()).singleResult());
        assertEquals("TRUE", variable(parent.getId(), "allClosed"));
    }

    @Test
    public void childGetsItsOwnGroupAmongSimilarIds() {
        HelpdeskRequests.putRequest(12L);
        // Descriptors read docId!group!workCode!label; ids 12 and 123 share a prefix, and the
        // child must take the entry whose id matches exactly.
        ProcessInstance work = startWork(12L, "none", Arrays.asList("12!g12!w12!label 12", "123!g123!w123!label 123"));
        assertEquals("g12", runtime.getVariable(work.getId(), "responsibleGroup"));
        assertEquals("label 12", runtime.getVariable(work.getId(), "docLabel"));
    }

    @Test
    public void itRequestIsExecutedRegisteredAndAnswered() {
        // A user as responsible executor makes the execute task go straight to that user.
        HelpdeskRequests.Request itRequest = HelpdeskRequests.putRequest(2L);
        itRequest.responsibleExecutor = "kuznetsov";
        itRequest.typeOfExecutor = "user";
        ProcessInstance process = runtime.startProcessInstanceByKey("itRequest", BpmExample.request(2L, "ivanov"));
        Task task = tasks.createTaskQuery().processInstanceId(process.getId()).singleResult();
        assertEquals("kuznetsov", task.getAssignee());
        runtime.setVariable(process.getId(), "output", "approved");
        tasks.complete(task.getId());
        assertEquals(Arrays.asList("kuznetsov:execute:approved"), itRequest.actions);
        assertEquals("execute", runtime.getVariable(process.getId(), "lastAction"));
        assertEquals("PETROV", runtime.getVariable(process.getId(), "departmentManager"));
        // The record gets one message carrying the process id and moves to inWork; here allClosed
        // is a Boolean, unlike the parent's string.
        assertEquals(Arrays.asList(process.getId()), itRequest.messages);
        assertEquals("inWork", itRequest.state);
        assertEquals(Boolean.TRUE, runtime.getVariable(process.getId(), "allClosed"));

        // A separately started itRequestAnswer lets the waiting IT process end.
        runtime.startProcessInstanceByKey("itRequestAnswer");
        assertNull(runtime.createProcessInstanceQuery().processInstanceId(process.getId()).singleResult());

        HelpdeskRequests.Request groupRequest = HelpdeskRequests.putRequest(3L);
        groupRequest.responsibleExecutor = "helpdesk";
        groupRequest.typeOfExecutor = "group";
        ProcessInstance groupProcess = runtime.startProcessInstanceByKey("itRequest", BpmExample.request(3L, "ivanov"));
        // With a group as executor, the task has no assignee.
        assertNull(tasks.createTaskQuery().processInstanceId(groupProcess.getId()).singleResult().getAssignee());
    }

    @Test
    public void securityRequestGoesToItsManager() {
        HelpdeskRequests.putRequest(4L);
        ProcessInstance process = runtime.startProcessInstanceByKey("securityRequest", BpmExample.request(4L, "petrov"));
        // petrov is his own manager, so isManager is TRUE and the approval task goes to PETROV.
        assertEquals("TRUE", runtime.getVariable(process.getId(), "isManager"));
        assertEquals("approval", HelpdeskRequests.get(4L).state);
        assertEquals("PETROV", tasks.createTaskQuery().processInstanceId(process.getId()).singleResult().getAssignee());
    }

    @Test
    public void failuresStopTheServiceTasksAndTheListeners() throws IOException {
        // Counts running instances, so the end can check that failed starts left none behind and
        // only the two deliberate ones remain.
        long before = runtime.createProcessInstanceQuery().count();
        // Unknown doc ids and an unknown creator make the start fail, each with a message naming
        // the step that failed.
        assertFailure("securityRequest", BpmExample.request(999L, "ivanov"), "Произошла ошибка при попытке смены состояния документа");
        assertFailure("securityRequest", BpmExample.request(4L, "nobody"), "Произошла ошибка при поиске руководителя департамента");
        assertFailure("itRequest", BpmExample.request(999L, "ivanov"), "Произошла ошибка при поиске ответственного исполнителя");
        assertFailure("clientRequest", BpmExample.request(998L, "ivanov"), "Произошла ошибка при смене состояния документа");

        HelpdeskRequests.Request itRequest = HelpdeskRequests.putRequest(6L);
        itRequest.responsibleExecutor = "kuznetsov";
        itRequest.typeOfExecutor = "user";
        ProcessInstance itProcess = runtime.startProcessInstanceByKey("itRequest", BpmExample.request(6L, "ivanov"));
        Task execute = tasks.createTaskQuery().processInstanceId(itProcess.getId()).singleResult();
        HelpdeskRequests.putRequest(7L);
        ProcessInstance parent = runtime.startProcessInstanceByKey("clientRequest", BpmExample.request(7L, "ivanov"));
        // Request 7 has no children, so the parent waits on a childEnd subscription; its execution
        // id is kept for the deliveries below.
        String waiting = runtime.createExecutionQuery().processInstanceId(parent.getId())
                .messageEventSubscriptionName("childEnd").singleResult().getId();

        String address = BpmIntegration.managerUrl;
        // Binding port 0 takes a free port, and closing the socket releases it, so the manager
        // address then points where nothing listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            BpmIntegration.managerUrl = "localhost:" + closed.getLocalPort();
        }
        try {
            // With the manager unreachable, each call that contacts it fails: an IT start, a work
            // start, a task completion and a child check on message delivery.
            assertFailure("itRequest", BpmExample.request(2L, "ivanov"), "Произошла ошибка при поиске руководителя департамента");
            assertFailure(() -> startWork(5L, "none", Arrays.asList("5!g5!w5!label 5")),
                    "Произошла ошибка при выполнении действия над документом");
            assertFailure(() -> tasks.complete(execute.getId()), "Произошла ошибка при выполнении действия над документом");
            // An interrupted thread also fails the child check; Thread.interrupted() then shows
            // the flag was still set and clears it, so the second delivery fails on the address
            // alone.
            Thread.currentThread().interrupt();
            assertFailure(() -> runtime.messageEventReceived("childEnd", waiting),
                    "Произошла ошибка при проверке закрытых дочерних заявок");
            assertTrue(Thread.interrupted());
            assertFailure(() -> runtime.messageEventReceived("childEnd", waiting),
                    "Произошла ошибка при проверке закрытых дочерних заявок");
        } finally {
            BpmIntegration.managerUrl = address;
        }
        // Two more instances than before: the IT process and the parent started above; none of the
        // failed calls added one.
        assertEquals(before + 2, runtime.createProcessInstanceQuery().count());
    }

    private static void assertFailure(String process, Map<String, Object> variables, String message) {
        assertFailure(() -> runtime.startProcessInstanceByKey(process, variables), message);
    }

    /**
     * Accepts any RuntimeException whose cause chain holds the message; fail() throws
     * AssertionError, an Error, so a call that does not throw is not caught here and fails the
     * test.
     */
    private static void assertFailure(Runnable action, String message) {
        try {
            action.run();
            fail();
        } catch (RuntimeException e) {
            assertTrue(messages(e).toString(), messages(e).contains(message));
        }
    }
}
