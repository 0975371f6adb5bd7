/*
 * Carries the activity skin settings fetched by MainModel.loadSkin. All values stay raw strings
 * here. MainPresenter.isSkinActive reads every field, parsing both times with the pattern
 * "yyyy-MM-dd HH:mm:ss" and requiring active "01" and activityType "00".
 */
package com.norvatro.appsign.main.bean;

public class SkinBean {
    private String active;
    private String activityType;
    private String endTime;
    private String startTime;

    public String getActive() {
        return active;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
