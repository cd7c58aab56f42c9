/*
 * Carries the outcome of an operation: a success flag, a result of type T, error text with its
 * throwable, and the message it came from. Setters return this, so a response can be built in one
 * chain. setErrorMessage and setThrowable each overwrite both error fields, so whichever is called
 * later decides what they hold.
 */
package com.lantavio.mavlink.model;

import android.util.Log;

public class Response<T> implements Cloneable {

    /**
     * 操作状态（成功/失败）
     */
    private boolean success;

    /**
     * 失败时的错误信息
     */
    private String errorMessage;

    /**
     * 成功时的返回值
     */
    private T data;

    /**
     * 失败时的异常
     */
    private Throwable ex;

    /**
     * 来源消息
     */
    private Message message;

    public boolean isSuccess() {
        return success;
    }

    public Response<T> setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public T getData() {
        return data;
    }

    public Response<T> setData(T data) {
        this.data = data;
        return this;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Response<T> setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // Wraps the text in a new Exception, so getThrowable is non-null even when no real
        // exception was caught.
        this.ex = new Exception(errorMessage);
        return this;
    }

    public Response<T> setThrowable(Throwable ex){
        this.ex = ex;
        // Takes the text from the throwable; passing a null ex throws NullPointerException here.
        this.errorMessage = ex.getMessage();
        return this;
    }

    public Throwable getThrowable(){
        return this.ex;
    }

    @Override
    public String toString() {
        return "Response{" +
                "success=" + success +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                ", ex=" + Log.getStackTraceString(ex) +
                '}';
    }

    @Override
    public Response<T> clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares data, ex and message with
            // this one. The catch is not reached because the class implements Cloneable.
            return (Response<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Response<T> setMessage(Message message) {
        this.message = message;
        return this;
    }

    public Message getMessage() {
        return message;
    }
}
