/*
 * Plain data holder with int and String fields and a getter and setter for each. It has no logic,
 * no validation and no constructor, so a new instance reads 0 for every int and null for every
 * string until a setter is called.
 */
package com.xq.qyad.bean.dt;

public class MTaskBall {

    /**
     * All eleven int fields are declared in one list. They are independent, and no setter changes
     * any other field.
     */
    private int used_count,

            amount,
            level,

            addtime,
            credit,

            action_count,
            cdtime,

            ctype,
            status,
            itemid,
            jgcd;

    /**
     * lq_time and lq_time_sjc are stored separately, so setting one leaves the other unchanged.
     */
    private String lq_time,
            lq_time_sjc,
            title;

    /**
     * ball_status and sy_time behave exactly like the ints above; they are only declared
     * separately.
     */
    private int ball_status;
    private int sy_time;

    /**
     * Each getter returns the stored field as it is, with no computation or default other than the
     * language's zero or null.
     */
    public int getAction_count() {
        return action_count;
    }

    public int getAddtime() {
        return addtime;
    }

    public int getAmount() {
        return amount;
    }

    public int getBall_status() {
        return ball_status;
    }

    public int getCdtime() {
        return cdtime;
    }

    public int getCredit() {
        return credit;
    }

    public int getCtype() {
        return ctype;
    }

    public int getItemid() {
        return itemid;
    }

    public int getJgcd() {
        return jgcd;
    }

    public int getLevel() {
        return level;
    }

    public String getLq_time() {
        return lq_time;
    }

    public String getLq_time_sjc() {
        return lq_time_sjc;
    }

    public int getStatus() {
        return status;
    }

    public int getSy_time() {
        return sy_time;
    }

    public String getTitle() {
        return title;
    }

    public int getUsed_count() {
        return used_count;
    }

    /**
     * Setters accept any value without range checks, so whatever a caller passes, negative numbers
     * included, is stored and returned.
     */
    public void setAction_count(int action_count) {
        this.action_count = action_count;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBall_status(int ball_status) {
        this.ball_status = ball_status;
    }

    public void setCdtime(int cdtime) {
        this.cdtime = cdtime;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public void setJgcd(int jgcd) {
        this.jgcd = jgcd;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLq_time(String lq_time) {
        this.lq_time = lq_time;
    }

    public void setLq_time_sjc(String lq_time_sjc) {
        this.lq_time_sjc = lq_time_sjc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSy_time(int sy_time) {
        this.sy_time = sy_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsed_count(int used_count) {
        this.used_count = used_count;
    }
}
