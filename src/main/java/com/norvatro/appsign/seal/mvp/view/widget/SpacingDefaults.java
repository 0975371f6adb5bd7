/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

public final class SpacingDefaults {}
