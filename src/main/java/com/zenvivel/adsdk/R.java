package com.zenvivel.adsdk;

public final class R {
    private R() {
    }

}
