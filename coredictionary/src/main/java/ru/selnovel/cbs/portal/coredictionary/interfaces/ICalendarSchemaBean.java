/*
 * Bean contract for CalendarSchema that adds nothing to the generic IGuideBean operations.
 */
package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.IGuideBean;
import ru.selnovel.cbs.portal.coredictionary.entity.CalendarSchema;

public interface ICalendarSchemaBean extends IGuideBean<CalendarSchema>{

}
