/*
 * Only amount is kept, and it stays 0 when the answer omits it.
 */
package com.xq.qyad.bean.dt;

/** The coins a claimed task or ball paid out. */
public class MTaskBean {
    private int amount;

    public int getAmount() {
        return amount;
    }
}
