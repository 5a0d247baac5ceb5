/*
 * Holds one account record as private fields reached only through matching getters and setters,
 * with no logic, validation or derived values. There is no declared constructor, so the implicit
 * no-argument one is used. Every int and long therefore starts at 0, and every String at null,
 * until its setter runs. Getters and setters sit in two separate groups, each in alphabetical
 * order, so a field added here needs an entry in both groups.
 */
package com.xq.qyad.bean.home;

public class MLogin {

	/**
	 * userid, username and uid are three independent String fields, and nothing here links them or
	 * checks that they agree.
	 */
	private String userid;
	private String username;
	/**
	 * password and passsalt are stored and returned exactly as set, like every other field, with
	 * no processing in this class.
	 */
	private String password;
	private String ali;
	private String mobile;
	/**
	 * gender and the int codes below it (groupid, areaid, admin, tag, black) accept any int, since
	 * no allowed set is enforced, and an unset code reads as 0.
	 */
	private int gender;
	private String passport;
	private String role;
	private int groupid;
	private int areaid;
	private int admin;
	private int tag;
	private int black;
	/**
	 * goldmoney, yitixian and ketixian are Strings rather than numbers, so this class does no
	 * arithmetic or parsing on them. A caller doing sums must parse them and handle null for a
	 * value that was never set.
	 */
	private String goldmoney;
	/**
	 * credit is an int, unlike the String amounts beside it, so when unset it reads 0 rather than
	 * null.
	 */
	private int credit;
	private String yitixian;
	private String ketixian;
	/**
	 * edittime is an int while regtime and logintime are long, so edittime is limited to the int
	 * range, up to 2147483647.
	 */
	private int edittime;
	private String avatar;
	private String nickname;
	private String loginip;
	private String note;
	private String regip;
	private long regtime;
	private long logintime;
	/**
	 * logintimes differs from logintime only by its final s, and has a different type, so their
	 * getter and setter pairs are easy to mix up.
	 */
	private int logintimes;
	private String uid;
	private String truename;
	/**
	 * is_wx_bind and is_xs_award are ints, not booleans, so any int can be stored and nothing here
	 * maps them to true or false.
	 */
	private int is_wx_bind;
	private int regid;
	private int inviter;
	private String invitecode;
	private String passsalt;
	private int client;
	private int channel_id;
	/**
	 * zhishu, chai_time and the duobao_* fields are plain ints, and no relation between them is
	 * enforced, for example between duobao_num and duobao_video_num.
	 */
	private int zhishu;
	private int chai_time;
	private int duobao_time;
	private int duobao_num;
	private int duobao_video_time;
	private int duobao_video_num;
	private int is_xs_award;
	private int duobao_free_time;
	private int here;

	/**
	 * Each getter returns its field unchanged: a String field never set reads as null, and a
	 * numeric one as 0.
	 */
	public int getAdmin() {
		return admin;
	}

	public String getAli() {
		return ali;
	}

	public int getAreaid() {
		return areaid;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getBlack() {
		return black;
	}

	public int getChai_time() {
		return chai_time;
	}

	public int getChannel_id() {
		return channel_id;
	}

	public int getClient() {
		return client;
	}

	public int getCredit() {
		return credit;
	}

	public int getDuobao_free_time() {
		return duobao_free_time;
	}

	public int getDuobao_num() {
		return duobao_num;
	}

	public int getDuobao_time() {
		return duobao_time;
	}

	public int getDuobao_video_num() {
		return duobao_video_num;
	}

	public int getDuobao_video_time() {
		return duobao_video_time;
	}

	public int getEdittime() {
		return edittime;
	}

	public int getGender() {
		return gender;
	}

	public String getGoldmoney() {
		return goldmoney;
	}

	public int getGroupid() {
		return groupid;
	}

	public int getHere() {
		return here;
	}

	public String getInvitecode() {
		return invitecode;
	}

	public int getInviter() {
		return inviter;
	}

	public int getIs_wx_bind() {
		return is_wx_bind;
	}

	public int getIs_xs_award() {
		return is_xs_award;
	}

	public String getKetixian() {
		return ketixian;
	}

	public String getLoginip() {
		return loginip;
	}

	public long getLogintime() {
		return logintime;
	}

	public int getLogintimes() {
		return logintimes;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNote() {
		return note;
	}

	public String getPassport() {
		return passport;
	}

	public String getPasssalt() {
		return passsalt;
	}

	public String getPassword() {
		return password;
	}

	public int getRegid() {
		return regid;
	}

	public String getRegip() {
		return regip;
	}

	public long getRegtime() {
		return regtime;
	}

	public String getRole() {
		return role;
	}

	public int getTag() {
		return tag;
	}

	public String getTruename() {
		return truename;
	}

	public String getUid() {
		return uid;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getYitixian() {
		return yitixian;
	}

	public int getZhishu() {
		return zhishu;
	}

	/**
	 * Each setter overwrites its field with no check, so a null or negative argument is stored as
	 * is and read back by the matching getter.
	 */
	public void setAdmin(int admin) {
		this.admin = admin;
	}

	public void setAli(String ali) {
		this.ali = ali;
	}

	public void setAreaid(int areaid) {
		this.areaid = areaid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBlack(int black) {
		this.black = black;
	}

	public void setChai_time(int chai_time) {
		this.chai_time = chai_time;
	}

	public void setChannel_id(int channel_id) {
		this.channel_id = channel_id;
	}

	public void setClient(int client) {
		this.client = client;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public void setDuobao_free_time(int duobao_free_time) {
		this.duobao_free_time = duobao_free_time;
	}

	public void setDuobao_num(int duobao_num) {
		this.duobao_num = duobao_num;
	}

	public void setDuobao_time(int duobao_time) {
		this.duobao_time = duobao_time;
	}

	public void setDuobao_video_num(int duobao_video_num) {
		this.duobao_video_num = duobao_video_num;
	}

	public void setDuobao_video_time(int duobao_video_time) {
		this.duobao_video_time = duobao_video_time;
	}

	public void setEdittime(int edittime) {
		this.edittime = edittime;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setGoldmoney(String goldmoney) {
		this.goldmoney = goldmoney;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public void setHere(int here) {
		this.here = here;
	}

	public void setInvitecode(String invitecode) {
		this.invitecode = invitecode;
	}

	public void setInviter(int inviter) {
		this.inviter = inviter;
	}

	public void setIs_wx_bind(int is_wx_bind) {
		this.is_wx_bind = is_wx_bind;
	}

	public void setIs_xs_award(int is_xs_award) {
		this.is_xs_award = is_xs_award;
	}

	public void setKetixian(String ketixian) {
		this.ketixian = ketixian;
	}

	public void setLoginip(String loginip) {
		this.loginip = loginip;
	}

	public void setLogintime(long logintime) {
		this.logintime = logintime;
	}

	public void setLogintimes(int logintimes) {
		this.logintimes = logintimes;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public void setPasssalt(String passsalt) {
		this.passsalt = passsalt;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRegid(int regid) {
		this.regid = regid;
	}

	public void setRegip(String regip) {
		this.regip = regip;
	}

	public void setRegtime(long regtime) {
		this.regtime = regtime;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setYitixian(String yitixian) {
		this.yitixian = yitixian;
	}

	public void setZhishu(int zhishu) {
		this.zhishu = zhishu;
	}
}
