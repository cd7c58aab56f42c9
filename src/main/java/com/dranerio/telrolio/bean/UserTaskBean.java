/*
 * Holds one user's profile and task-centre data as plain mutable fields: name parts and avatar,
 * sign-in count and points, experience and activity values with their level names, levels and
 * current stage bounds, contribution, daily and newbie task lists, a medal list and two MedalBean
 * badge records. Apart from getFullName, which joins the trimmed name parts, every method reads or
 * writes one field with no checks or conversion, so unset numbers read as 0 and unset references
 * read as null.
 */
package com.dranerio.telrolio.bean;

import android.text.TextUtils;

import java.util.List;

public class UserTaskBean {
    /**
     * 头像
     */
    private String icon;

    /**
     * 名字
     */
    private String firstName;

    /**
     * 姓氏
     */
    private String lastName;

    /**
     * 用户ID
     */
    private String customerId;


    /**
     * The counters from here on are primitive ints, so a value never set reads as 0 and cannot be
     * told apart from a real zero.
     */
    private int totalSignin;//累计签到数
    private int integration;//累计积分

    private int empirical;//累计经验
    private String expClassifyName;//经验等级名称
    /**
     * Stage bounds are stored as given; nothing in this class checks that min is not above max or
     * that empirical falls between them.
     */
    private int currentExpLevelMin;//当前经验值阶段最小值
    private int currentExpLevelMax;//当前经验值阶段最大值
    private int expLevel;//经验等级级数

    private int liveness;//活跃值
    private String livenessClassifyName;//活跃等级名称
    /**
     * The activity bounds follow the same rule as the experience bounds: they are not checked
     * against each other or against liveness.
     */
    private int currentLivenessLevelMin;//当前活跃值阶段最小值
    private int currentLivenessLevelMax;//当前活跃值阶段最大值
    private int livenessLevel;//活跃等级级数

    private int contribution;//累计贡献值

    private List<TaskBean> dailyTaskList;//日常任务
    /**
     * Accessors for medalList, which is declared a few lines below, an order Java allows; their
     * name says MedalBeanList while the field is named medalList.
     */
    public List<MedalBean> getMedalBeanList() {
        return medalList;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getMedalBeanList; the task-list setters behave the same way.
     */
    public void setMedalBeanList(List<MedalBean> medalBeanList) {
        this.medalList = medalBeanList;
    }

    private List<MedalBean> medalList;//经验成就
    private List<TaskBean> newbieTaskList;//新手任务

    private String livenessImg;//活跃等级徽章
    private String expImg;//经验等级徽章

    /**
     * Both badge records reuse MedalBean, the same type as the medalList entries, and stay null
     * until their setters are called.
     */
    private MedalBean expIntegralModelView;//经验徽章
    private MedalBean livenessIntegralModelView;//活跃徽章


    public List<TaskBean> getNewbieTaskList() {
        return newbieTaskList;
    }

    public void setNewbieTaskList(List<TaskBean> newbieTaskList) {
        this.newbieTaskList = newbieTaskList;
    }

    public List<TaskBean> getDailyTaskList() {
        return dailyTaskList;
    }

    public void setDailyTaskList(List<TaskBean> dailyTaskList) {
        this.dailyTaskList = dailyTaskList;
    }

    /**
     * Goes through getFirstName and getLastName, so firstName must be non-null or trim throws,
     * while lastName may be null or empty. TextUtils.isEmpty only tests for null or zero length,
     * so a blank lastName is still joined: " Ann " with "  " gives "Ann " with a trailing space, "
     * Ann " with "Lee " gives "Ann Lee", and " Ann " with null gives "Ann".
     */
    public String getFullName() {
        if (TextUtils.isEmpty(getLastName())) {
            return getFirstName().trim();
        } else {
            return getFirstName().trim() + " " + getLastName().trim();
        }
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getTotalSignin() {
        return totalSignin;
    }

    public void setTotalSignin(int totalSignin) {
        this.totalSignin = totalSignin;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public int getEmpirical() {
        return empirical;
    }

    public void setEmpirical(int empirical) {
        this.empirical = empirical;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public String getExpClassifyName() {
        return expClassifyName;
    }

    public void setExpClassifyName(String expClassifyName) {
        this.expClassifyName = expClassifyName;
    }

    public int getCurrentExpLevelMin() {
        return currentExpLevelMin;
    }

    public void setCurrentExpLevelMin(int currentExpLevelMin) {
        this.currentExpLevelMin = currentExpLevelMin;
    }

    public int getCurrentExpLevelMax() {
        return currentExpLevelMax;
    }

    public void setCurrentExpLevelMax(int currentExpLevelMax) {
        this.currentExpLevelMax = currentExpLevelMax;
    }

    public String getExpImg() {
        return expImg;
    }

    public void setExpImg(String expImg) {
        this.expImg = expImg;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public int getLivenessLevel() {
        return livenessLevel;
    }

    public void setLivenessLevel(int livenessLevel) {
        this.livenessLevel = livenessLevel;
    }

    public String getLivenessClassifyName() {
        return livenessClassifyName;
    }

    public void setLivenessClassifyName(String livenessClassifyName) {
        this.livenessClassifyName = livenessClassifyName;
    }

    public int getCurrentLivenessLevelMin() {
        return currentLivenessLevelMin;
    }

    public void setCurrentLivenessLevelMin(int currentLivenessLevelMin) {
        this.currentLivenessLevelMin = currentLivenessLevelMin;
    }

    public int getCurrentLivenessLevelMax() {
        return currentLivenessLevelMax;
    }

    public void setCurrentLivenessLevelMax(int currentLivenessLevelMax) {
        this.currentLivenessLevelMax = currentLivenessLevelMax;
    }

    public String getLivenessImg() {
        return livenessImg;
    }

    public void setLivenessImg(String livenessImg) {
        this.livenessImg = livenessImg;
    }

    public int getContribution() {
        return contribution;
    }

    public void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public MedalBean getExpIntegralModelView() {
        return expIntegralModelView;
    }

    public void setExpIntegralModelView(MedalBean expIntegralModelView) {
        this.expIntegralModelView = expIntegralModelView;
    }

    public MedalBean getLivenessIntegralModelView() {
        return livenessIntegralModelView;
    }

    public void setLivenessIntegralModelView(MedalBean livenessIntegralModelView) {
        this.livenessIntegralModelView = livenessIntegralModelView;
    }

}
