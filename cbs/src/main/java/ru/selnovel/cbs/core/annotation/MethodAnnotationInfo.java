/*
 * Holds what AnnotationInfo read from one annotated method: its name, description, parameter
 * names, the bNa5Ttransaction value and a text resource code.
 */
package ru.selnovel.cbs.core.annotation;

/**
 * What AnnotationInfo read from one CbsMethod or CbsMethodCalculateObject method.
 */
public class MethodAnnotationInfo {

    private String name;
    private String description;
    /**
     * Parameter names as listed in the annotation, in order; the test reads "id" at index 0.
     */
    private String[] parameters;
    /**
     * Kept as the annotation's string value, for example "true", not as a boolean.
     */
    private String bNa5Ttransaction;
    private String textResourceCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getParameters() {
        return parameters;
    }

    public void setParameters(String[] parameters) {
        this.parameters = parameters;
    }

    public String getbNa5Ttransaction() {
        return bNa5Ttransaction;
    }

    public void setbNa5Ttransaction(String bNa5Ttransaction) {
        this.bNa5Ttransaction = bNa5Ttransaction;
    }

    public String getTextResourceCode() {
        return textResourceCode;
    }

    public void setTextResourceCode(String textResourceCode) {
        this.textResourceCode = textResourceCode;
    }
}
