/*
 * One entry of a draw history: a creation date, a coupon name, two amount strings and a list of
 * PrizesBean, each with just a front picture. All values are kept as strings, so any date
 * formatting or number parsing happens wherever the values are used.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class LuckyDrawRecordBean implements Serializable {
    /**
     * The date is a String here, while MedalBean keeps its createDate as a long. Treat the two
     * differently when comparing or sorting.
     */
    private String createDate;
    private String couponName;
    /**
     * Contribution and integration are strings, not ints as in IntegralTaskViewsBean, so
     * arithmetic needs parsing and may face null or non-numeric text.
     */
    private String contribution;
    private String integration;
    private List<PrizesBean> prizes;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public List<PrizesBean> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizesBean> prizes) {
        this.prizes = prizes;
    }

    /**
     * Carries only a front picture string for each prize in the record.
     */
    public static class PrizesBean implements Serializable {
        private String frontPic;

        public String getFrontPic() {
            return frontPic;
        }

        public void setFrontPic(String frontPic) {
            this.frontPic = frontPic;
        }
    }
}
