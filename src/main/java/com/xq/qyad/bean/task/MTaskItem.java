/*
 * Describes one task entry as plain fields with getters and setters and no logic; MTaskBubbleData
 * carries a list of these. Unset ints and the long id read 0, and Strings read null. The accessors
 * for scene and cdtime come first, then those for sy_time, jg_time and play_time, then the rest in
 * field order. Search the whole class when adding a field.
 */
package com.xq.qyad.bean.task;

public class MTaskItem {

	/**
	 * id is a long while itemid is an int; they are separate fields and nothing here relates them.
	 */
	private long id;
	private String title;
	private int type;
	private String icon;
	private String desc;
	private String pic;
	private int action;
	private String actionvalue;
	/**
	 * amount is an int here, whereas MSignData.Info keeps its amount as a String.
	 */
	private int amount;
	private int num;
	/**
	 * times, do_time, vtimes and num are independent ints, and no ordering between them is
	 * enforced, such as do_time not exceeding times.
	 */
	private int times;
	private int do_time;
	private int task_status;
	private int is_bei;
	private int vtimes;
	private String relate_task;
	/**
	 * sign_scheme and sign_day are stored raw; unlike in MSignData.User, nothing here adjusts
	 * sign_day according to a sign state.
	 */
	private int sign_scheme;
	/**
	 * rate_ad_2 and rate_ad_1 accept any int, and no range or total is checked.
	 */
	private int rate_ad_2;
	private int rate_ad_1;
	private String h5_advalue;
	private int sign_day;
	private String packagename;
	private String logid;
	private int itemid;
	private String match_url;

	/**
	 * These three values are set independently: nothing here decrements sy_time or compares
	 * play_time with jg_time.
	 */
	private int sy_time; //剩余次数
	private int jg_time;  //cd时间
	private int play_time; //观看时间

	private int scene;
    /**
     * cdtime and jg_time are separate ints, neither derived from the other, and a zero or negative
     * value is kept as is.
     */
    private int cdtime;//倒计时(秒)

    public int getScene() {
        return scene;
    }

    public int getCdtime() {
        return cdtime;
    }

    public void setCdtime(int cdtime) {
        this.cdtime = cdtime;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getSy_time() {
		return sy_time;
	}

	public int getJg_time() {
		return jg_time;
	}

	public int getPlay_time() {
		return play_time;
	}

	public void setSy_time(int sy_time) {
		this.sy_time = sy_time;
	}

	public void setJg_time(int jg_time) {
		this.jg_time = jg_time;
	}

	public void setPlay_time(int play_time) {
		this.play_time = play_time;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getIcon() {
		return icon;
	}

	public String getDesc() {
		return desc;
	}

	public String getPic() {
		return pic;
	}

	public int getAction() {
		return action;
	}

	public String getActionvalue() {
		return actionvalue;
	}

	public int getAmount() {
		return amount;
	}

	public int getNum() {
		return num;
	}

	public int getTimes() {
		return times;
	}

	public int getDo_time() {
		return do_time;
	}

	public int getTask_status() {
		return task_status;
	}

	public int getIs_bei() {
		return is_bei;
	}

	public int getVtimes() {
		return vtimes;
	}

	public String getRelate_task() {
		return relate_task;
	}

	public int getSign_scheme() {
		return sign_scheme;
	}

	public int getRate_ad_2() {
		return rate_ad_2;
	}

	public int getRate_ad_1() {
		return rate_ad_1;
	}

	public String getH5_advalue() {
		return h5_advalue;
	}

	public int getSign_day() {
		return sign_day;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getLogid() {
		return logid;
	}

	public int getItemid() {
		return itemid;
	}

	public String getMatch_url() {
		return match_url;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setActionvalue(String actionvalue) {
		this.actionvalue = actionvalue;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setDo_time(int do_time) {
		this.do_time = do_time;
	}

	public void setTask_status(int task_status) {
		this.task_status = task_status;
	}

	public void setIs_bei(int is_bei) {
		this.is_bei = is_bei;
	}

	public void setVtimes(int vtimes) {
		this.vtimes = vtimes;
	}

	public void setRelate_task(String relate_task) {
		this.relate_task = relate_task;
	}

	public void setSign_scheme(int sign_scheme) {
		this.sign_scheme = sign_scheme;
	}

	public void setRate_ad_2(int rate_ad_2) {
		this.rate_ad_2 = rate_ad_2;
	}

	public void setRate_ad_1(int rate_ad_1) {
		this.rate_ad_1 = rate_ad_1;
	}

	public void setH5_advalue(String h5_advalue) {
		this.h5_advalue = h5_advalue;
	}

	public void setSign_day(int sign_day) {
		this.sign_day = sign_day;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setLogid(String logid) {
		this.logid = logid;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public void setMatch_url(String match_url) {
		this.match_url = match_url;
	}
}
