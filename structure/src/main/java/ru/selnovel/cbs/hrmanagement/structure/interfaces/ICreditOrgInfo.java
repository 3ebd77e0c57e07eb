/*
 * JAX-WS service contract: both operations take a double regNum and may throw Exception;
 * getOffices answers with a CoOffices list wrapper.
 */
package ru.selnovel.cbs.hrmanagement.structure.interfaces;

import javax.jws.WebMethod;
import javax.jws.WebService;

import ru.selnovel.cbs.hrmanagement.structure.types.CoOffices;

@WebService
public interface ICreditOrgInfo {

    @WebMethod
    double regNumToIntCode(double regNum) throws Exception;

    @WebMethod
    CoOffices getOffices(double regNum) throws  Exception;
}
