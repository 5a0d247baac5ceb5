/*
 * The fields are private and have no setters, so a reader fills them. doesSuccess is false for
 * every status but 1, including the default 0.
 */
package com.xq.qyad.bean;

/** The server's answer: status 1 is success, msg says why not, data is the payload. */
public class BaseResultBean<T> {
    private int status;
    private String msg;
    private T data;

    public boolean doesSuccess() {
        return status == 1;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
