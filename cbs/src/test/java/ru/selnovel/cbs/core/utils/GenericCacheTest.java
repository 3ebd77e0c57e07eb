/*
 * Runs GenericCache and the exception classes with no portal session and therefore no stand. One
 * test checks the currency lookup that Deal relies on. Another hammers a cache map from several
 * threads. The third pins how CbsApplicationException and CbsException wrap messages and whether
 * they keep their cause.
 */
package ru.selnovel.cbs.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

import ru.selnovel.cbs.core.entity.Deal;
import ru.selnovel.cbs.core.exceptions.CbsApplicationException;
import ru.selnovel.cbs.core.exceptions.CbsException;
import ru.selnovel.cbs.core.exceptions.StackTraceLogFactory;

/**
 * Without a portal session: the cache of the session without a stand, and the
 * wrapping of exception messages.
 */
public class GenericCacheTest {

    @Test
    public void cacheWithoutStandServesDealCurrencyCode() {
        assertTrue(GenericCache.isEmptyStandReportServersMap());
        // A put into the returned map is not expected to reach the cache, which still reports
        // itself empty.
        GenericCache.getStandReportServersMap().put("lost", "x");
        assertTrue(GenericCache.isEmptyStandReportServersMap());

        GenericCache.putCurrency("643", "RUB");
        assertFalse(GenericCache.isEmptyCurrencyMap());
        Deal deal = new Deal();
        deal.setCurrencyCode("stored");
        assertEquals("stored", deal.getCurrencyCode());
        // Once a currency id is set, the code comes from the cache: 643 is stored as "RUB", while
        // 840 is not stored and yields null in place of the code set directly.
        deal.setCurrency(643L);
        assertEquals("RUB", deal.getCurrencyCode());
        deal.setCurrency(840L);
        assertNull(deal.getCurrencyCode());
    }

    @Test
    public void concurrentWritesAreAllKept() throws InterruptedException {
        // The latch holds all four writers until every one has been started, so their puts
        // overlap.
        CountDownLatch start = new CountDownLatch(1);
        Thread[] writers = new Thread[4];
        for (int t = 0; t < writers.length; t++) {
            final int writer = t;
            writers[t] = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    return;
                }
                for (int i = 0; i < 250000; i++) {
                    // Keys such as "2:17" differ across writers, so 4 × 250000 puts must leave
                    // exactly 1000000 entries if no write is lost.
                    GenericCache.putComponentsAddress(writer + ":" + i, i);
                }
            });
            writers[t].start();
        }
        start.countDown();
        for (Thread writer : writers) {
            writer.join();
        }
        assertEquals(1000000, GenericCache.getComponentsAddressMap().size());
    }

    @Test
    public void exceptionMessagesAreWrapped() {
        assertEquals("[cbsexceptionerror]boom[/cbsexceptionerror]", new CbsApplicationException("boom").getMessage());
        IOException cause = new IOException("disk");
        CbsApplicationException fromCause = new CbsApplicationException(cause);
        assertEquals("[cbsexceptionerror]disk[/cbsexceptionerror]", fromCause.getMessage());
        // Built from a cause, CbsApplicationException takes the cause's message but is expected to
        // keep no cause, unlike CbsException.
        assertNull(fromCause.getCause());
        assertEquals(cause, new CbsException(cause).getCause());
        // A null message is wrapped as the text "null".
        assertEquals("[cbsexceptionerror]null[/cbsexceptionerror]", new CbsException((String) null).getMessage());
        String trace = StackTraceLogFactory.getInstance().getStringStackTrace(cause);
        assertTrue(trace.startsWith("java.io.IOException: disk"));
        // The trace text includes the frame of this test, where the IOException was created.
        assertTrue(trace.contains("GenericCacheTest"));
    }
}
