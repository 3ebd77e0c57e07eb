/*
 * Runs CommonUtils and related helpers inside an open Vaadin session with a Russian locale. A
 * PortalI18Provider holds the Russian texts the assertions expect. Each test gets a fresh session
 * from openSession, and closeSession drops its queued UI tasks and removes the provider. Tests
 * cover the currency cache kept per "standId", formatted text resources and the raise-window flag.
 * They also cover errors that are both thrown and queued on the session as failing UI accesses,
 * which assertQueuedFailure takes in the order they were raised.
 */
package ru.selnovel.cbs.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.vaadin.server.VaadinSession;
import com.vaadin.ui.UI;

import ru.selnovel.cbs.constants.TextResourcesConstants;
import ru.selnovel.cbs.core.annotation.CbsClass;
import ru.selnovel.cbs.core.entity.Deal;
import ru.selnovel.cbs.core.entity.SysGuide;
import ru.selnovel.cbs.core.exceptions.CbsApplicationException;
import ru.selnovel.cbs.core.exceptions.CbsException;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.core.utils.GenericCache;
import ru.selnovel.cbs.core.utils.GlobalVariables;
import ru.selnovel.cbs.portal.i18n.PortalI18Provider;

/**
 * In a portal session: the stand-scoped cache, text resources and raised errors.
 */
public class PortalSessionTest {

    private static final Locale RU = new Locale("ru");
    /**
     * Key prefix for CommonUtils' own resources, such as the interval units getDateInterval
     * appends.
     */
    private static final String UTILS = "ru.selnovel.cbs.core.utils.CommonUtils";
    private UI ui;

    /**
     * Its textResourceCode points at "sample.class", so getAnnotationInfoDescription returns that
     * resource rather than the description text.
     */
    @CbsClass(description = "plain", textResourceCode = "sample.class")
    public static class Described { }

    @Before
    public void openSession() {
        PortalI18Provider texts = new PortalI18Provider();
        texts.setProperty(RU, TextResourcesConstants.YES, "Да");
        texts.setProperty(RU, TextResourcesConstants.NO, "Нет");
        texts.setProperty(RU, TextResourcesConstants.CLASSNOTFOUND, "Класс не найден: ");
        texts.setProperty(RU, UTILS + ".days", " д. ");
        texts.setProperty(RU, UTILS + ".hours", " ч. ");
        texts.setProperty(RU, UTILS + ".min", " мин. ");
        texts.setProperty(RU, UTILS + ".sec", " сек.");
        texts.setProperty(RU, "ru.selnovel.cbs.core.entity.SysGuide.STATE_VERIFIED", "Утвержден");
        texts.setProperty(RU, "greeting", "Здравствуйте, {0}! Заявок: {1}");
        texts.setProperty(RU, "sample.class", "Описанный класс");
        // Installed globally before the session opens; closeSession sets it back to null so later
        // test classes do not see these texts.
        GlobalVariables.i18NProvider = texts;
        ui = PortalSession.open(RU);
    }

    @After
    public void closeSession() {
        // Raised errors leave failing accesses in this queue, and clearing it drops those a test
        // leaves unchecked.
        ui.getSession().getPendingAccessQueue().clear();
        PortalSession.close(ui);
        GlobalVariables.i18NProvider = null;
    }

    @Test
    public void cacheIsKeptPerStandOfTheSession() {
        // Cache maps are kept per stand id. The currency put while stand 7 is current is not
        // visible under stand 8, and it is there again when stand 7 returns. The stand 8 entry
        // does not join stand 7's map, so the size stays 1.
        CommonUtils.setSessionAttribute("standId", 7L);
        GenericCache.putCurrency("643", "RUB");
        Deal deal = new Deal();
        // The numeric currency 643 is looked up under the string code "643".
        deal.setCurrency(643L);
        assertEquals("RUB", deal.getCurrencyCode());
        assertEquals("RUB", GenericCache.getCurrency("643"));

        CommonUtils.setSessionAttribute("standId", 8L);
        assertTrue(GenericCache.isEmptyCurrencyMap());
        assertNull(deal.getCurrencyCode());
        GenericCache.putCurrency("643", "RUR");
        assertEquals("RUR", deal.getCurrencyCode());

        CommonUtils.setSessionAttribute("standId", 7L);
        assertEquals("RUB", deal.getCurrencyCode());
        assertEquals(1, GenericCache.getCurrencyMap().size());
    }

