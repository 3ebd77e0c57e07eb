/*
 * Three message sizes, ordered from SMALL through MIDDLE to LARGE.
 */
package ru.selnovel.cbs.base.classes.messagebox;

public enum SizeMessage {
	SMALL, MIDDLE, LARGE
}
