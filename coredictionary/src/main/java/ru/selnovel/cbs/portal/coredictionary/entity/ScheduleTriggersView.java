/*
 * Entity mapped to V_SCHEDULE_TRIGGERS that lists scheduler triggers with their job, cron
 * expression, state and times. Times arrive as Long epoch milliseconds, and each Date getter
 * converts one on every call, giving null for null or non-positive values. getTriggerStateRu turns
 * state codes into Russian labels, and getJobDescription resolves a description from the job
 * string through CommonUtils. The transient fields behind these getters are never read.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.core.utils.CommonUtils;

@Entity
@Table(name="V_SCHEDULE_TRIGGERS")
public class ScheduleTriggersView extends BaseEntity {

	@Column(name="DESCRIPTION")
	private String description;

	@Column(name="JOB")
	private String job;

	/**
	 * setJobDescription writes this field, but getJobDescription ignores it.
	 */
	@Transient
	private String jobDescription;
	
	@Column(name="CRONEXPRESSION")
	private String cronExpression;

	@Column(name="CODE")
	private String code;
	
	@Column(name="GROUPCODE")
	private String groupCode;

	@Column(name="EVENTLOG")
	private Long eventLog;
	
	@Column(name="JOBCODE")
	private String jobCode;
	
	@Column(name="JOBGROUPCODE")
	private String jobGroupCode;
	
	/**
	 * Milliseconds since the epoch; getNextFireTimeDate turns it into a Date.
	 */
	@Column(name="NEXT_FIRE_TIME")
	private Long nextFireTime;
	
	@Transient
	@Temporal(TemporalType.TIMESTAMP)
	private Date nextFireTimeDate;

	@Column(name="PREV_FIRE_TIME")
	private Long prevFireTime;

	@Transient
	@Temporal(TemporalType.TIMESTAMP)
	private Date prevFireTimeDate;

	@Column(name="TRIGGER_STATE")
	private String triggerState;

	@Transient
	private String triggerStateRu;
	
	@Column(name="START_TIME")
	private Long startTime;

	@Transient
	@Temporal(TemporalType.TIMESTAMP)
	private Date startTimeDate;

	@Column(name="END_TIME")
	private Long endTime;
	
	@Transient
	@Temporal(TemporalType.TIMESTAMP)
	private Date endTimeDate;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getJobDescription() {
		// Computed from job on every call, so a value passed to setJobDescription is never
		// returned.
		return CommonUtils.getAnnotationInfoDescription(job);
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

	public String getCronExpression() {
		return cronExpression;
	}

	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public Long getEventLog() {
		return eventLog;
	}

	public void setEventLog(Long eventLog) {
		this.eventLog = eventLog;
	}

	public String getJobCode() {
		return jobCode;
	}

	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}

	public String getJobGroupCode() {
		return jobGroupCode;
	}

	public void setJobGroupCode(String jobGroupCode) {
		this.jobGroupCode = jobGroupCode;
	}

	public Long getNextFireTime() {
		return nextFireTime;
	}

	public void setNextFireTime(Long nextFireTime) {
		this.nextFireTime = nextFireTime;
	}

	public Long getPrevFireTime() {
		return prevFireTime;
	}

	public void setPrevFireTime(Long prevFireTime) {
		this.prevFireTime = prevFireTime;
	}

	public String getTriggerState() {
		return triggerState;
	}

	public void setTriggerState(String triggerState) {
		this.triggerState = triggerState;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public Date getStartTimeDate() {
		// Example: a startTime of 0 or -1 gives null, and 1000 gives a Date one second after the
		// epoch.
		if (getStartTime()!=null && getStartTime()>0) return new Date(getStartTime());
		return null;
	}

	public Date getEndTimeDate() {
		if (getEndTime()!=null && getEndTime()>0) return new Date(getEndTime());
		return null;
	}

	public Date getNextFireTimeDate() {
		// Same rule as for startTime: a null or non-positive value gives null.
		if (getNextFireTime()!=null && getNextFireTime()>0) return new Date(getNextFireTime());
		return null;
	}

	public Date getPrevFireTimeDate() {
		// The same conversion as the other time getters.
		if (getPrevFireTime()!=null && getPrevFireTime()>0) return new Date(getPrevFireTime());
		return null;
	}
	
	public String getTriggerStateRu() {
		// A null or empty state skips every check and falls through to the default label.
		if (getTriggerState()!=null && !getTriggerState().equals("")) {
			// Matching is exact and case-sensitive, so "waiting" is not recognised and gets the
			// default label.
			if (getTriggerState().equals("WAITING")) return "Ожидание";
			if (getTriggerState().equals("ACQUIRED")) return "Получение данных";
			if (getTriggerState().equals("EXECUTING")) return "Выполнение";
			if (getTriggerState().equals("PAUSED")) return "Пауза";
			if (getTriggerState().equals("BLOCKED")) return "Заблокировано";
			if (getTriggerState().equals("PAUSED_BLOCKED")) return "Остановлено/Заблокировано";
			if (getTriggerState().equals("ERROR")) return "Ошибка";
		}
		// The default label for any state not listed above, including null and the empty string.
		return "Отключено";
	}	
}
