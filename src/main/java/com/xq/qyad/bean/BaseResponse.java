/*
 * Both fields are public and unset here, so status is 0 and msg is null until a reader fills them.
 */
package com.xq.qyad.bean;

/** A plain server answer read straight from its fields: status 1 is success, msg says why not. */
public class BaseResponse {
    public int status;
    public String msg;
}
