/*
 * Holds one tag as four strings: id, name, metaName and url. RigDetailBean and TechniqueDetailBean
 * keep lists of it.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class TagsBean implements Serializable {
    private String id;
    private String name;
    /**
     * metaName is a separate string from name and is not derived from it.
     */
    private String metaName;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMetaName() {
        return metaName;
    }

    public void setMetaName(String metaName) {
        this.metaName = metaName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
