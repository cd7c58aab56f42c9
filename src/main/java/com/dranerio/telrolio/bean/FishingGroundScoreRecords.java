/*
 * Holds one score record with an appraisal text, creation time, author header, id and score, each
 * behind a plain getter and setter. Unlike FishLifeBean and FishSpotBean, this record types its
 * author header as a plain DiscoverPeopleBean. createDate and score are boxed, so they read as
 * null until set, and unboxing a null value throws NullPointerException.
 */
package com.dranerio.telrolio.bean;

public class FishingGroundScoreRecords {

        private String appraisal;
        private Long createDate ;
        private  DiscoverPeopleBean customerHeader;
        private String id;
        private  Double score ;

        public String getAppraisal() {
            return appraisal;
        }

        public void setAppraisal(String appraisal) {
            this.appraisal = appraisal;
        }

        public Long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Long createDate) {
            this.createDate = createDate;
        }

        public DiscoverPeopleBean getCustomerHeader() {
            return customerHeader;
        }

        public void setCustomerHeader(DiscoverPeopleBean customerHeader) {
            this.customerHeader = customerHeader;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

}
