/*
 * Holds one question read-only with exactly two choices. An answer picks ask1 or ask2 and returns
 * itemid with it.
 */
package com.xq.qyad.bean.dt;

/** A quiz question with its two choices; itemid is sent back with the answer. */
public class MdatiQuesdata {
    private int itemid;
    private String question;
    private String ask1;
    private String ask2;

    public int getItemid() {
        return itemid;
    }

    public String getQuestion() {
        return question;
    }

    public String getAsk1() {
        return ask1;
    }

    public String getAsk2() {
        return ask2;
    }
}
