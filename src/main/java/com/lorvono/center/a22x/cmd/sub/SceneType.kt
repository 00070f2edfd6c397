/*
 * Scenes Standard, City, Forest and Custom, carried as values 0 to 3.
 */
package com.lorvono.center.a22x.cmd.sub

enum class SceneType(val value: Int) {
    Standard(0),
    City(1),
    Forest(2),
    Custom(3);
}
