package com.norvatro.appsign.log;

public final class R {

    private R() {
    }
}
