/*
 * Holds a second push message shape: action_type is a String here, unlike the int in JPushItem,
 * and it comes with a nested ObjEntity that holds houseId, noticeType and sequence.
 */
package com.renrora.incubator.bean;

public class JPushItem2 {
    private String action_type;
    private ObjEntity obj;

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setObj(ObjEntity obj) {
        this.obj = obj;
    }

    public String getAction_type() {
        return action_type;
    }

    public ObjEntity getObj() {
        return obj;
    }

    /**
     * Inner and non-static like JPushItem.ActionEntity, so a direct instance needs an enclosing
     * JPushItem2, for example item.new ObjEntity().
     */
    public class ObjEntity {
        private String houseId;
        /**
         * noticeType is the only int here; nothing limits its values.
         */
        private int noticeType;
        private String sequence;

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public String getSequence() {
            return sequence;
        }

        public String getHouseId() {
            return houseId;
        }

        public int getNoticeType() {
            return noticeType;
        }
    }
}
