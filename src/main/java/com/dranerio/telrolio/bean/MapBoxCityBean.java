/*
 * Maps the feature list of a reverse geocoding answer onto nested serializable types:
 * MapBoxCityBean holds the features, each FeaturesBean holds an id, its place types, short text,
 * full place name and context list, and each ContextBean holds an id and text. The fields keep the
 * underscore spelling place_type and place_name, and their accessors follow it, so renaming a
 * field also renames its getter and setter.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reverse geocoding answer of the map service: features from the most to the least precise place,
 * each with its name and the larger areas it lies in (context).
 */
public class MapBoxCityBean implements Serializable {
    /**
     * Null until set; code reading the first feature must check for null and for an empty list.
     */
    private List<FeaturesBean> features;

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeaturesBean> features) {
        this.features = features;
    }

    public static class FeaturesBean implements Serializable {
        private String id;
        /**
         * A list, so one feature can carry several place types at once.
         */
        private List<String> place_type;
        private String text;
        /**
         * place_name is the full display string, while text is only the feature's own short name.
         */
        private String place_name;
        /**
         * Enclosing areas of this feature, in the order given. It may be null for a feature with
         * no larger areas.
         */
        private List<ContextBean> context;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPlace_type() {
            return place_type;
        }

        public void setPlace_type(List<String> place_type) {
            this.place_type = place_type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPlace_name() {
            return place_name;
        }

        public void setPlace_name(String place_name) {
            this.place_name = place_name;
        }

        public List<ContextBean> getContext() {
            return context;
        }

        public void setContext(List<ContextBean> context) {
            this.context = context;
        }

        /**
         * One enclosing area, identified by id and named by text.
         */
        public static class ContextBean implements Serializable {
            private String id;
            private String text;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
