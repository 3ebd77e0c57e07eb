/*
 * Base for system reference books: JPA maps code, description, last-change time, user and a text
 * state into each subclass table. The state is stored as one of the STATE_ codes and can be read
 * in two ways. getStateCode returns the raw code, while getState turns it into display text looked
 * up by CommonUtils. A static map pairs each code with a Russian label and is filled once when the
 * class loads.
 */
package ru.selnovel.cbs.core.entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ru.selnovel.cbs.core.utils.CommonUtils;

/**
 * Класс системных справочников
 */
@MappedSuperclass
public class SysGuide extends BaseEntity {
    /**
     * Shared by all subclasses and filled by the static block below with one entry per STATE_
     * code.
     */
    public static Map< String, String > mapState = new HashMap< >();

    public static String STATE_NEW = "new";
    public static String STATE_VERIFIED = "verified";
    public static String STATE_CHECK = "checking";
    public static String STATE_REMOVED = "removed";
    public static String STATE_LOCKED = "locked";

    /**
     * Код справочника
     */
    @Column(name = "CODE")
    private String code;
    /**
     * Описание
     */
    @Column(name = "DESCRIPTION")
    private String description;
    /**
     * Дата и время последних изменений
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "USERDATE")
    private Date userDate;
    /**
     * ИД пользователя
     */
    @Column(name = "USERID")
    private String userId;

    /**
     * Статус записи
     */
    @Column(name = "STATE")
    private String state;

    static {
        mapState.put(STATE_NEW, "Заведен");
        mapState.put(STATE_VERIFIED, "Утвержден");
        mapState.put(STATE_CHECK, "Верификация");
        mapState.put(STATE_REMOVED, "Удален");
        mapState.put(STATE_LOCKED, "Заблокирован");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getUserDate() {
        return userDate;
    }

    public void setUserDate(Date userDate) {
        this.userDate = userDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getState() {
        // Compares the stored code with each constant in turn and returns the text CommonUtils
        // finds for the matching key; for example, "checking" yields the text for
        // ru.selnovel.cbs.core.entity.SysGuide.STATE_CHECK.
        if (state.equals(STATE_NEW)) return CommonUtils.getTextResourcebyCode("ru.selnovel.cbs.core.entity.SysGuide.STATE_NEW");
        else if (state.equals(STATE_VERIFIED)) return CommonUtils.getTextResourcebyCode("ru.selnovel.cbs.core.entity.SysGuide.STATE_VERIFIED");
        else if (state.equals(STATE_REMOVED)) return CommonUtils.getTextResourcebyCode("ru.selnovel.cbs.core.entity.SysGuide.STATE_REMOVED");
        else if (state.equals(STATE_CHECK)) return CommonUtils.getTextResourcebyCode("ru.selnovel.cbs.core.entity.SysGuide.STATE_CHECK");
        else if (state.equals(STATE_LOCKED)) return CommonUtils.getTextResourcebyCode("ru.selnovel.cbs.core.entity.SysGuide.STATE_LOCKED");



        // Any code not among the five constants gives an empty string rather than the raw value.
        return "";
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Raw stored code, for comparisons against the STATE_ constants, since getState returns
     * display text.
     */
    public String getStateCode() {
        return state;
    }


}
