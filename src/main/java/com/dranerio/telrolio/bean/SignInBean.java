/*
 * Carries two int amounts, integration and empirical, with a list of task views, and formats the
 * two amounts as signed display labels.
 */
package com.dranerio.telrolio.bean;

import java.util.List;

public class SignInBean {

    private int empirical;
    private int integration;
    private List<IntegralTaskViewsBean> integralTaskViews;

    public List<IntegralTaskViewsBean> getIntegralTaskViews() {
        return integralTaskViews;
    }

    public void setIntegralTaskViews(List<IntegralTaskViewsBean> integralTaskViews) {
        this.integralTaskViews = integralTaskViews;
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

    public String showPoint(){
        // Uses the singular only for exactly 1: integration 1 gives "+1 Credit", while 0 and 5
        // give "+0 Credits" and "+5 Credits".
        return "+" + getIntegration() + (getIntegration() == 1 ? " Credit" : " Credits");
    }

    public String showExp(){
        // No plural form here: empirical 3 gives "+3 EXP".
        return "+" + getEmpirical() + " EXP";
    }

}
