package com.renrora.incubator.my.activity;

public interface OnContractListener {
    void onPreview(String file, String houseName);

    void onSendEmail(String houseid);

    void onItemClick(String houseid, String contractType);
}
