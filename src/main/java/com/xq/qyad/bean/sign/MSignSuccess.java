/*
 * amount stays 0 if the answer omits it, since nothing here sets it.
 */
package com.xq.qyad.bean.sign;

/** The coins a sign-in paid. */
public class MSignSuccess {
    private int amount;

    public int getAmount() {
        return amount;
    }
}
