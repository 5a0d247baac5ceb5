/*
 * GsonUtils.fromJson fills this in ZpAdActivity. data is null when the answer has none, so check
 * it before calling getAward.
 */
package com.xq.qyad.bean.dt;

/** Answer of a reward claim: status 1 is success, data.award the coins paid. */
public class MTaskRewardLogid {
    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * The class is nested static, so a reader can create it without an outer instance.
     */
    public static class Data {
        private int award;

        public int getAward() {
            return award;
        }
    }
}
