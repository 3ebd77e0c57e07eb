/*
 * SOAP endpoint contract for exchanging ItRequestTransport objects: one operation sends a
 * transport and reports success as a boolean, the other fetches a transport by string id.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.utils;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestTransport;

@WebService(serviceName = "WSItRequestTransport",
        endpointInterface = "ru.selnovel.cbs.itmanagement.helpdesk.utils.IWSItRequestTransport")
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
public interface IWSItRequestTransport {

    @WebMethod(operationName = "sendItRequestTransport")
    public boolean sendItRequestTransport(@WebParam(name = "itRequestTransport") ItRequestTransport itRequestTransport);

    /**
     * Clients see this operation as getItRequestTransport, not under the Java method name.
     */
    @WebMethod(operationName = "getItRequestTransport")
    public ItRequestTransport recieveItRequestTransport(@WebParam(name = "ItRequestTransportId") String id);

}
