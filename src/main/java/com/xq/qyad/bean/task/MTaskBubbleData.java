/*
 * Wraps one task_list of MTaskItem entries; the list stays null until setTask_list stores a
 * reference.
 */
package com.xq.qyad.bean.task;

import java.util.List;

public class MTaskBubbleData {

    private List<MTaskItem> task_list;

    public List<MTaskItem> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<MTaskItem> task_list) {
        this.task_list = task_list;
    }

}
