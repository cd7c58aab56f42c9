package com.normerex.rxjavahelper.base;

import com.google.gson.annotations.SerializedName;

/**
 * The server's JSON envelope: code 0 is success, msg carries the server's message, data the payload.
 */
public class BaseBean<T> {

    private int code;

    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    private T data;

    // Position or count the server adds to paged answers.
    private int index;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
