/*
 * Holds a push message as an integer action_type plus a nested ActionEntity that carries message,
 * name and obj strings; every member is a plain getter or setter.
 */
package com.renrora.incubator.bean;

public class JPushItem {

    private int action_type;
    private ActionEntity action;

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public void setAction(ActionEntity action) {
        this.action = action;
    }

    public int getAction_type() {
        return action_type;
    }

    public ActionEntity getAction() {
        return action;
    }

    /**
     * ActionEntity is an inner, non-static class, so creating one directly needs an enclosing
     * JPushItem instance, for example item.new ActionEntity().
     */
    public class ActionEntity {
        private String message;
        private String name;
        private String obj;

        public void setMessage(String message) {
            this.message = message;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObj(String obj) {
            this.obj = obj;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getObj() {
            return obj;
        }
    }
}
