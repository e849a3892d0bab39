/*
 * Integer codes identifying payment channels, passed around as plain ints.
 */
package com.zenvivel.platformsdk;

public class PayChannel {
    public static final int Undefined = 0;
    public static final int WeiXin = 0;
    public static final int AliPay = 1;
}
