/*
 * Carries one string unchanged, and the constructor is the only place data is set.
 */
package com.xq.qyad.bean;

/** Body of the WeChat bind request: data is the encoded JSON of the WeChat user. */
public class CWxLogin {
    private String data;

    public CWxLogin(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
