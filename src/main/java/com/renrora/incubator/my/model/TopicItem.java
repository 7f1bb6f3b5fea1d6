package com.renrora.incubator.my.model;

/**
 * One forum topic in the topic list. createTime is a millisecond timestamp as text; topicState
 * holds one digit per badge ("1" essence, "2" top, "3" recommended, "4" has images), e.g. "12".
 */
public class TopicItem {
    private String topicId;
    private String title;
    private String createUserName;
    private String createTime;
    private String replyCount;
    private String topicState;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getTopicState() {
        return topicState;
    }

    public void setTopicState(String topicState) {
        this.topicState = topicState;
    }
}
