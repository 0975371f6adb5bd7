/*
 * Declares an empty serializable record type with no fields or behavior.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

public class OrgOperationRecordBean implements Serializable {
}
