/*
 * Holds a claim body fixed at construction. Each constructor fills a different pair of fields and
 * leaves the others at their defaults.
 */
package com.xq.qyad.bean.dt;

/**
 * Body of a reward claim: the task, and either the claim type (a daily task's own reward) or the
 * answer log that earned it with the eCPM of the ad that was watched.
 */
public class CTaskRewardLogid {
    private long task_id;
    private int type;
    private long logid;
    /**
     * ecpm starts as "0", so the type constructor, which sets no ecpm, still sends 0. logid stays
     * 0 there.
     */
    private String ecpm = "0";

    public CTaskRewardLogid(long task_id, int type) {
        this.task_id = task_id;
        this.type = type;
    }

    /**
     * ZpAdActivity uses this constructor with logid 0 and the ad's eCPM.
     */
    public CTaskRewardLogid(long task_id, long logid, String ecpm) {
        this.task_id = task_id;
        this.logid = logid;
        this.ecpm = ecpm;
    }

    public long getTask_id() {
        return task_id;
    }

    public int getType() {
        return type;
    }

    public long getLogid() {
        return logid;
    }

    public String getEcpm() {
        return ecpm;
    }
}
