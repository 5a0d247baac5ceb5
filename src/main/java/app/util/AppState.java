/*
 * Holds process-wide app state in one lazily created singleton: the application Context, login
 * data and token, coin and money balances, display flags and a capped counter. getInstance builds
 * the instance with double-checked locking on the volatile field. The context is a static field
 * filled by init, so getContext returns null until init has run with the Application. setCoins and
 * setMoney replace the balances from strings, addCoins grows both together, and getMoneyText
 * divides money by 10000 and truncates to two decimals.
 */
package app.util;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.xq.qyad.bean.home.MLogin;

import java.math.BigDecimal;

public class AppState {
    public static volatile AppState instance = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    public static Context context = null;

    public Context getContext() {
        return context;
    }

    public void init(@NonNull Application application) {
        // Keeps the application-wide context, which outlives any single Activity.
        context = application.getApplicationContext();
    }

    public MLogin loginInfo = null;

    public String token = null;

    public MLogin getLoginInfo() {
        return loginInfo;
    }

    public String getToken() {
        return token;
    }

    public Long coins = 0L;
    public Long money = 0L;
    public Boolean initialized = false;
    public Boolean showFlag = false;


    public Long getCoins() {
        return coins;
    }

    public String getMoneyText() {
        // For example, money 12345 gives 1.2345, which is truncated to 1.23 and returned as
        // "1.23".
        return String.valueOf(truncateToScale(money / 10000.0, 2));
    }

    public Long getMoney() {
        return money;
    }

    public Boolean getShowFlag() {
        return showFlag;
    }

    public Boolean getInitialized() {
        return initialized;
    }

    public int limit = 100;
    public int count = 0;

    public boolean isUnderLimit() {
        // With the default limit of 100, this turns false after the hundredth incrementCount call,
        // and nothing here resets count.
        return count < limit;
    }

    public boolean enabled = true;
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 对数据按指定位数截断
     *
     * @param dbValue    需要处理的数字
     * @param scaleCount 取位数
     * @return 处理数据
     */
    public double truncateToScale(Double dbValue, int scaleCount) {
        if (scaleCount < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Building from Double.toString keeps the decimal digits as printed rather than the exact
        // binary value, and a null value counts as zero.
        BigDecimal b = null == dbValue ? new BigDecimal("0.0") : new BigDecimal(
                Double.toString(dbValue));
        // Dividing by one at the given scale with ROUND_DOWN cuts digits toward zero, so 2.789
        // becomes 2.78 and -2.789 becomes -2.78.
        return b.divide(BigDecimal.ONE, scaleCount, BigDecimal.ROUND_DOWN)
                .doubleValue();
    }


    public void setLoginInfo(MLogin login) {
        this.loginInfo = login;
    }

    public void setCoins(String coins) {
        try {
            // A string that does not parse, including null, leaves the previous balance and only
            // prints the stack trace.
            this.coins = Long.parseLong(coins);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addCoins(long amount) {
        try {
            // The same amount is added to both coins and money.
            this.coins += amount;
            this.money += amount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMoney(String money) {
        try {
            this.money = Long.parseLong(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowFlag(Boolean showFlag) {
        this.showFlag = showFlag;
    }

    public void incrementCount() {
        this.count++;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
