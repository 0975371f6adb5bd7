package com.norvatro.push;

public final class R {

    private R() {
    }
}
