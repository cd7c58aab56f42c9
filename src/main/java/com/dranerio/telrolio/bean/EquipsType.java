/*
 * Holds an equipment type as three strings, an id, a name and a picture reference, each reached
 * through a getter and setter that store and return the value unchanged.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class EquipsType implements Serializable {
    private String id;
    private String name;
    private String pic;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
