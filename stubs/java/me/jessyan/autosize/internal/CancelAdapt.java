/* Stand-in for the not-served AndroidAutoSize library (me.jessyan.autosize): only the members this app calls. */
package me.jessyan.autosize.internal;

/** Marks an activity whose layout is not rescaled to the design width. */
public interface CancelAdapt {
}
