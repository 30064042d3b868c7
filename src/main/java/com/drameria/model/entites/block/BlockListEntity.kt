/*
 * Wraps a list of BlockEntity, read from a JSON field named blocks.
 */
package com.drameria.model.entites.block

class BlockListEntity(val blocks: List<BlockEntity>)
