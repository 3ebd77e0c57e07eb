package ru.selnovel.cbs.portal.coredictionary.ejb;

import ru.selnovel.cbs.portal.coredictionary.entity.Filial;
import ru.selnovel.cbs.portal.coredictionary.interfaces.IFilialBean;
import ru.selnovel.cbs.stubs.InMemoryStore;

/**
 * Stand-in for the core dictionaries' filial bean and dao of the CBS application server (not part
 * of this project). It answers from the Filial rows saved into it.
 */
public class FilialBean extends InMemoryStore<Filial> implements IFilialBean<Filial> {

    @Override
    public void deleteFromDb(Long... ids) {
        throw unsupported();
    }
}
