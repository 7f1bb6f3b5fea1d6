/*
 * Holds the fields of one forum activity as plain strings, with a setter and getter per field and
 * no logic. NetworkImageHolderView reads the picture and title from it.
 */
package com.renrora.incubator.my.model;

public class ForumActivityItem {

    /**
     * None of the fields has an initial value, so each getter returns null until its setter has
     * run.
     */
    private String aid;
    private String atitle;
    private String acontent;
    private String apicture;
    /**
     * The four share fields are stored separately from the title, content and picture above, so a
     * share can use different text and image.
     */
    private String ashareTitle;
    private String asharePicture;
    private String ashareDesc;
    private String ashareUrl;

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public void setAcontent(String acontent) {
        this.acontent = acontent;
    }

    public void setApicture(String apicture) {
        this.apicture = apicture;
    }

    public void setAshareTitle(String ashareTitle) {
        this.ashareTitle = ashareTitle;
    }

    public void setAsharePicture(String asharePicture) {
        this.asharePicture = asharePicture;
    }

    public void setAshareDesc(String ashareDesc) {
        this.ashareDesc = ashareDesc;
    }

    public void setAshareUrl(String ashareUrl) {
        this.ashareUrl = ashareUrl;
    }

    public String getAid() {
        return aid;
    }

    public String getAtitle() {
        return atitle;
    }

    public String getAcontent() {
        return acontent;
    }

    public String getApicture() {
        return apicture;
    }


    public String getAshareTitle() {
        return ashareTitle;
    }

    public String getAsharePicture() {
        return asharePicture;
    }

    public String getAshareDesc() {
        return ashareDesc;
    }

    public String getAshareUrl() {
        return ashareUrl;
    }
}
