/*
 * Maps a rate record to a table named InteresterItem through litesuits ORM annotations, with rid
 * marked @Unique. Dates and titles are Strings and amounts and rates are doubles, each set one by
 * one. count is the only value that is derived rather than kept as given.
 */
package com.renrora.incubator.bean;

import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.renrora.model.BaseModel;

@Table("InteresterItem")
public class InteresterItem extends BaseModel {

    @Unique
    private int rid;
    private String rdate;
    private String rtitle;
    private double rbusiness;
    private double rrate;

    public double getRrate() {
        return rrate;
    }

    public void setRrate(double rrate) {
        this.rrate = rrate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public void setRtitle(String rtitle) {
        this.rtitle = rtitle;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRreservedFund(double rreservedFund) {
        this.rreservedFund = rreservedFund;
    }

    public void setRbusiness(double rbusiness) {
        this.rbusiness = rbusiness;
    }

    private double rreservedFund;
    private double count;

    public String getRdate() {
        return rdate;
    }

    public String getRtitle() {
        return rtitle;
    }

    /**
     * setCount's value is ignored here: count is recomputed as rrate times ten and written back
     * before it is returned. For example, rrate 0.5 gives 5.0, and setCount(7) followed by
     * getCount() still returns 5.0.
     */
    public double getCount() {
        count = rrate * 10;
        return count;
    }

    public int getRid() {
        return rid;
    }

    public double getRreservedFund() {
        return rreservedFund;
    }

    public double getRbusiness() {
        return rbusiness;
    }
}
