package ru.selnovel.cbs.stubs;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.server.httpd.HttpListener;
import org.apache.openejb.server.httpd.HttpListenerRegistry;

/**
 * Stand-in for the CBS application servers (not part of this project): an embedded OpenEJB
 * server that serves the stand-in beans of this module remotely over HTTP on 127.0.0.1, under
 * the JNDI names "{bean class}Remote". The BPM tasks call it at http://host:port/tomee/ejb, so
 * the EJB HTTP listener, which OpenEJB registers at /ejb, is registered at /tomee/ejb as well.
 */
public class ApplicationServers {

    private static final String EJB_PATH = "/ejb/?.*";

    private final InitialContext context;
    private final int port;

    private ApplicationServers(InitialContext context, int port) {
        this.context = context;
        this.port = port;
    }

    public static ApplicationServers start() throws IOException, NamingException {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Properties properties = new Properties();
        properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
        properties.put("openejb.embedded.remotable", "true");
        properties.put("openejb.jndiname.format", "{ejbClass}{interfaceType.annotationName}");
        properties.put("httpejbd.bind", "127.0.0.1");
        properties.put("httpejbd.port", String.valueOf(port));
        properties.put("ejbd.disabled", "true");
        properties.put("ejbds.disabled", "true");
        properties.put("openejb.embedded.initialcontext.close", "destroy");
        InitialContext context = new InitialContext(properties);
        HttpListenerRegistry registry = SystemInstance.get().getComponent(HttpListenerRegistry.class);
        HttpListener ejbListener = registry.removeHttpListener(EJB_PATH);
        registry.addHttpListener(ejbListener, EJB_PATH);
        registry.addHttpListener(ejbListener, "/tomee" + EJB_PATH);
        return new ApplicationServers(context, port);
    }

    /**
     * The stand address of the servers, as the BPM plug-in is configured with it.
     */
    public String getAddress() {
        return "localhost:" + port;
    }

    public void stop() throws NamingException {
        context.close();
    }
}
