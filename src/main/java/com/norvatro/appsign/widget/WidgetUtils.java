/*
 * Final class with no members, fields or behaviour of its own.
 */
package com.norvatro.appsign.widget;

public final class WidgetUtils {
}
