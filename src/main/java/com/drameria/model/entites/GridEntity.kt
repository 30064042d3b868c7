/*
 * Serializable grid entry whose methods scale its time spans by 2.4 per whole 60 units.
 */
package com.drameria.model.entites

import java.io.Serializable

data class GridEntity(
    val channel          : String,
    val dt_end           : Int,
    val dt_stamp         : Int,
    val duration         : Int,
    val id               : String,
    val image            : ImagesEntity,
    val program: String,
    val title            : String) : Serializable {

    /**
     * Integer division truncates first, so duration 150 gives 150/60 = 2, times 2.4 = 4.8.
     */
    fun timeToDp():Double = (duration/ 60)*2.4
    /**
     * The result is negative if prevTime is later than dt_stamp.
     */
    fun getStartMargin(prevTime: Int):Double = (((dt_stamp-prevTime)/ 60)*2.4)
    fun getEndMargin(nextTime: Int):Double = (((nextTime-dt_end)/ 60)*2.4)
}
