/*
 * Models a nested sign-in payload: MSignData holds one Sign, which holds content text, a scheme
 * number, a User and a list of Info entries. User adds two derived readers over its raw is_sign
 * and sign_day values, and everything else is plain get and set. Sign, User and Info are inner,
 * non-static classes, so creating one directly needs an enclosing MSignData instance, as in
 * data.new User().
 */
package com.xq.qyad.bean.sign;

import java.util.List;

public class MSignData {
    /**
     * sign is null until setSign runs, so a call chain such as getSign().getUser() must handle
     * that case.
     */
    private Sign sign;

    public Sign getSign() {
        return sign;
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    public class Sign {
        private String content;
        /**
         * info is null, not empty, until setInfo is called, and the setter keeps the same list
         * reference it is given.
         */
        private List<Info> info;
        /**
         * Sign.scheme and each Info.scheme are independent ints, and nothing ties an entry's value
         * to this one.
         */
        private int scheme;
        private User user;

        public String getContent() {
            return content;
        }

        public List<Info> getInfo() {
            return info;
        }

        public int getScheme() {
            return scheme;
        }

        public User getUser() {
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setInfo(List<Info> info) {
            this.info = info;
        }

        public void setScheme(int scheme) {
            this.scheme = scheme;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    public class User {
        private int is_sign;
        private int sign_day;

        /**
         * Only is_sign == 2 takes the first branch, and any other value, the default 0 included,
         * takes the second. With sign_day 5 this returns 5 when is_sign is 2 and 4 otherwise. With
         * sign_day 0 and is_sign not 2 it returns -1.
         */
        public int getIsSignDays() {
            if (is_sign == 2) {//已经签到,连续签到天数
                return sign_day;
            }
            return sign_day - 1;//没有签到，上次连续天数
        }

        /**
         * Uses the same test as getIsSignDays, so the two always agree: is_sign 2 gives 1, while
         * 0, 1 or 3 give 0.
         */
        public int getIsSignToday() {
            return is_sign == 2 ? 1 : 0;
        }

        /**
         * The raw accessors return the stored values without the adjustment made above.
         */
        public int getIs_sign() {
            return is_sign;
        }

        public int getSign_day() {
            return sign_day;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setSign_day(int sign_day) {
            this.sign_day = sign_day;
        }
    }

    public class Info {
        /**
         * The act_* and show_* bounds are separate int pairs. Nothing checks that min is at most
         * max, or that the show values match the act values.
         */
        private int act_max_amount;
        private int act_min_amount;
        /**
         * amount is a String while credit and the bounds are ints, so it cannot be compared with
         * them without parsing.
         */
        private String amount;
        private String channel;
        private int credit;
        private int id;
        private int is_bei;
        private int num;
        private String pic;
        private int scheme;
        private int show_max_amount;
        private int show_min_amount;
        private int tag;
        private int type;
        private int vcode;

        public int getAct_max_amount() {
            return act_max_amount;
        }

        public int getAct_min_amount() {
            return act_min_amount;
        }

        public String getAmount() {
            return amount;
        }

        public String getChannel() {
            return channel;
        }

        public int getCredit() {
            return credit;
        }

        public int getId() {
            return id;
        }

        public int getIs_bei() {
            return is_bei;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public int getScheme() {
            return scheme;
        }

        public int getShow_max_amount() {
            return show_max_amount;
        }

        public int getShow_min_amount() {
            return show_min_amount;
        }

        public int getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        public int getVcode() {
            return vcode;
        }

        public void setAct_max_amount(int act_max_amount) {
            this.act_max_amount = act_max_amount;
        }

        public void setAct_min_amount(int act_min_amount) {
            this.act_min_amount = act_min_amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_bei(int is_bei) {
            this.is_bei = is_bei;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setScheme(int scheme) {
            this.scheme = scheme;
        }

        public void setShow_max_amount(int show_max_amount) {
            this.show_max_amount = show_max_amount;
        }

        public void setShow_min_amount(int show_min_amount) {
            this.show_min_amount = show_min_amount;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVcode(int vcode) {
            this.vcode = vcode;
        }
    }
}
