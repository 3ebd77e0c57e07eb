package ru.selnovel.cbs.portal.coresystem;

import ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService;

/**
 * Stand-in for the CBS portal's core system API helpers (not part of this project). Labels of
 * enumeration values come from the EnumerationService stand-in.
 */
public class CoreSystemApiUtils {

    public static String getEnumerationValueLabel(Long id) {
        return EnumerationService.getEnumerationValueLabelById(id);
    }
}
