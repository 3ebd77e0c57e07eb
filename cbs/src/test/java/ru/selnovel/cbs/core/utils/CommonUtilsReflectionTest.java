/*
 * Exercises the reflection helpers of CommonUtils on a small Parent/Child pair. It covers field
 * lookup through the superclass, annotation checks on those fields, field listing order,
 * field-by-field equality and invoking methods by name. The last test expects every failure of
 * invokeMethod to surface as CbsApplicationException with a message naming the cause. That holds
 * whether the target throws, the class is unknown, the method is missing or the argument type is
 * wrong.
 */
package ru.selnovel.cbs.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Transient;

import org.junit.Test;

import ru.selnovel.cbs.core.annotation.KeyField;
import ru.selnovel.cbs.core.exceptions.CbsApplicationException;

/**
 * Reflection helpers.
 */
public class CommonUtilsReflectionTest {

    /**
     * The KeyField on an inherited private field lets the tests check that lookups climb to the
     * superclass.
     */
    public static class Parent {
        @KeyField
        private String code;
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
    }

    public static class Child extends Parent {
        /**
         * Marked Transient so that checkAnnotationTransient has a true case.
         */
        @Transient
        private Long amount;
        public Long getAmount() { return amount; }
        public void setAmount(Long amount) { this.amount = amount; }
        public String echo(Object value) { return "echo " + value; }
        /**
         * Throws on purpose so the test can check how the target's own exception is wrapped.
         */
        public String fail(String reason) { throw new IllegalStateException(reason); }
    }

    /**
     * Builds a Child with both fields set, for the equality checks.
     */
    private static Child child(String code, Long amount) {
        Child c = new Child();
        c.setCode(code);
        c.setAmount(amount);
        return c;
    }

    @Test
    public void reflectionHelpersFindFieldsAnnotationsAndCallMethods() {
        Field field = CommonUtils.getEntityColumnField(Child.class, "code");
        // The field is found from Child although Parent declares it.
        assertEquals(Parent.class, field.getDeclaringClass());
        assertNull(CommonUtils.getEntityColumnField(Child.class, "missing"));
        assertTrue(CommonUtils.checkAnnotation(Child.class, "code", KeyField.class));
        assertTrue(CommonUtils.checkAnnotationTransient(Child.class, "amount"));
        assertFalse(CommonUtils.checkAnnotation(Child.class, "missing", KeyField.class));
        List<Field> fields = CommonUtils.getAllFields(Child.class, new ArrayList<Field>());
        // The subclass's own fields come before the inherited ones: amount, then code.
        assertEquals("amount", fields.get(0).getName());
        assertEquals("code", fields.get(1).getName());
        assertTrue(CommonUtils.checkObjectsEquals(child("a", 1L), child("a", 1L), Child.class));
        assertEquals("echo 5", CommonUtils.invokeMethod(new Child(), "echo", (Object) 5));
        assertEquals("a", CommonUtils.invokeMethod(child("a", null), "getCode"));
    }

    @Test
    public void checkObjectsEqualsSeesEachDifferenceAndNulls() {
        // With the extra true flag, a differing amount (1 versus 2) still makes the objects
        // unequal.
        assertFalse(CommonUtils.checkObjectsEquals(child("a", 1L), child("a", 2L), Child.class, true));
        // A null on one side and a value on the other counts as a difference, while null on both
        // sides counts as equal.
        assertFalse(CommonUtils.checkObjectsEquals(child("a", null), child("a", 2L), Child.class));
        assertTrue(CommonUtils.checkObjectsEquals(child(null, null), child(null, null), Child.class));
    }

    @Test
    public void invokeMethodFailuresRaiseApplicationErrors() {
        try {
            CommonUtils.invokeMethod(new Child(), "fail", "broken");
            fail();
        } catch (CbsApplicationException e) {
            // The target's IllegalStateException message "broken" reaches the caller wrapped in
            // the cbsexceptionerror markers.
            assertEquals("[cbsexceptionerror]broken[/cbsexceptionerror]", e.getMessage());
        }
        try {
            // A string first argument is taken as a class name here; the unknown class appears by
            // name in the message, both with and without arguments.
            CommonUtils.invokeMethod("no.such.Clazz", "anything");
            fail();
        } catch (CbsApplicationException e) {
            assertTrue(e.getMessage().contains("no.such.Clazz"));
        }
        try {
            CommonUtils.invokeMethod("no.such.Clazz", "anything", new Object[]{1});
            fail();
        } catch (CbsApplicationException e) {
            assertTrue(e.getMessage().contains("no.such.Clazz"));
        }
        try {
            CommonUtils.invokeMethod(new Child(), "getNoSuchThing");
            fail();
        } catch (CbsApplicationException e) {
            assertTrue(e.getMessage().contains("getNoSuchThing"));
        }
        try {
            // setCode takes a String, so an Integer argument fails and the message names the
            // method.
            CommonUtils.invokeMethod(new Child(), "setCode", 5);
            fail();
        } catch (CbsApplicationException e) {
            assertTrue(e.getMessage().contains("setCode"));
        }
    }
}
