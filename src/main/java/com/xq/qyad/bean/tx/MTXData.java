/*
 * Read-only model of the withdrawal page. credit_content arrives already formatted and is shown as
 * is, and each Cash pairs an id with a yuan string and a coin price.
 */
package com.xq.qyad.bean.tx;

import java.util.List;

/**
 * Withdrawal page: the coin balance (credit, and credit_content "N金币≈X元"), withdrawals allowed
 * per day (txflag) and made today (today_txflag), the service contact and the cash options.
 */
public class MTXData {
    private int credit;
    private String credit_content;
    /**
     * Comparing today_txflag with txflag tells whether another withdrawal fits today; with 1
     * allowed and 1 made, none is left.
     */
    private int txflag;
    private int today_txflag;
    private String wxkf;
    /**
     * null when the answer has no options.
     */
    private List<Cash> cash;

    public int getCredit() {
        return credit;
    }

    public String getCredit_content() {
        return credit_content;
    }

    public int getTxflag() {
        return txflag;
    }

    public int getToday_txflag() {
        return today_txflag;
    }

    public String getWxkf() {
        return wxkf;
    }

    public List<Cash> getCash() {
        return cash;
    }

    /** One cash option: amount_rmb yuan for amount coins. */
    public static class Cash {
        private int cash_id;
        private String amount_rmb;
        private int amount;

        public int getCash_id() {
            return cash_id;
        }

        public String getAmount_rmb() {
            return amount_rmb;
        }

        public int getAmount() {
            return amount;
        }
    }
}
