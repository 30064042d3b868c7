/*
 * Holds schedule days and time as nullable strings, and is Java-serializable.
 */
package com.drameria.model.entites

import java.io.Serializable

class ScheduleEntity(
        val days: String?,
        val time: String?) : Serializable
