/*
 * Holds a long user_task_id, the same field name and type that MTaskListData.AwardTask carries,
 * set once.
 */
package com.xq.qyad.bean.task;

/** Body of the seven-day award claim. */
public class CTaskAward {
    private long user_task_id;

    public CTaskAward(long user_task_id) {
        this.user_task_id = user_task_id;
    }

    public long getUser_task_id() {
        return user_task_id;
    }
}
