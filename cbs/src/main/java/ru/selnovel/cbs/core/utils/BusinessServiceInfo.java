/*
 * Describes a business service by its code and name and collects the class names of its forms,
 * beans and jobs in the order they are added.
 */
package ru.selnovel.cbs.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Описание бизнес-сервиса: код, наименование и имена классов его форм, бинов и заданий в порядке
 * добавления.
 */
public class BusinessServiceInfo {

    private String code;
    private String name;
    /**
     * Each list starts empty, so the getters never return null.
     */
    private List<String> forms = new ArrayList<>();
    private List<String> beans = new ArrayList<>();
    private List<String> jobs = new ArrayList<>();

    public BusinessServiceInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public void addForm(String form) {
        forms.add(form);
    }

    public void addBean(String bean) {
        beans.add(bean);
    }

    public void addJob(String job) {
        jobs.add(job);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The getters return the lists themselves, not copies, so callers that change them change this
     * object.
     */
    public List<String> getForms() {
        return forms;
    }

    public List<String> getBeans() {
        return beans;
    }

    public List<String> getJobs() {
        return jobs;
    }
}
