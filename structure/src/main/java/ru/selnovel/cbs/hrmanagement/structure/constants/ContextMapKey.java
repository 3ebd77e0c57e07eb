/*
 * Holds a single shared string constant, "ViewImpl", for code that uses it as a key.
 */
package ru.selnovel.cbs.hrmanagement.structure.constants;

public class ContextMapKey {
	public static final String FORM = "ViewImpl";
}
