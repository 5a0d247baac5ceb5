/*
 * Carries five text values (credits, guest, money, qq, todaycoin), each with a getter and a setter
 * and no logic.
 */
package com.xq.qyad.bean.home;

public class MMyCenter {

	/**
	 * Every field is a String, numeric-sounding ones included, so an unset value reads as null,
	 * not 0.
	 */
	private String credits;
	private String guest;
	private String money;
	private String qq;
	private String todaycoin;

	public String getCredits() {
		return credits;
	}

	public String getGuest() {
		return guest;
	}

	public String getMoney() {
		return money;
	}

	public String getQq() {
		return qq;
	}

	public String getTodaycoin() {
		return todaycoin;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public void setGuest(String guest) {
		this.guest = guest;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setTodaycoin(String todaycoin) {
		this.todaycoin = todaycoin;
	}
}
