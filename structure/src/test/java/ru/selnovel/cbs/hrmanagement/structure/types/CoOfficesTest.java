/*
 * Unmarshals offices XML into CoOffices and checks how each element binds. cregnum and RegId
 * become BigDecimal, cndate stays a raw string, missing elements stay null, and an empty root
 * gives an empty list.
 */
package ru.selnovel.cbs.hrmanagement.structure.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * CoOffices binds the offices document of a credit organisation.
 */
public class CoOfficesTest {

    /**
     * A new JAXBContext is created per call. The cast expects the root element to be CoOffices.
     */
    private static CoOffices read(String xml) throws Exception {
        return (CoOffices) JAXBContext.newInstance(CoOffices.class).createUnmarshaller().unmarshal(new StringReader(xml));
    }

    @Test
    public void officesDocumentBinds() throws Exception {
        CoOffices offices = read("<CoOffices>"
                + "<Offices><cregnum>1481.5</cregnum><cname>Head office</cname><cndate>2001-02-03</cndate>"
                + "<straddrmn>Moscow</straddrmn><RegId>77</RegId></Offices>"
                + "<Offices><cregnum>1481</cregnum><cname>Branch</cname><straddrmn>Tver</straddrmn></Offices>"
                + "</CoOffices>");
        assertEquals(2, offices.getOffices().size());
        CoOffices.Offices head = offices.getOffices().get(0);
        // BigDecimal equals compares scale too, so "1481.5" must be parsed exactly as written.
        assertEquals(new BigDecimal("1481.5"), head.getCregnum());
        assertEquals("Head office", head.getCname());
        assertEquals("2001-02-03", head.getCndate());
        assertEquals("Moscow", head.getStraddrmn());
        assertEquals(new BigDecimal("77"), head.getRegId());
        assertEquals("Tver", offices.getOffices().get(1).getStraddrmn());
        // The branch omits RegId, so its value stays null rather than zero.
        assertEquals(null, offices.getOffices().get(1).getRegId());
    }

    @Test
    public void emptyDocumentGivesEmptyList() throws Exception {
        // With no Offices children, the getter still returns a list rather than null, which
        // isEmpty needs.
        assertTrue(read("<CoOffices/>").getOffices().isEmpty());
    }
}
