/*
 * Reads the runtime annotations of one class by reflection and keeps the results as plain data.
 * Either constructor fixes the class and then runs parsingClass once, so every field is filled
 * before any getter can be called. A CbsClass annotation triggers scanning of public methods for
 * CbsMethod and CbsMethodCalculateObject. A CbsEnumDef annotation triggers scanning of public
 * fields, and a CbsJob annotation supplies a code. The three checks are independent, so one class
 * can match several of them.
 */
package ru.selnovel.cbs.core.annotation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnnotationInfo {

    private Class mainClass;
    private String name;
    private String description;
    private String code;
    private String textResourceCode;
    /**
     * These three lists stay null unless their scan ran: the two method lists need CbsClass, and
     * the enum list needs CbsEnumDef.
     */
    private List<MethodAnnotationInfo> methodsAnnotationInfo;
    private List<EnumFieldAnnotationInfo> enumFieldsAnnotationInfo;
    private List<MethodAnnotationInfo> methodsMethodCalculateObjectAnnotationInfo;
    /**
     * Set to true only by parsingClass and never reset afterwards.
     */
    private boolean isCbsClass = false;
    private boolean isCbsEnum = false;
    private boolean isCbsJob = false;


    /**
     * Class.forName loads and initialises the named class; an unknown name throws
     * ClassNotFoundException out of this constructor.
     */
    public AnnotationInfo(String classByName) throws Exception {
        mainClass = Class.forName(classByName);
        parsingClass();
    }

    public AnnotationInfo(Class classByName) throws Exception {
        mainClass = classByName;
        parsingClass();
    }

    /**
     * The checks run in a fixed order, so when several annotations are present, later ones
     * overwrite description: CbsJob wins over CbsEnumDef, which wins over CbsClass. CbsJob's
     * textResourceCode also replaces the one from CbsClass.
     */
    private void parsingClass() throws ClassNotFoundException {
        name = mainClass.getName();
        // All three type annotations are @Inherited, so a subclass of an annotated class matches
        // here as well.
        if (mainClass.isAnnotationPresent(CbsClass.class)) {
            isCbsClass = true;
            CbsClass cbsClassAnnotation = (CbsClass) mainClass.getAnnotation(CbsClass.class);
            description = cbsClassAnnotation.description();
            textResourceCode = cbsClassAnnotation.textResourceCode();
            parsingMethods();
            parsingMethodCalculateObject();
        }

        if (mainClass.isAnnotationPresent(CbsEnumDef.class)) {
            isCbsEnum = true;
            CbsEnumDef cbsEnumDefAnnotation = (CbsEnumDef) mainClass.getAnnotation(CbsEnumDef.class);
            description = cbsEnumDefAnnotation.label();
            parsingEnumFields();
        }
        
        if (mainClass.isAnnotationPresent(CbsJob.class)) {
            isCbsJob = true;
            CbsJob cbsJob = (CbsJob) mainClass.getAnnotation(CbsJob.class);
            description = cbsJob.description();
            textResourceCode = cbsJob.textResourceCode();
            code = cbsJob.code();
        }
    }

    private void parsingMethods() {
        methodsAnnotationInfo = new ArrayList<MethodAnnotationInfo>();
        // getMethods lists only public methods, including inherited ones, so a non-public method
        // with CbsMethod gets no entry.
        for (Method method : mainClass.getMethods()) {
            if (!method.isAnnotationPresent(CbsMethod.class)) {
                continue;
            }
            CbsMethod cbsMethodAnnotation = method.getAnnotation(CbsMethod.class);
            MethodAnnotationInfo methodAnnotationInfo = new MethodAnnotationInfo();
            methodAnnotationInfo.setName(method.getName());
            methodAnnotationInfo.setDescription(cbsMethodAnnotation.description());
            methodAnnotationInfo.setParameters(cbsMethodAnnotation.parameters());
            // Copied as the raw annotation string, "false" unless set; it is not converted to a
            // boolean here.
            methodAnnotationInfo.setbNa5Ttransaction(cbsMethodAnnotation.bNa5Ttransaction());
            methodAnnotationInfo.setTextResourceCode(cbsMethodAnnotation.textResourceCode());
            methodsAnnotationInfo.add(methodAnnotationInfo);

        }
    }

    private void parsingMethodCalculateObject() {
        methodsMethodCalculateObjectAnnotationInfo = new ArrayList<MethodAnnotationInfo>();
        for (Method method : mainClass.getMethods()) {
            if (!method.isAnnotationPresent(CbsMethodCalculateObject.class)) {
                continue;
            }
            CbsMethodCalculateObject cbsMethodAnnotation = method.getAnnotation(CbsMethodCalculateObject.class);
            MethodAnnotationInfo methodAnnotationInfo = new MethodAnnotationInfo();
            methodAnnotationInfo.setName(method.getName());
            methodAnnotationInfo.setDescription(cbsMethodAnnotation.description());
            methodAnnotationInfo.setParameters(cbsMethodAnnotation.parameters());
            // No bNa5Ttransaction value is copied, because CbsMethodCalculateObject declares none.
            methodAnnotationInfo.setTextResourceCode(cbsMethodAnnotation.textResourceCode());

            methodsMethodCalculateObjectAnnotationInfo.add(methodAnnotationInfo);

        }
    }

    private void parsingEnumFields() {
        enumFieldsAnnotationInfo = new ArrayList<EnumFieldAnnotationInfo>();
        // getFields covers every public field, not only enum constants. A field without
        // CbsEnumValueDef still gets an entry, but setLabel is not called for it.
        for (Field field : mainClass.getFields()) {
            EnumFieldAnnotationInfo enumFieldAnnotationInfo = new EnumFieldAnnotationInfo();
            enumFieldAnnotationInfo.setValue(field.getName());
            CbsEnumValueDef enmValueDef = field.getAnnotation(CbsEnumValueDef.class);
            if (enmValueDef != null) enumFieldAnnotationInfo.setLabel(enmValueDef.label());
            enumFieldsAnnotationInfo.add(enumFieldAnnotationInfo);
        }
    }


    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public String getTextResourceCode() {
        return textResourceCode;
    }


    /**
     * These getters return the internal lists themselves, which may be null as described for the
     * fields.
     */
    public List<MethodAnnotationInfo> getMethodsAnnotationInfo() {
        return methodsAnnotationInfo;
    }
    public List<MethodAnnotationInfo> getMethodsMethodCalculateObjectAnnotationInfo() {
        return methodsMethodCalculateObjectAnnotationInfo;
    }
    public List<EnumFieldAnnotationInfo> getEnumFieldsAnnotationInfo() {
        return enumFieldsAnnotationInfo;
    }
    public boolean isCbsJob(){
        return isCbsJob;
    }
    public boolean isCbsClass() {
        return isCbsClass;
    }

    public boolean isCbsEnum() {
        return isCbsEnum;
    }

    public Class getMainClass() {
        return mainClass;
    }
}
