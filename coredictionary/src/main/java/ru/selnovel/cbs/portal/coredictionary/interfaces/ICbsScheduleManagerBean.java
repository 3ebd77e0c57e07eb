package ru.selnovel.cbs.portal.coredictionary.interfaces;

import java.util.Date;
import java.util.List;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;

import ru.selnovel.cbs.core.interfaces.IBaseBean;

/**
 * EJB-модуль планировщика заданий Quartz
 */
public interface ICbsScheduleManagerBean extends IBaseBean{

    /**
     * Инициализирует планировщик
     */
    public void initScheduler() throws Exception;

    /**
     * Запускает планировщик
     */
    public void startScheduler() throws Exception;

    /**
     * Завершает работу планировщика
     */
    public void shutdownScheduler() throws Exception;

    /**
     * Возвращает состояние планировщика
     */
    public Integer getSchedulerState() throws Exception;

    /**
     * Добавляет и запускает задание CBS по шаблону
     */
     public void startTriggerByTemplate(Long id) throws Exception;

    /**
     * Приостанавливает триггер шаблона
     */
    public void pauseTrigger(Long id) throws Exception;

    /**
     * Возобновляет приостановленный триггер шаблона
     */
    public void resumeTrigger(Long id) throws Exception;

    /**
     * Останавливает триггер шаблона
     */
    public void stopTrigger(Long id) throws Exception;

    /**
     * Возвращает ключ триггера шаблона по его id
     */
    public TriggerKey getTriggerKeyByTemplate(Long id) throws Exception;

    /**
     * Возвращает ключ задания шаблона по его id
     */
    public JobKey getJobKeyByTemplate(Long id) throws Exception;

    /**
     * Останавливает работу всех триггеров
     */
    public void stopAllTriggers() throws SchedulerException;

    /**
     * Генерирует Cron Expression
     */
    public String generateCronExpression(CronScheduleType type, String second, String minute,
                                         String hour, String dayOfMonth, String month,
                                         String dayOfWeek, String year, String interval,
                                         String endValue, String repeatsCheckString, String checkRepeatsFlag) throws Exception;

    /**
     * Возвращает список дат для тестового Cron Expression
     */
    public List<Date> getCronFireList(String cronExpression, Integer count) throws Exception;

    /**
     * Возвращает используемый планировщик
     */
    public Scheduler scheduler();

    /**
     * The Quartz Cron fields are second, minute, hour, day of month, month, day of week and an
     * optional year. These match the string parameters of generateCronExpression that are passed
     * with this type. For example, a daily schedule at noon is "0 0 12 * * ?" in Quartz form, with
     * second 0, minute 0 and hour 12.
     */
    public static enum CronScheduleType{
        MINUTELY,
        HOURLY,
        DAILY,
        WEEKLY,
        MONTHLY,
        YEARLY
    }

}
