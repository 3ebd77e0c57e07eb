/*
 * Button identifiers a message box can offer, as plain constants.
 */
package ru.selnovel.cbs.base.classes.messagebox;

public enum ButtonId {
	OK, CANCEL, CLOSE, SAVE, NOT_SAVE, REFRESH, LIGHTBULB, LIGHTBULB_GO
}
