/*
 * Service-level persistence contract for one entity type T, built on a JPA EntityManager and
 * criteria API. It covers lookup by id or code, queries from text or criteria with named parameter
 * maps and paging, saving, updating, deleting, refreshing and state changes, plus label
 * generation. Because it extends IBaseBean, implementations also hand out DAOs through getDao.
 * Compared with IGenericDao it has no Boolean withCheckCorrect overloads and no
 * updateInNewTransaction, and it adds setDao and generateLabel.
 */
package ru.selnovel.cbs.core.interfaces;

import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.metamodel.EntityType;

public interface IGenericBean<T> extends IBaseBean {
    EntityManager getEntityManger();

    /**
     * Declares javax.naming NamingException, so callers of this setup step must handle or pass on
     * that checked exception.
     */
    void setDao() throws NamingException;

    T find(Long id);

    void update(T entity);

    void updateWithQuery(String queryText);

    void updateWithQuery(String queryText, Map<String, Object> hParameter);

    List<T> findWithJpaQuery(String queryText, Map<String, Object> hParameter);

    void saveInNewTransaction(T entity);

    T findByCode(String code);

    List<T> findWithCriteria(CriteriaQuery<T> criteriaQuery);

    CriteriaQuery<T> getCriteriaQueryForThisEntity();

    void checkCorrectObject(T entity);

    void save(T entity);

    /**
     * The three-argument form caps the result size only, while the four-argument form also gives
     * the index of the first result to return.
     */
    List<T> findWithQuery(String queryText,
                          Map<String, Object> hParameter,
                          int maxResult);

    List<T> findWithQuery(String queryText,
                          Map<String, Object> hParameter,
                          int firstResult,
                          int maxResult);

    List<T> findWithQuery(String queryText,
                          Map<String, Object> hParameter);

    public List<T> findWithQueryByList(final String queryText,
                                       final List<Long> iList);

    /**
     * These overloads take a list of Long ids next to the query text; the four-argument form also
     * receives the name of the parameter the list is meant for.
     */
    List<T> findWithQueryByList(String queryText,
                                final Map<String, Object> hParameter,
                                final List<Long> iList);

    List<T> findWithQueryByList(String queryText,
                                final Map<String, Object> hParameter,
                                final List<Long> iList,
                                String listParameterName);

    CriteriaBuilder getEMCriteriaBuilder();

    public List<T> findAll();

    EntityType<T> getEntityType();

    void refresh(T entity);

    /**
     * Varargs ids, so one call can pass zero, one or many ids.
     */
    void delete(Long... iList);

    void deleteWithQuery(String queryText);

    void deleteWithQuery(String queryText, Map<String, Object> hParameter);

    void changeState(T entity, Long stateId);

    String generateLabel(T t);

    /**
     * The single-argument generateLabel has no withEntityLabel flag; the Boolean form lets the
     * caller pass that choice explicitly.
     */
    String generateLabel(T t, Boolean withEntityLabel);
}
