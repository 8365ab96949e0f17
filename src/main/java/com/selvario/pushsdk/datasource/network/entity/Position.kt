/*
 * Four integer edges (top, left, bottom, right) that together describe a placement.
 */
package com.selvario.pushsdk.datasource.network.entity

data class Position(
    val top:Int,
    val left:Int,
    val bottom:Int,
    val right:Int
)
