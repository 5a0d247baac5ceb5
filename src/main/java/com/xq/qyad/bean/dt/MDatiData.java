/*
 * A payload with its own status and msg, plus counters and the question; MDatiAnsQuestion inherits
 * all of it.
 */
package com.xq.qyad.bean.dt;

/** The current quiz question: realnum answered right today, synum answers left, next its number. */
public class MDatiData {
    private int status;
    private String msg;
    private int realnum;
    private int synum;
    private int next;
    /**
     * quesdata is null when the answer has no question, so check it before reading one.
     */
    private MdatiQuesdata quesdata;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getRealnum() {
        return realnum;
    }

    public int getSynum() {
        return synum;
    }

    public int getNext() {
        return next;
    }

    public MdatiQuesdata getQuesdata() {
        return quesdata;
    }
}
