package com.renrora.incubator.my.activity;

import com.renrora.incubator.my_notice.NoticeItem;

/**
 * Callbacks for actions on a notice: agree, evaluate, refuse and check, each given the NoticeItem.
 */
public interface OnNoticeListener {
    void onAgree(NoticeItem noticeItem);

    void onEvaluate(NoticeItem noticeItem);

    void onRefuse(NoticeItem noticeItem);

    void onCheck(NoticeItem noticeItem);
}
