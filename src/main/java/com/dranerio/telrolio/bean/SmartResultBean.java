/*
 * Wraps a list of ResultsBean entries, each holding only a name string.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class SmartResultBean implements Serializable {
    /**
     * Null until setResults is called, and getResults returns that same list.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Must itself be Serializable, since serializing the outer bean also writes each list entry.
     */
    public static class ResultsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
