package com.norvatro.appsign.org.bean;

import java.io.Serializable;

/**
 * One kind of operation in the operation record: its name and type code.
 */
public class OrgOperationTypeListBean implements Serializable {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
