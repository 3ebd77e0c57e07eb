/*
 * Lookups scan the saved users in save order: logins match ignoring case, a null login or staff id
 * finds nothing, and the first match wins.
 */
package ru.selnovel.cbs.portal.coredictionary.ejb;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.selnovel.cbs.portal.coredictionary.entity.UserEmail;
import ru.selnovel.cbs.portal.coredictionary.entity.Users;
import ru.selnovel.cbs.portal.coredictionary.interfaces.IUsersBean;
import ru.selnovel.cbs.stubs.InMemoryStore;

/**
 * Stand-in for the core dictionaries' users bean of the CBS application server (not part of this
 * project). It answers from the Users saved into it; a user's employee is its staff id.
 */
public class UsersBean extends InMemoryStore<Users> implements IUsersBean<Users> {

    @Override
    public List<Users> findByLogin(String login) {
        List<Users> result = new ArrayList<>();
        for (Users user : findAll()) {
            if (login != null && login.equalsIgnoreCase(user.getLogin())) {
                result.add(user);
            }
        }
        return result;
    }

    @Override
    public Long getStaffIdByLogin(String login) {
        List<Users> users = findByLogin(login);
        return users.isEmpty() ? null : users.get(0).getEmployee();
    }

    @Override
    public String getLoginByStaffId(Long staffId) {
        for (Users user : findAll()) {
            if (staffId != null && Objects.equals(staffId, user.getEmployee())) {
                return user.getLogin();
            }
        }
        return null;
    }

    @Override public List getUserFilials(Long userId) { throw unsupported(); }
    @Override public boolean getUserIsAllFilial(Long userId) { throw unsupported(); }
    @Override public List<String> findAllEmailAddressByLogin(String login) { throw unsupported(); }
    @Override public List<UserEmail> findUserEmailByEmailAddress(String emailAddress) { throw unsupported(); }
    @Override public List<UserEmail> findUserEmailByEmailAddressAndLogin(String emailAddress, String login) { throw unsupported(); }
}
