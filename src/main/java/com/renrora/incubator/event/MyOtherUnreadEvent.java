/*
 * A LiteOrm table row recording whether an unread marker shows for a key made of three type parts.
 * Either constructor stores the parts and the show flag and then joins the parts as text into id.
 * The @Unique annotation puts a unique constraint on that id column, so each combination of parts
 * maps to a single id.
 */
package com.renrora.incubator.event;

import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.renrora.model.BaseModel;

@Table("MyOtherUnreadEvent")
public class MyOtherUnreadEvent extends BaseModel {

	boolean isshow;

	int firstPartType;

	int secondePartType;

	String thirdPartType;

	public MyOtherUnreadEvent(int firstPartType, int secondePartType,
			String thirdPartType, boolean isshow) {
		super();
		this.isshow = isshow;
		this.firstPartType = firstPartType;
		this.secondePartType = secondePartType;
		this.thirdPartType = thirdPartType;

		// The leading "" turns each + into string joining, so (1, 2, "3") gives id "123", not a
		// sum.
		id = "" + this.firstPartType + this.secondePartType + this.thirdPartType;

	}

	public MyOtherUnreadEvent(int firstPartType, String secondePartType,
			String thirdPartType, boolean isshow) {
		super();
		this.isshow = isshow;
		this.firstPartType = firstPartType;
		// A null or non-numeric string throws NumberFormatException here. The id below keeps the
		// string as given, so "02" gives id "1023" with parts 1 and "3", while the field holds 2.
		this.secondePartType = Integer.parseInt(secondePartType);
		this.thirdPartType = thirdPartType;

		// 与字符串参数拼接，而非数值相加
		id = firstPartType + secondePartType + this.thirdPartType;

	}

	public boolean isshow() {
		return isshow;
	}

	public int getFirstPartType() {
		return firstPartType;
	}

	public int getSecondePartType() {
		return secondePartType;
	}

	public String getThirdPartType() {
		return thirdPartType;
	}

	/**
	 * Unique column value, built by both constructors from the three parts in order.
	 */
	@Unique
	String id;
}
