package com.zenvivel.platformsdk;

public final class R {
    private R() {
    }
}
