/*
 * Serializable value that holds a type name, its description and an auth scene type. All three are
 * set by the constructor and can be changed through setters.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

/**
 * Being Serializable lets instances be put into Intent extras or Bundles.
 */
public class ApplyTypeBean implements Serializable {

    private String typeName;
    private String typeDesc;
    private String authSceneType;

    public ApplyTypeBean(String typeName, String typeDesc, String authSceneType) {
        this.typeName = typeName;
        this.typeDesc = typeDesc;
        this.authSceneType = authSceneType;
    }

    public String getAuthSceneType() {
        return authSceneType;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAuthSceneType(String authSceneType) {
        this.authSceneType = authSceneType;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
