/*
 * Data access contract for one entity type T over a JPA EntityManager, offering the same query,
 * save, update, delete, refresh and state-change operations as IGenericBean. The methods save,
 * update, saveInNewTransaction and updateInNewTransaction each also have an overload taking a
 * Boolean withCheckCorrect flag, alongside the separate checkCorrectObject operation. Unlike
 * IGenericBean it does not extend IBaseBean and has no setDao or generateLabel.
 */
package ru.selnovel.cbs.core.interfaces;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.metamodel.EntityType;

public interface IGenericDao<T> {
    EntityManager getEntityManger();

    T find(Long id);

    void update(T entity);

    /**
     * Same update as the one-argument form plus the withCheckCorrect flag; the other flagged
     * overloads of save, saveInNewTransaction and updateInNewTransaction follow this pattern.
     */
    void update(T entity, Boolean withCheckCorrect);

    void updateWithQuery(String queryText);

    void updateWithQuery(String queryText, Map<String, Object> hParameter);

    List<T> findWithJpaQuery(String queryText, Map<String, Object> hParameter);

    void saveInNewTransaction(T entity);

    void saveInNewTransaction(T entity, Boolean withCheckCorrect);

    T findByCode(String code);

    List<T> findWithCriteria(CriteriaQuery<T> criteriaQuery);

    CriteriaQuery<T> getCriteriaQueryForThisEntity();

    void checkCorrectObject(T entity);

    void save(T entity);

    void save(T entity, Boolean withCheckCorrect);

    List<T> findWithQuery(String queryText,
                          Map<String, Object> hParameter,
                          int maxResult);

    /**
     * Paging form: firstResult is the start index and maxResult the cap, whereas the
     * three-argument form sets only the cap.
     */
    List<T> findWithQuery(String queryText,
                          Map<String, Object> hParameter,
                          int firstResult,
                          int maxResult);

    List<T> findWithQuery(String queryText,
                          Map<String, Object> hParameter);

    List<T> findWithQueryByList(String queryText,
                                final List<Long> iList);

    List<T> findWithQueryByList(String queryText,
                                final Map<String, Object> hParameter,
                                final List<Long> iList);

    /**
     * Besides the id list and parameter map, this form is given the name of the parameter the list
     * of ids is meant for.
     */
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

    /**
     * Paired with saveInNewTransaction; both also have a withCheckCorrect overload.
     */
    void updateInNewTransaction(T entity);

    void updateInNewTransaction(T entity, Boolean withCheckCorrect);
}
