/*
 * Converts an ItRequest into an ItRequestTransport through the shared ItRequestUtils instance and
 * marshals it with JAXB. The text must be copied unchanged, and XML markup characters must be
 * escaped in the output.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestTransport;

/**
 * An ItRequest becomes the transport that IWSItRequestTransport sends as XML.
 */
public class ItRequestUtilsTest {

    @Test
    public void requestTextTravelsInMarshalledTransport() throws Exception {
        ItRequest request = new ItRequest();
        request.setText("Printer <3> & scanner");
        // Two calls must return one instance, because the converter is used as a singleton.
        assertSame(ItRequestUtils.getInstance(), ItRequestUtils.getInstance());
        ItRequestTransport transport = ItRequestUtils.getInstance().convertItRequestToTransport(request);
        assertEquals("Printer <3> & scanner", transport.getMessageText());
        StringWriter xml = new StringWriter();
        JAXBContext.newInstance(ItRequestTransport.class).createMarshaller().marshal(transport, xml);
        // In the element content, < becomes &lt;, > becomes &gt; and & becomes &amp;. The XML
        // itself is the failure message, so a mismatch shows the actual output.
        assertTrue(xml.toString(), xml.toString().contains("<messageText>Printer &lt;3&gt; &amp; scanner</messageText>"));
    }
}
