/*
 * Holds one task: id, name and icon strings, three int codes (taskType, classify, status),
 * progress given as current and total strings, four int amounts and a boolean iterativeStatus.
 * Every field is set and read through a plain accessor with no cross-field checks.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    private String taskId;
    private String taskName;
    private String icon;
    /**
     * taskType, classify and status are bare ints whose meanings are not defined in this class.
     * Each is 0 when unset.
     */
    private int taskType;
    private int classify;
    private int status;
    /**
     * current and total are strings, so showing progress as a ratio means parsing both. For
     * example, "3" and "10" give 3/10, while a non-numeric value makes Integer.parseInt throw.
     */
    private String current;
    private String total;
    /**
     * contribution, empirical, integration and liveness are plain ints, bounded only by the int
     * range.
     */
    private int contribution;
    private int empirical;
    private int integration;
    private int liveness;
    /**
     * isIterativeStatus is the getter, so bean tools see the property as iterativeStatus.
     */
    private boolean iterativeStatus;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getContribution() {
        return contribution;
    }

    public void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public int getEmpirical() {
        return empirical;
    }

    public void setEmpirical(int empirical) {
        this.empirical = empirical;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public boolean isIterativeStatus() {
        return iterativeStatus;
    }

    public void setIterativeStatus(boolean iterativeStatus) {
        this.iterativeStatus = iterativeStatus;
    }
}
