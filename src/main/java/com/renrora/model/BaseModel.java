/*
 * Base entity class whose single auto-incremented primary key is stored in the "_id" column and
 * read or written through getmId and setmId.
 */
package com.renrora.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

public class BaseModel {
	@PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
	private long _id;

	public long getmId() {
		return _id;
	}

	public void setmId(long id) {
		this._id = id;
	}

	@Override
	public String toString() {
		return "BaseModel{" +
				"id=" + _id +
				'}';
	}
}
