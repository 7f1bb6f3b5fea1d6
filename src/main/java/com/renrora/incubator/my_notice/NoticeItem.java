/*
 * Holds one record as a mutable bean of strings, ints and one boolean, each reached through a
 * plain getter and setter with no checks or conversion. Nothing is computed or validated, so every
 * field keeps its Java default (null, 0 or false) until its setter runs, and a setter accepts null
 * or any int. No method touches more than one field, so the calls may come in any order. The two
 * fields without the n prefix, ischecked and position, are handled exactly like the n-prefixed
 * ones.
 */
package com.renrora.incubator.my_notice;

public class NoticeItem {

    private String ncontent;
    /**
     * The int fields default to 0, so reading back 0 cannot tell an unset value from one
     * explicitly set to 0.
     */
    private int nrecipsType;
    private String nrelatedPerson;
    private int nprocessState;
    private int ntype;
    private String nrecipients;
    private String nappotTime;
    private String nupdateTime;
    private String nhouseId;
    private String nid;
    /**
     * This field is nInvalid with a capital I, so its accessors are getNInvalid and setNInvalid,
     * unlike the all-lowercase pattern of the other n fields.
     */
    private String nInvalid;
    private String nsendTime;
    private String nisEvaluate;
    private String nappotId;
    private int ndeal;
    private String nrejectCause;
    private boolean ischecked;
    private int position;

    public String getNisEvaluate() {
        return nisEvaluate;
    }

    public void setNisEvaluate(String nisEvaluate) {
        this.nisEvaluate = nisEvaluate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public void setNrejectCause(String nrejectCause) {
        this.nrejectCause = nrejectCause;
    }

    public void setNappotId(String nappotId) {
        this.nappotId = nappotId;
    }

    public void setNdeal(int ndeal) {
        this.ndeal = ndeal;
    }

    public void setNInvalid(String nInvalid) {
        this.nInvalid = nInvalid;
    }

    public void setNsendTime(String nsendTime) {
        this.nsendTime = nsendTime;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setNrecipsType(int nrecipsType) {
        this.nrecipsType = nrecipsType;
    }

    public void setNrelatedPerson(String nrelatedPerson) {
        this.nrelatedPerson = nrelatedPerson;
    }

    public void setNcontent(String ncontent) {
        this.ncontent = ncontent;
    }

    public void setNprocessState(int nprocessState) {
        this.nprocessState = nprocessState;
    }

    public void setNtype(int ntype) {
        this.ntype = ntype;
    }

    public void setNrecipients(String nrecipients) {
        this.nrecipients = nrecipients;
    }

    public void setNappotTime(String nappotTime) {
        this.nappotTime = nappotTime;
    }

    public void setNupdateTime(String nupdateTime) {
        this.nupdateTime = nupdateTime;
    }

    public void setNhouseId(String nhouseId) {
        this.nhouseId = nhouseId;
    }

    public String getNrejectCause() {
        return nrejectCause;
    }

    public String getNappotId() {
        return nappotId;
    }

    public int getNdeal() {
        return ndeal;
    }

    public String getNInvalid() {
        return nInvalid;
    }

    public String getNsendTime() {
        return nsendTime;
    }

    public String getNid() {
        return nid;
    }

    public int getNrecipsType() {
        return nrecipsType;
    }

    public String getNrelatedPerson() {
        return nrelatedPerson;
    }

    public String getNcontent() {
        return ncontent;
    }

    public int getNprocessState() {
        return nprocessState;
    }

    public int getNtype() {
        return ntype;
    }

    public String getNrecipients() {
        return nrecipients;
    }

    public String getNappotTime() {
        return nappotTime;
    }

    public String getNupdateTime() {
        return nupdateTime;
    }

    public String getNhouseId() {
        return nhouseId;
    }
}
