/*
 * Wraps a mutable, possibly null list of blocks, null by default.
 */
package com.drameria.model.entites.request

import com.drameria.model.entites.block.BlockEntity

class BlockResponseEntity(var blocks : ArrayList<BlockEntity>? = null)
