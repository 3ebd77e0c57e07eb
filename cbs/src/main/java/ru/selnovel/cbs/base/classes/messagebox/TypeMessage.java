/*
 * Four message kinds: ERROR, HELP, INFO and WARNING, with no data.
 */
package ru.selnovel.cbs.base.classes.messagebox;

public enum TypeMessage {
	ERROR, HELP, INFO, WARNING;
}
