/*
 * A mutable serializable record of one task view: an int type, three display strings (classify
 * name, content, image) and four int amounts. The accessors copy values in and out with no checks,
 * so any range or meaning of type and the amounts is enforced elsewhere if at all.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class IntegralTaskViewsBean implements Serializable {
    /**
     * An int that defaults to 0, so an unset type reads as 0.
     */
    private int type;
    private String classifyName;
    private String content;
    private String image;
    /**
     * The four amounts (contribution, empirical, integration, liveness) are primitive ints
     * defaulting to 0. A value that was never set is therefore indistinguishable from a real zero,
     * and negative values are accepted as they are.
     */
    private int contribution;
    private int empirical;
    private int integration;
    private int liveness;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}
