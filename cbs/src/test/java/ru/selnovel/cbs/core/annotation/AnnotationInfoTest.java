/*
 * Checks that AnnotationInfo and the CommonUtils wrappers read CBS metadata from classes, enums
 * and jobs. Nested sample types carry the annotations. Each test builds AnnotationInfo either from
 * a class name or from a Class object. It then asserts the description, code, method lists and
 * enum field labels that AnnotationInfo reports.
 */
package ru.selnovel.cbs.core.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import ru.selnovel.cbs.core.utils.CommonUtils;

/**
 * CBS metadata annotations read by AnnotationInfo and CommonUtils.
 */
public class AnnotationInfoTest {

    @CbsClass(description = "Sample class")
    public static class SampleClass {
        /**
         * This should be the only method in the CbsMethod list; calc belongs in the
         * calculate-object list, and plain, which has no annotation, belongs in neither.
         */
        @CbsMethod(description = "run it", parameters = {"id"}, bNa5Ttransaction = "true")
        public void run() { }
        @CbsMethodCalculateObject(description = "calc", textResourceCode = "calc.code")
        public void calc() { }
        public void plain() { }
    }

    @CbsEnumDef(label = "Colours")
    public enum Colour {
        @CbsEnumValueDef(label = "Red colour") RED,
        /**
         * Left without an annotation so the test can see that a field lacking CbsEnumValueDef is
         * reported with a null label.
         */
        GREEN
    }

    @CbsJob(code = "mailJob", description = "Checks mail", textResourceCode = "")
    public static class SampleJob { }

    /**
     * Carries both a CbsClass and a CbsJob annotation; the test expects the job's description and
     * text resource code to be the ones reported.
     */
    @CbsClass(description = "ignored", textResourceCode = "class.code")
    @CbsJob(code = "both", description = "Job wins")
    public static class ClassAndJob { }

    @Test
    public void metadataOfAClassIsReadByName() {
        AnnotationInfo info = CommonUtils.getAnnotationInfo(SampleClass.class.getName());
        assertTrue(info.isCbsClass());
        assertEquals("Sample class", info.getDescription());
        // A size of 1 shows that calc and plain are not counted among the CbsMethod methods.
        assertEquals(1, info.getMethodsAnnotationInfo().size());
        MethodAnnotationInfo method = info.getMethodsAnnotationInfo().get(0);
        assertEquals("run", method.getName());
        assertEquals("true", method.getbNa5Ttransaction());
        assertEquals("id", method.getParameters()[0]);
        assertEquals("calc.code", info.getMethodsMethodCalculateObjectAnnotationInfo().get(0).getTextResourceCode());
        assertEquals("Sample class", CommonUtils.getAnnotationInfoDescription(SampleClass.class.getName()));
        // An unknown class name gives null rather than an exception, and a null name gives a null
        // description.
        assertNull(CommonUtils.getAnnotationInfo("no.such.Clazz"));
        assertNull(CommonUtils.getAnnotationInfoDescription(null));
    }

    @Test
    public void enumJobAndCombinedAnnotations() throws Exception {
        AnnotationInfo enumInfo = new AnnotationInfo(Colour.class);
        assertTrue(enumInfo.isCbsEnum());
        assertFalse(enumInfo.isCbsClass());
        // For an enum the method list stays null, not empty.
        assertNull(enumInfo.getMethodsAnnotationInfo());
        assertEquals("Colours", enumInfo.getDescription());
        List<EnumFieldAnnotationInfo> fields = enumInfo.getEnumFieldsAnnotationInfo();
        assertEquals(2, fields.size());
        // Fields come in declaration order: RED first, then GREEN.
        assertEquals("RED", fields.get(0).getValue());
        assertEquals("Red colour", fields.get(0).getLabel());
        assertNull(fields.get(1).getLabel());

        AnnotationInfo jobInfo = new AnnotationInfo(SampleJob.class.getName());
        assertTrue(jobInfo.isCbsJob());
        assertEquals("mailJob", jobInfo.getCode());
        assertEquals("Checks mail", CommonUtils.getAnnotationInfoDescription(SampleJob.class.getName()));

        AnnotationInfo both = new AnnotationInfo(ClassAndJob.class);
        assertEquals("Job wins", both.getDescription());
        // The reported code is the empty string, not the CbsClass value "class.code".
        assertEquals("", both.getTextResourceCode());
    }
}
