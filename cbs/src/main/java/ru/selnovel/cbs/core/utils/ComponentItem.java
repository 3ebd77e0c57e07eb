package ru.selnovel.cbs.core.utils;

/**
 * One pair loaded by ComponentItems: the first and the second column of a query row.
 */
public class ComponentItem {

    private String code;
    private String label;

    public ComponentItem(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
