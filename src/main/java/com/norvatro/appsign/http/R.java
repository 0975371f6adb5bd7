package com.norvatro.appsign.http;

public final class R {

    private R() {
    }
}
