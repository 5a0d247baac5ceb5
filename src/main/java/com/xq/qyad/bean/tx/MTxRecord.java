/*
 * addtime is in seconds, so TxRecordActivity multiplies it by 1000 before formatting. amount_rmb
 * stays a string and is shown as is.
 */
package com.xq.qyad.bean.tx;

/** One withdrawal the server recorded: yuan, coins, and when (epoch seconds). */
public class MTxRecord {
    private String amount_rmb;
    private int amount;
    private long addtime;

    public String getAmount_rmb() {
        return amount_rmb;
    }

    public int getAmount() {
        return amount;
    }

    public long getAddtime() {
        return addtime;
    }
}
