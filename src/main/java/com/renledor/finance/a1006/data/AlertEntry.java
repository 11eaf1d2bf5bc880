/*
 * A mutable bean of string fields with getters and setters. AlertAdapter shows the time and name
 * on one line and the content below it.
 */
package com.renledor.finance.a1006.data;

/** An alert message: as shown in the message box, and as stored by AlertMsgDao. */
public class AlertEntry {
    /**
     * Every field starts null and stays null until its setter runs. AlertAdapter concatenates the
     * time and name, so an unset one shows as the text "null".
     */
    private String id;
    private String name;
    private String content;
    private String time;
    private String title;
    private String msg;
    private String alertType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }
}
