/*
 * Holds one reply as plain fields with getters and setters, plus a list of ChildsEntity for the
 * replies made to it. ChildsEntity carries only a name, content and time, with no id, portrait or
 * children of its own, so nesting stops at one level.
 */
package com.renrora.incubator.my.model;

import java.util.ArrayList;

/**
 * One reply to a user topic, with its direct child replies. createTime is a millisecond timestamp
 * as text.
 */
public class UserTopicReplyItem {
    private String replyId;
    private String userName;
    /**
     * Only top-level replies carry a portrait url; child replies have none.
     */
    private String portraitUrl;
    private String content;
    /**
     * The timestamp is kept as text, so callers must parse it to a number before formatting it.
     */
    private String createTime;
    /**
     * Stays null until setChilds is called, so callers check it before iterating.
     */
    private ArrayList<ChildsEntity> childs;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ArrayList<ChildsEntity> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<ChildsEntity> childs) {
        this.childs = childs;
    }

    /**
     * A reply to a reply (one level deep).
     */
    public static class ChildsEntity {
        private String userName;
        private String content;
        private String createTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
