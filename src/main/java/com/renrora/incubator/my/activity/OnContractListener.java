/*
 * Callbacks for a contract entry: preview, email sending and item clicks.
 */
package com.renrora.incubator.my.activity;

public interface OnContractListener {
    void onPreview(String signId, String url);

    void onSendEmail(String signId);

    void onItemClick(String signId, String url);
}