    @Test
    public void textResourcesComeFromThePortalProvider() {
        // The extra arguments fill {0} and {1} in order.
        assertEquals("Здравствуйте, Иван! Заявок: 3", CommonUtils.getTextResourcebyCode("greeting", "Иван", 3));
        assertEquals("Да", CommonUtils.getBooleanLabel(true));
        // null is labelled the same way as false.
        assertEquals("Нет", CommonUtils.getBooleanLabel(null));
        // 93784000 ms is 86400000 + 7200000 + 180000 + 4000, that is 1 day, 2 hours, 3 minutes and
        // 4 seconds, each count followed by its unit resource.
        assertEquals("1 д. 2 ч. 3 мин. 4 сек.", CommonUtils.getDateInterval(93784000L));
        SysGuide guide = new SysGuide();
        // A known state is shown through the resource keyed by the SysGuide class name plus the
        // constant's name; an unknown state gives an empty string.
        guide.setState(SysGuide.STATE_VERIFIED);
        assertEquals("Утвержден", guide.getState());
        guide.setState("archived");
        assertEquals("", guide.getState());
        assertEquals("Описанный класс", CommonUtils.getAnnotationInfoDescription(Described.class.getName()));
    }

    @Test
    public void raiseWindowStateIsKeptInTheSession() {
        // The flag stays null until first set; suppress then makes it true and reset makes it
        // false.
        assertNull(CommonUtils.getRaiseApplicationWindowState());
        CommonUtils.suppressRaiseApplicationWindow();
        assertTrue(CommonUtils.getRaiseApplicationWindowState());
        CommonUtils.resetRaiseApplicationWindow();
        assertFalse(CommonUtils.getRaiseApplicationWindowState());
    }

    @Test
    public void raisedErrorsAreThrownAndQueuedForTheUi() throws Exception {
        try {
            // The message is wrapped in cbsexceptionerror tags, and passing false stores FALSE
            // under "showDetailsErrowWindow".
            CommonUtils.raiseApplicationError("Документ не найден", false);
            fail();
        } catch (CbsApplicationException e) {
            assertEquals("[cbsexceptionerror]Документ не найден[/cbsexceptionerror]", e.getMessage());
        }
        assertEquals(Boolean.FALSE, VaadinSession.getCurrent().getAttribute("showDetailsErrowWindow"));
        assertQueuedFailure(CbsApplicationException.class, "[cbsexceptionerror]Документ не найден[/cbsexceptionerror]");

        try {
            CommonUtils.throwCbsException("Нет прав", new IllegalStateException("denied"));
            fail();
        } catch (CbsException e) {
            assertEquals("[cbsexceptionerror]Нет прав[/cbsexceptionerror]", e.getMessage());
            assertEquals("denied", e.getCause().getMessage());
        }
        assertQueuedFailure(CbsException.class, "[cbsexceptionerror]Нет прав[/cbsexceptionerror]");

        try {
            // A missing class is reported with the CLASSNOTFOUND text before the class name, and
            // this path stores TRUE for the details window.
            CommonUtils.invokeMethod("no.such.Service", "call");
            fail();
        } catch (CbsApplicationException e) {
            assertEquals("[cbsexceptionerror]Класс не найден: no.such.Service[/cbsexceptionerror]", e.getMessage());
        }
        assertEquals(Boolean.TRUE, VaadinSession.getCurrent().getAttribute("showDetailsErrowWindow"));
    }

    /**
     * Takes the oldest queued access, so calls must follow the order in which the errors were
     * raised. Running the access makes it fail, and get() wraps the original exception in
     * ExecutionException, whose cause must match the type and message.
     */
    private void assertQueuedFailure(Class<? extends RuntimeException> type, String message) throws Exception {
        VaadinSession.FutureAccess access = ui.getSession().getPendingAccessQueue().poll();
        access.run();
        try {
            access.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals(type, e.getCause().getClass());
            assertEquals(message, e.getCause().getMessage());
        }
    }
}
