/*
 * Contract for obtaining an IGenericDao either by a Class or by a signature string.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IBaseBean {
    IGenericDao getDao(Class daoClass);

    IGenericDao getDao(String daoSignature);
}
