/*
 * Power-off delays in seconds, where X0 means the device never sleeps.
 */
package com.lorvono.center.a22x.cmd.sub

enum class PowerOffTimeType(val value: Int) {
    X0(0), // 不休眠
    X300(300), //秒
    X600(600),
    X1200(1200),
    X1800(1800);
}
