package ru.selnovel.cbs.manager.stands.interfaces;

import java.util.Map;

/**
 * Stand-in for the contract of the CBS stand manager's stands bean (not part of this project). It
 * holds only the member that BpmIntegration calls.
 */
public interface IStandsBean {

    /**
     * The resources of the stand served by the given BPM server ("ip" and "dns" entries), by name.
     */
    Map<String, Object> getComponentsStandByBpmServer(Map<String, String> bpmServer);
}
