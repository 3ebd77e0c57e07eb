/*
 * Holds connection and display settings for one stand: identity, server, port and protocol, plus
 * background and text colours as Integer values. All values are set once through the constructor
 * and only getters are exposed, so an instance does not change after creation.
 */
package ru.selnovel.cbs.core.entity;

import java.io.Serializable;

/**
 * Стенд
 *
 */
public class Stand implements Serializable {

    /**
     * Порядковый номер
     */
    private Long id;
    /**
     * Код стенда
     */
    private String code;
    /**
     * Наименование стенда
     */
    private String name;
    /**
     * Сервер
     */
    private String server;
    /**
     * Порт
     */
    private String port;
    /**
     * протокол
     */
    private String protocol;
    /**
     * Цвет фона
     */
    private Integer bgColor;
    /**
     * Цвет шрифта
     */
    private Integer textColor;

    /**
     * Argument order differs from field order: protocol comes last, after the two colours, so
     * positional calls must pass it eighth.
     */
    public Stand(Long id, String code, String name, String server, String port, Integer bgColor, Integer textColor, String protocol) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.server = server;
        this.port = port;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.protocol = protocol;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public String getServer() {
        return server;
    }

    /**
     * The port is kept as text, so no numeric range check happens here.
     */
    public String getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public Integer getBgColor() {
        return bgColor;
    }

    public Integer getTextColor() {
        return textColor;
    }
}
