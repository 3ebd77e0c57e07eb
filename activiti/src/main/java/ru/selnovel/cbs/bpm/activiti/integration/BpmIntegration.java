/*
 * Keeps the manager service address in a static field shared by every instance and by the user
 * manager factory. getStandAddress returns that address unchanged. getMapResources sends this
 * host's IP and canonical name to a remote stands EJB found through an OpenEJB HTTP client
 * context. It returns the resource map that the EJB reports, or an empty map when the lookup or
 * call throws.
 */
package ru.selnovel.cbs.bpm.activiti.integration;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import ru.selnovel.cbs.manager.stands.interfaces.IStandsBean;

public class BpmIntegration{
	public static String managerUrl = ""; //сохраняем ссылку на набор сервисов согласно параметру ds

	//метод-конструктор для приема сервиса
	public BpmIntegration(String managerURL){
		// Overwrites the shared static field, so the address from the most recently constructed
		// instance wins everywhere.
		managerUrl = managerURL;
	}

	public String getStandAddress(String dataSourceName) throws Exception{
		return managerUrl;
	}
    /**
	 * Получение адресов JNDI ресурсов для определнного стенда.
	 * 
	 * @return - Map<String, Object> где String - имя ресурса,
	 * Object - ссылка до него.
	 */	
	private Map<String, Object> getMapResources() 	throws UnknownHostException {
		Map<String, String> bpmServer = new HashMap<String, String>();
		InetAddress ip;
			// An UnknownHostException here is not caught and leaves the method, before any remote
			// call is made.
			ip = InetAddress.getLocalHost();
			bpmServer.put("ip", ip.getHostAddress());
			bpmServer.put("dns", ip.getCanonicalHostName());
			System.out.println("Current IP address : " + ip.getHostAddress()+"+"+ip.getCanonicalHostName());
		
	
		Map<String, Object> result = new HashMap<String, Object> ();
		/**
		 * Получение ресурсов стенда методом getComponentsStandByBpmServer
		 */
		Context ctx = null;

		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		p.put(Context.PROVIDER_URL, "http://"+ managerUrl+"/tomee/ejb");
		try {
			ctx = new InitialContext(p);
			IStandsBean ejb = (IStandsBean) ctx.lookup("ru.selnovel.cbs.manager.stands.ejb.StandsBeanRemote");
			// If the lookup or this call throws, result stays the empty map created above.
			result = ejb.getComponentsStandByBpmServer(bpmServer);
			System.out.println("KeySet = "+result.keySet().size()+ " "+result.keySet().toArray()[0]);
		} 
			catch (Exception e) {
			e.printStackTrace();
		} 
		finally {
			// The context is closed even after a failure, and errors while closing are only
			// printed.
			try {
				if (ctx != null) {
					ctx.close();
				};
			} catch (Exception e) {
				e.printStackTrace();
				
			}	
		}
		return result;
	}
}
