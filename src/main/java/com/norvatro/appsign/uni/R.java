package com.norvatro.appsign.uni;

public final class R {

    private R() {}

}
