/*
 * Looks up the tapped index in the captured list and hands that program, or null when the list is
 * null, to onProjectClick.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

class ThreeFourProjectClickHandler(private val blocksAdapter: BlocksAdapter, private val programs: ArrayList<ProjectEntity>?) :
    Function1<Int, Unit> {
    override fun invoke(i: Int) {
        blocksAdapter.onProjectClick?.invoke(programs?.get(i))
    }
}
