package ru.selnovel.cbs.core.annotation;

/**
 * What AnnotationInfo read from one public field of a CbsEnumDef class: its name and its
 * CbsEnumValueDef label.
 */
public class EnumFieldAnnotationInfo {

    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
