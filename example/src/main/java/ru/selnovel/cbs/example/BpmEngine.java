package ru.selnovel.cbs.example;

import java.util.Arrays;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.impl.cfg.StandaloneInMemProcessEngineConfiguration;
import org.activiti.engine.impl.interceptor.SessionFactory;
import org.activiti.engine.repository.DeploymentBuilder;

import ru.selnovel.cbs.bpm.activiti.identity.CbsGroupManagerFactory;
import ru.selnovel.cbs.bpm.activiti.identity.CbsUserManagerFactory;

/**
 * The engine's part: an Activiti engine on an in-memory H2 database, configured as its users
 * configure it, with the CBS user and group managers as custom session factories for the given
 * stand address, and the helpdesk processes deployed.
 */
public class BpmEngine {

    public static ProcessEngine build(String standAddress) {
        StandaloneInMemProcessEngineConfiguration configuration = new StandaloneInMemProcessEngineConfiguration();
        configuration.setJdbcUrl("jdbc:h2:mem:activiti;DB_CLOSE_DELAY=1000");
        configuration.setCustomSessionFactories(Arrays.<SessionFactory>asList(
                new CbsUserManagerFactory(standAddress), new CbsGroupManagerFactory()));
        ProcessEngine engine = configuration.buildProcessEngine();
        DeploymentBuilder deployment = engine.getRepositoryService().createDeployment().name("helpdesk");
        for (String process : new String[]{"clientRequest", "itRequest", "securityRequest"}) {
            deployment.addClasspathResource("processes/" + process + ".bpmn20.xml");
        }
        deployment.deploy();
        return engine;
    }
}
