/*
 * Holds only cash_id, fixed at construction and read back by getCash_id.
 */
package com.xq.qyad.bean.home;

/** Body of a withdrawal request: the chosen cash option. */
public class CTxBean {
    private int cash_id;

    public CTxBean(int cash_id) {
        this.cash_id = cash_id;
    }

    public int getCash_id() {
        return cash_id;
    }
}
