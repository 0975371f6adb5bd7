/*
 * Describes one selectable member entry as public fields: image and header URLs, a name with its
 * pinyin and letter group, a type and a user id. Three constructors fill different subsets of
 * these fields. Any field a constructor skips stays null, 0 or false.
 */
package com.norvatro.appsign.org.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrgSmsMemberBean implements Serializable{
    public String imgUrl;
    public String headerUrl;
    public String userName;
    public String userId;
    public int type;
    public boolean isSelected;
    public String namePinYin;
    public String belongLetter;

    public  OrgSmsMemberBean(String imgUrl, String userName, String namePinYin,String belongLetter, int type, String userId){
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.namePinYin = namePinYin;
        this.belongLetter = belongLetter;
        this.type = type;
        this.userId = userId;
    }

    public String getUserName() {
        // Replaces a null or empty name with "" and stores it back in the field, so later direct
        // reads of userName also see a non-null value.
        if (TextUtils.isEmpty(userName)){
            userName = "";
        }
        return userName;
    }

    /**
     * Leaves type at 0 and userId, namePinYin and belongLetter null.
     */
    public OrgSmsMemberBean(String imgUrl, String userName, String headerUrl) {
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.headerUrl = headerUrl;
    }

    public OrgSmsMemberBean(String imgUrl,String userName){
        this.imgUrl = imgUrl;
        this.userName = userName;
    }

}
