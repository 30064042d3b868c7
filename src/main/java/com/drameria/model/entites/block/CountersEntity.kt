/*
 * Holds paging counters; only page is mutable, so it can be updated in place.
 */
package com.drameria.model.entites.block

data class CountersEntity(
        val count_item: String,
        val ipp: Int,
        val last_page: Int,
        val list: List<Any>,
        var page: Int)
