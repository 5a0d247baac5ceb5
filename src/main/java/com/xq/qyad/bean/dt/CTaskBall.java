/*
 * Both values are set once by the constructor and only read back afterwards. ecpm is kept as a
 * string, so it goes out exactly as it was given.
 */
package com.xq.qyad.bean.dt;

/** Body of the reward ball requests: the ball's type and, when its reward is claimed, the ad's eCPM. */
public class CTaskBall {
    private int type;
    private String ecpm;

    public CTaskBall(int type, String ecpm) {
        this.type = type;
        this.ecpm = ecpm;
    }

    public int getType() {
        return type;
    }

    public String getEcpm() {
        return ecpm;
    }
}
