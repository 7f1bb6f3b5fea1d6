/*
 * Holds one user-created topic as a plain bean of string fields plus a list of named attachment
 * URLs. Each field has its own getter and setter, and toString prints every field, including the
 * attachment list.
 */
package com.renrora.incubator.my.model;

import java.util.List;

public class UserTopicInfo {
    private String content;
    /**
     * Kept as a string, unlike the long createTime in SystemTopicInfo, so any formatting or
     * parsing is left to the caller.
     */
    private String createTime;
    private String portraitUrl;
    /**
     * The hit count, reply count and state are strings, so any numeric comparison needs parsing
     * first.
     */
    private String hits;
    private String createUserName;
    private String title;
    private String replyCount;
    private String topicId;
    private String topicState;
    private String createUserId;
    /**
     * Null until setAttachment runs, and stored by reference as given.
     */
    private List<AttachmentEntity> attachment;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicState(String topicState) {
        this.topicState = topicState;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setAttachment(List<AttachmentEntity> attachment) {
        this.attachment = attachment;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getHits() {
        return hits;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getTitle() {
        return title;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicState() {
        return topicState;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public List<AttachmentEntity> getAttachment() {
        return attachment;
    }

    /**
     * The attachment list is printed with its own toString, and AttachmentEntity does not override
     * toString, so each element prints as a class name and hash code.
     */
    @Override
    public String toString() {
        return "UserTopicInfo{" +
                "content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", hits='" + hits + '\'' +
                ", createUserName='" + createUserName + '\'' +
                ", title='" + title + '\'' +
                ", replyCount='" + replyCount + '\'' +
                ", topicId='" + topicId + '\'' +
                ", topicState='" + topicState + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", attachment=" + attachment +
                '}';
    }

    /**
     * One attachment pairs a display name with its URL. Both fields stay null until set.
     */
    public static class AttachmentEntity {
        private String name;
        private String url;

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
