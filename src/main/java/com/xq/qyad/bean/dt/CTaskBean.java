/*
 * Mutable holder that pairs a task id with an ecpm value kept as a string.
 */
package com.xq.qyad.bean.dt;

/**
 *  存储任务id以及对应的ecpm
 */
public class CTaskBean {
    private long task_id;
    /**
     * The constructor always overwrites this default, so ecpm holds whatever value was passed in,
     * null included.
     */
    private String ecpm="0";

    public CTaskBean(long task_id, String ecpm) {
        this.task_id = task_id;
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }
}
