/*
 * price and info_id are fixed by the constructor. price is a string, so the eCPM goes out exactly
 * as given.
 */
package com.xq.qyad.bean.sign;

/** Body of a sign-in: the watched ad's eCPM as price and the id of the day's sign entry. */
public class CSignSuccess {
    private String price;
    private int info_id;

    public CSignSuccess(String price, int info_id) {
        this.price = price;
        this.info_id = info_id;
    }

    public String getPrice() {
        return price;
    }

    public int getInfo_id() {
        return info_id;
    }
}
