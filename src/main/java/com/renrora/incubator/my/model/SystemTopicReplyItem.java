/*
 * Models a reply to a topic, together with the replies made under it. The outer reply and its
 * ChildsEntity list share the same eight string fields, but a child has no list of its own, so
 * nesting stops at one level. All members are plain getters and setters.
 */
package com.renrora.incubator.my.model;

import java.util.List;

public class SystemTopicReplyItem {


    private String replyId;
    private String replyTime;
    private String content;
    private String activityId;
    private String portraitUrl;
    /**
     * The parent reply's id is kept as a string. Nothing in this class checks it against the
     * replyId of the enclosing reply.
     */
    private String parentId;
    private String userId ;
    private String userName;
    /**
     * The list is stored by reference as it is passed in and is null until setChilds runs, so
     * callers must handle a null list as well as an empty one.
     */
    private List<ChildsEntity> childs;

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setChilds(List<ChildsEntity> childs) {
        this.childs = childs;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getContent() {
        return content;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this reply's children.
     */
    public List<ChildsEntity> getChilds() {
        return childs;
    }

    /**
     * Has the same fields as the outer reply but no childs field, so a child cannot hold further
     * replies.
     */
    public static class ChildsEntity {


        private String replyId;
        private String replyTime;
        private String content;
        private String activityId;
        private String portraitUrl;
        private String parentId;
        private String userId;
        private String userName;

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyId() {
            return replyId;
        }

        public String getContent() {
            return content;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public String getParentId() {
            return parentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getReplyTime() {
            return replyTime;
        }
    }


}
