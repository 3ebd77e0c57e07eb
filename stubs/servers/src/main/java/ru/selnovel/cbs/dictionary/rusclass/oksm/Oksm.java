package ru.selnovel.cbs.dictionary.rusclass.oksm;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Stand-in for the entity of the OKSM country dictionary (a CBS dictionary that is not part of
 * this project): a country with its id and label.
 */
public class Oksm extends BaseEntity {
}
