/*
 * Screen-off delays in seconds, sent as two bytes, where S0 turns the timeout off.
 */
package com.lorvono.center.a22x.cmd.sub

enum class ScreenOffTimeType(val value: Int) {
    S0(0), // 不休眠
    S5(5), //秒
    S10(10),
    S30(30),
    S60(60),
    S65535(65535);

}
