/*
 * Plain result holder with an optional integer set value and message.
 */
package com.drameria.model.entites.request

class SetEntity(val set: Int?, val message: String?)
