package com.norvatro.appsign.payment;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() { }
}
