package ru.selnovel.cbs.stubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the helpdesk data of the CBS application servers (not part of this project): the
 * requests whoever runs the servers puts, kept in memory with their state, planned works, child
 * requests, responsible executor, performed actions and queued messages. The stand-in request
 * beans compute every answer from it.
 */
public class HelpdeskRequests {

    public static class Request {
        public final Long id;
        public final Long parent;
        public volatile String state;
        public volatile Long entityClass;
        public volatile String processId;
        public volatile String responsibleExecutor;
        public volatile String typeOfExecutor;
        public final List<String[]> works = new ArrayList<>();
        public final List<Long> children = new ArrayList<>();
        public final List<String> actions = new ArrayList<>();
        public final List<String> messages = new ArrayList<>();

        Request(Long id, Long parent) {
            this.id = id;
            this.parent = parent;
        }
    }

    private static final Map<Long, Request> requests = new ConcurrentHashMap<>();
    private static final AtomicLong childIds = new AtomicLong(10000);

    public static Request putRequest(Long id) {
        Request request = new Request(id, null);
        requests.put(id, request);
        return request;
    }

    /**
     * Plans a work of the request; createChildRequests makes one child request for each.
     */
    public static void putWork(Long id, String responsibleGroup, String workCode, String label) {
        require(id).works.add(new String[]{responsibleGroup, workCode, label});
    }

    public static Request get(Long id) {
        return requests.get(id);
    }

    private static Request require(Long id) {
        Request request = id == null ? null : requests.get(id);
        if (request == null) {
            throw new IllegalArgumentException("Request " + id + " not found");
        }
        return request;
    }

    public static void changeState(Long id, String state, Long entityClass, String processId) {
        Request request = require(id);
        request.state = state;
        request.entityClass = entityClass;
        request.processId = processId;
    }

    public static synchronized Map<String, Object> createChildRequests(Long id) {
        Request parent = require(id);
        ArrayList<Long> docIds = new ArrayList<>();
        ArrayList<String> groups = new ArrayList<>();
        for (String[] work : parent.works) {
            Request child = new Request(childIds.incrementAndGet(), id);
            child.state = "new";
            requests.put(child.id, child);
            parent.children.add(child.id);
            docIds.add(child.id);
            groups.add(child.id + "!" + work[0] + "!" + work[1] + "!" + work[2]);
        }
        Map<String, Object> created = new HashMap<>();
        created.put("docIdList", docIds);
        created.put("candidateGroupMapList", groups);
        return created;
    }

    public static Boolean checkChildrenClosed(Long id) {
        for (Long child : require(id).children) {
            if (!"closed".equals(require(child).state)) {
                return false;
            }
        }
        return true;
    }

    /**
     * "fillResponsibleUser" answers the request's responsible executor and its type; any other
     * action is recorded as performed by the login and answered with what was done.
     */
    public static Object doAction(String login, String action, Map<String, Object> params) {
        Request request = require((Long) params.get("itRequest"));
        HashMap<String, Object> result = new HashMap<>();
        if ("fillResponsibleUser".equals(action)) {
            result.put("responsibleExecutor", request.responsibleExecutor);
            result.put("typeOfExecutor", request.typeOfExecutor);
            return result;
        }
        request.actions.add(login + ":" + action + ":" + params.get("resolution"));
        result.put("lastAction", action);
        result.put("actor", login);
        result.put("resolution", params.get("resolution"));
        result.put("appType", params.get("appType"));
        result.put("departmentManager", params.get("departmentManager"));
        return result;
    }

    public static void putMessage(Long id, String messageText) {
        require(id).messages.add(messageText);
    }
}
