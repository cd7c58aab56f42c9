/*
 * Serializable holder for a list of error entries. Each entry has a pid, an error code, a level,
 * an importance value, an addTime timestamp, and Chinese and English text for its type and
 * handling, plus Chinese explain text. Entries are treated as identical whenever their pid
 * matches, so collections deduplicate and look them up by pid alone.
 */
package com.dranerio.telrolio.module.drone.bean;

import java.io.Serializable;
import java.util.List;

public class SharkXAbnormal implements Serializable {

    private List<ErrorContentBean> Error_content;

    public List<ErrorContentBean> getError_content() {
        return Error_content;
    }

    public void setError_content(List<ErrorContentBean> error_content) {
        Error_content = error_content;
    }

    public static class ErrorContentBean implements Serializable {
        private int pid;
        private String ErrorCode;
        private String type_cn;
        private String explain_cn;
        private String dispose_cn;
        private int level;
        private long addTime;

        private String type_en;
        private String dispose_en;
        /**
         * There is no setter, so importance stays 0 unless the field is written directly, such as
         * by reflective deserialization.
         */
        private int importance;


        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }

        public String getType_cn() {
            return type_cn;
        }

        public void setType_cn(String type_cn) {
            this.type_cn = type_cn;
        }

        public String getExplain_cn() {
            return explain_cn;
        }

        public void setExplain_cn(String explain_cn) {
            this.explain_cn = explain_cn;
        }

        public String getDispose_cn() {
            return dispose_cn;
        }

        public void setDispose_cn(String dispose_cn) {
            this.dispose_cn = dispose_cn;
        }

        public int getImportance() {
            return importance;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getType_en() {
            return type_en;
        }

        public void setType_en(String type_en) {
            this.type_en = type_en;
        }

        public String getDispose_en() {
            return dispose_en;
        }

        public void setDispose_en(String dispose_en) {
            this.dispose_en = dispose_en;
        }

        @Override
        public boolean equals(Object obj) {
            // Only pid is compared: two entries with pid 7 but different codes or texts are equal,
            // so a HashSet keeps one and contains() finds either.
            if (obj instanceof ErrorContentBean) {
                ErrorContentBean contentBean = (ErrorContentBean) obj;
                return this.pid == contentBean.pid;
            }
            // Objects of any other type fall back to identity comparison, which is false for
            // anything but this instance.
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Returning pid keeps hashCode consistent with equals, which also compares only pid.
            return pid;
        }
    }
}
