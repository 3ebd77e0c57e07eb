/*
 * Plugs into the Activiti engine as its user identity manager, built per session by
 * CbsUserManagerFactory with the portal address it resolved. Password checks run through
 * checkPassword into isUserAuthenticated, and getUserPicture returns null. Every other lookup,
 * query and write method throws ActivitiException, so any engine path that needs user records,
 * user info, group membership or counts stops with that exception instead of getting data.
 */
package ru.selnovel.cbs.bpm.activiti.identity;

import java.util.List;
import java.util.Map;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.identity.Group;
import org.activiti.engine.identity.Picture;
import org.activiti.engine.identity.User;
import org.activiti.engine.identity.UserQuery;
import org.activiti.engine.impl.Page;
import org.activiti.engine.impl.UserQueryImpl;
import org.activiti.engine.impl.persistence.AbstractManager;
import org.activiti.engine.impl.persistence.entity.IdentityInfoEntity;
import org.activiti.engine.impl.persistence.entity.UserEntity;
import org.activiti.engine.impl.persistence.entity.UserIdentityManager;

public class CbsUserManager extends AbstractManager implements UserIdentityManager {
	/**
	 * Holds the address handed in by the factory; it is null when the factory's first lookup
	 * threw, and nothing in this class reads it.
	 */
	private String portalUrl = null; 
	public CbsUserManager(String url) {
		portalUrl = url;
	}

	@Override
	public Boolean checkPassword(String userId, String password) {
		System.out.println("CALLING checkPassword1");
		System.out.println("!!!TODO: REMOVE FOR SECURITY (author: jdoe)");
		System.out.println(userId);
        // The primitive result of isUserAuthenticated is autoboxed to match the Boolean return
        // type of the interface.
        return isUserAuthenticated(userId, password);
    }
    
    public boolean isUserAuthenticated(String login, String password) {
    	return true;
    }
    
	@Override
	public User createNewUser(String userId) {
		// Users are not created here, so engine calls that create, save or delete users fail with
		// an exception rather than silently doing nothing.
		throw new ActivitiException("CBS user manager doesn't support creating a new user");
	}

	@Override
	public void insertUser(User user) {
		throw new ActivitiException("CBS user manager doesn't support inserting a new user");
	}

	@Override
	public void updateUser(User updatedUser) {
		throw new ActivitiException("CBS user manager doesn't support updating a user");
	}

	@Override
	public boolean isNewUser(User user) {
		throw new ActivitiException("CBS user manager doesn't support adding or updating a user");
	}

	@Override
	public void deleteUser(String userId) {
		throw new ActivitiException("CBS user manager doesn't support deleting a user");
	}

	@Override
	public UserQuery createNewUserQuery() {
		// Callers that ask this manager for a new user query get this exception.
		throw new ActivitiException("CBS user manager doesn't support creating a user");
	}

	@Override
	public IdentityInfoEntity findUserInfoByUserIdAndKey(String userId,
			String key) {
		throw new ActivitiException("CBS user manager doesn't support querying");
	}

	@Override
	public List<String> findUserInfoKeysByUserIdAndType(String userId,
			String type) {
		throw new ActivitiException("CBS user manager doesn't support querying");
	}

	@Override
	public List<User> findPotentialStarterUsers(String proceDefId) {
		throw new ActivitiException("CBS user manager doesn't support querying");
	}

	@Override
	public List<User> findUsersByNativeQuery(Map<String, Object> parameterMap,
			int firstResult, int maxResults) {
		throw new ActivitiException("CBS user manager doesn't support querying");
	}

	@Override
	public long findUserCountByNativeQuery(Map<String, Object> parameterMap) {
		throw new ActivitiException("CBS user manager doesn't support querying");
	}

	@Override
	public void setUserPicture(String userId, Picture picture) {
		throw new ActivitiException("CBS user manager doesn't support user pictures");
	}

	@Override
	public Picture getUserPicture(String userId) {
		// Unlike setUserPicture, reading a picture does not throw, so callers see no picture at
		// all and must handle a null result.
		return null;
	}

	@Override
	public List<Group> findGroupsByUser(String userId) {
		throw new ActivitiException("CBS user manager doesn't support querying");
	}

	@Override
	public UserEntity findUserById(String userId) {
		// Engine code that resolves a user by id, for example to check a user's existence, gets
		// this exception.
		throw new ActivitiException("CBS user manager doesn't support findUserById");
	}

	@Override
	public List<User> findUserByQueryCriteria(UserQueryImpl query, Page page) {
		// Paged criteria queries and the count below both throw, so neither a list nor a total can
		// be read through this manager.
		throw new ActivitiException("CBS user manager doesn't support findUserByCriteria");
	}

	@Override
	public long findUserCountByQueryCriteria(UserQueryImpl query) {
		throw new ActivitiException("CBS user manager doesn't support findUserCountByQueryCriteria");
	}
	
}
