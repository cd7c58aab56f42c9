/*
 * Pairs an int id, which is 0 until set, with a pic string in a serializable holder whose
 * accessors read and write the fields directly.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class HomeThemeIcon implements Serializable {
    private int id;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
