/* Stand-in for the not-served XUpdate library (com.xuexiang.xupdate): only the members this app calls. */
package com.xuexiang.xupdate.entity;

import java.io.Serializable;

/** How the update prompt looks; the app's own dialog uses none of it, so it holds nothing. */
public class PromptEntity implements Serializable {
}
