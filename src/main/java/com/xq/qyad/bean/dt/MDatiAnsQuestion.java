/*
 * Extends MDatiData, so one answer response carries both the verdict fields here and the next
 * question's status, counts and quesdata.
 */
package com.xq.qyad.bean.dt;

/**
 * The result of a quiz answer (is_correct; the answered question and its right answer; logid of a
 * correct answer, which the reward claim sends) and the next question.
 */
public class MDatiAnsQuestion extends MDatiData {
    private int is_correct;
    /**
     * A long that stays 0 when the reader leaves it unset.
     */
    private long logid;
    private String answer_title;
    private String true_answer;

    public int getIs_correct() {
        return is_correct;
    }

    public long getLogid() {
        return logid;
    }

    public String getAnswer_title() {
        return answer_title;
    }

    public String getTrue_answer() {
        return true_answer;
    }
}
