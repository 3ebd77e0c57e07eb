package ru.selnovel.cbs.manager.stands.interfaces;

/**
 * Stand-in for the contract of the CBS stand manager's e-mail bean (not part of this project). It
 * holds only the member that UserEmail calls.
 */
public interface IEmailBean {

    /**
     * Id of the e-mail server that serves the given address, or null when none does.
     */
    Long getEmailServerIDByEmailAddress(String emailAddress);
}
