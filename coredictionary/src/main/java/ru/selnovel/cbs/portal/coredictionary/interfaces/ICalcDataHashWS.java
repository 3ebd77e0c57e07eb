package ru.selnovel.cbs.portal.coredictionary.interfaces;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Интерфейс веб-сервиса для получения хэша данных
 */
@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface ICalcDataHashWS {

    /**
     * RPC style exposes the parameter names value, login and pwd in the contract, so renaming them
     * breaks existing clients.
     */
    @WebMethod(operationName = "encrypt")
    String encrypt(@WebParam(name = "value") String value);

    /**
     * Получение хэша данных по логину и паролю
     */
    @WebMethod(operationName = "calcDataHash")
    String calcDataHash(@WebParam(name = "login") String login, @WebParam(name = "pwd") String pwd);
}
