/*
 * Read-only model of the task page. The reader maps the JSON nesting onto the nested types by
 * field name: task_list.daily becomes TaskList.daily, and award_task becomes AwardTask with its
 * log_list.
 */
package com.xq.qyad.bean.task;

import com.xq.qyad.bean.sign.MSignData;

import java.util.List;

/**
 * The task page: sign-in state, the daily tasks and the seven-day award task (null when there is
 * none). Award status: 1 running, 2 failed, 3 claimable, 4 claimed; a day's sign_status 2 is done.
 */
public class MTaskListData {
    /**
     * Reuses the MSignData.Sign type rather than declaring one of its own.
     */
    private MSignData.Sign signs;
    private TaskList task_list;
    /**
     * null when there is no award task, so callers must check it before reading its status.
     */
    private AwardTask award_task;

    public MSignData.Sign getSigns() {
        return signs;
    }

    public TaskList getTask_list() {
        return task_list;
    }

    public AwardTask getAward_task() {
        return award_task;
    }

    public static class TaskList {
        private List<MTaskItem> daily;

        public List<MTaskItem> getDaily() {
            return daily;
        }
    }

    /**
     * status holds one of the four codes; only 3 lets a claim go out, as the award test shows.
     */
    public static class AwardTask {
        private long user_task_id;
        private int status;
        private int success_count;
        /**
         * Each AwardLog's sign_status tells whether that entry is done. The list is null when
         * absent.
         */
        private List<AwardLog> log_list;

        public long getUser_task_id() {
            return user_task_id;
        }

        public int getStatus() {
            return status;
        }

        public int getSuccess_count() {
            return success_count;
        }

        public List<AwardLog> getLog_list() {
            return log_list;
        }
    }

    public static class AwardLog {
        private int sign_status;

        public int getSign_status() {
            return sign_status;
        }
    }
}
