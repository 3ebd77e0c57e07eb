/*
 * save and findAll lock the store so the order list, a plain ArrayList, stays in step with the
 * map; find reads only the map and gives null for a null id.
 */
package ru.selnovel.cbs.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.metamodel.EntityType;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.core.interfaces.IGenericBean;
import ru.selnovel.cbs.core.interfaces.IGenericDao;

/**
 * Stand-in base for the beans and daos of the CBS application servers (not part of this project):
 * entities saved into it are kept in memory by id and found again with find and findAll, in the
 * order saved. Members no job calls answer with UnsupportedOperationException.
 */
public class InMemoryStore<T extends BaseEntity> implements IGenericBean<T>, IGenericDao<T> {

    private final Map<Long, T> entities = new ConcurrentHashMap<>();
    private final List<Long> order = new ArrayList<>();

    @Override
    public synchronized void save(T entity) {
        // Saving again under a known id replaces the entity but keeps its first position; a null
        // id makes the ConcurrentHashMap throw NullPointerException.
        if (entities.put(entity.getId(), entity) == null) {
            order.add(entity.getId());
        }
    }

    @Override
    public T find(Long id) {
        return id == null ? null : entities.get(id);
    }

    @Override
    public synchronized List<T> findAll() {
        List<T> all = new ArrayList<>();
        for (Long id : order) {
            all.add(entities.get(id));
        }
        return all;
    }

    protected static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not served by the stand-in");
    }

    @Override public EntityManager getEntityManger() { throw unsupported(); }
    @Override public void setDao() { throw unsupported(); }
    @Override public IGenericDao getDao(Class daoClass) { throw unsupported(); }
    @Override public IGenericDao getDao(String daoSignature) { throw unsupported(); }
    @Override public void update(T entity) { throw unsupported(); }
    @Override public void update(T entity, Boolean withCheckCorrect) { throw unsupported(); }
    @Override public void updateWithQuery(String queryText) { throw unsupported(); }
    @Override public void updateWithQuery(String queryText, Map<String, Object> hParameter) { throw unsupported(); }
    @Override public List<T> findWithJpaQuery(String queryText, Map<String, Object> hParameter) { throw unsupported(); }
    @Override public void saveInNewTransaction(T entity) { throw unsupported(); }
    @Override public void saveInNewTransaction(T entity, Boolean withCheckCorrect) { throw unsupported(); }
    @Override public T findByCode(String code) { throw unsupported(); }
    @Override public List<T> findWithCriteria(CriteriaQuery<T> criteriaQuery) { throw unsupported(); }
    @Override public CriteriaQuery<T> getCriteriaQueryForThisEntity() { throw unsupported(); }
    @Override public void checkCorrectObject(T entity) { throw unsupported(); }
    @Override public void save(T entity, Boolean withCheckCorrect) { throw unsupported(); }
    @Override public List<T> findWithQuery(String queryText, Map<String, Object> hParameter, int maxResult) { throw unsupported(); }
    @Override public List<T> findWithQuery(String queryText, Map<String, Object> hParameter, int firstResult, int maxResult) { throw unsupported(); }
    @Override public List<T> findWithQuery(String queryText, Map<String, Object> hParameter) { throw unsupported(); }
    @Override public List<T> findWithQueryByList(String queryText, List<Long> iList) { throw unsupported(); }
    @Override public List<T> findWithQueryByList(String queryText, Map<String, Object> hParameter, List<Long> iList) { throw unsupported(); }
    @Override public List<T> findWithQueryByList(String queryText, Map<String, Object> hParameter, List<Long> iList, String listParameterName) { throw unsupported(); }
    @Override public CriteriaBuilder getEMCriteriaBuilder() { throw unsupported(); }
    @Override public EntityType<T> getEntityType() { throw unsupported(); }
    @Override public void refresh(T entity) { throw unsupported(); }
    @Override public void delete(Long... iList) { throw unsupported(); }
    @Override public void deleteWithQuery(String queryText) { throw unsupported(); }
    @Override public void deleteWithQuery(String queryText, Map<String, Object> hParameter) { throw unsupported(); }
    @Override public void changeState(T entity, Long stateId) { throw unsupported(); }
    @Override public String generateLabel(T t) { throw unsupported(); }
    @Override public String generateLabel(T t, Boolean withEntityLabel) { throw unsupported(); }
    @Override public void updateInNewTransaction(T entity) { throw unsupported(); }
    @Override public void updateInNewTransaction(T entity, Boolean withCheckCorrect) { throw unsupported(); }
}
