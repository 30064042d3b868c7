/*
 * Adds labels to block responses with a second request. Each of the three Single extensions waits
 * for a successful block response and joins the ids of all its projects and items into one
 * comma-separated string. It asks apiRequestService.getLabels for those ids, then writes the
 * labels onto the matching ProjectEntity objects before re-emitting the original response. A
 * failed block or label response passes the block response through unchanged, while an error from
 * the getLabels Single propagates through flatMap. The label body is read as a JSON object keyed
 * by program id, and Gson parses each value into LabelResponseDataEntity.
 */
package com.drameria.utils.extensions

import android.util.Log
import com.google.gson.Gson
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.block.BlockListEntity
import com.drameria.model.entites.labels.LabelEntity
import com.drameria.model.entites.labels.LabelResponseDataEntity
import com.drameria.model.entites.request.BlockResponseEntity
import com.drameria.model.network.ApiRequestService
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.util.ArrayList

fun Single<Response<BlockResponseEntity>>.mapLabels(apiRequestService: ApiRequestService): Single<Response<BlockResponseEntity>> {
    return flatMap { blocksResponse ->
        return@flatMap if (blocksResponse.isSuccessful) {
            val blocksList = blocksResponse.body()
            apiRequestService.getLabels(getProgramsIds(blocksList?.blocks))
                .flatMap { labelsResponse ->
                    if (labelsResponse.isSuccessful) {
                        val labelsRaw = labelsResponse.body()?.string()
                        // setupLabelsForTheProjects changes the entities inside
                        // blocksResponse.body(), so the same blocksResponse emitted next already
                        // carries the labels.
                        setupLabelsForTheProjects(labelsRaw, blocksResponse.body()?.blocks)
                    }
                    Single.just(blocksResponse)
                }
        } else Single.just(blocksResponse)
    }
}

fun Single<Response<ArrayList<BlockEntity>>>.mapLabelsBlockEntity(apiRequestService: ApiRequestService): Single<Response<ArrayList<BlockEntity>>> {
    return flatMap { blocksResponse ->
        return@flatMap if (blocksResponse.isSuccessful) {
            apiRequestService.getLabels(getProgramsIds(blocksResponse.body()))
                .flatMap { labelsResponse ->
                    if (labelsResponse.isSuccessful) {
                        val labelsRaw = labelsResponse.body()?.string()
                        setupLabelsForTheProjects(labelsRaw, blocksResponse.body())
                    }
                    Single.just(blocksResponse)
                }
        } else Single.just(blocksResponse)
    }
}

fun Single<Response<BlockListEntity>>.mapLabelsBlockListEntity(apiRequestService: ApiRequestService): Single<Response<BlockListEntity>> {
    return flatMap { blocksResponse ->
        return@flatMap if (blocksResponse.isSuccessful) {
            val blocksList = blocksResponse.body()
            apiRequestService.getLabels(getProgramsIds(ArrayList<BlockEntity>(blocksList?.blocks ?: arrayListOf())))
                .flatMap { labelsResponse ->
                    if (labelsResponse.isSuccessful) {
                        val labelsRaw = labelsResponse.body()?.string()
                        setupLabelsForTheProjects(labelsRaw, ArrayList<BlockEntity>(blocksResponse.body()?.blocks ?: arrayListOf()))
                    }
                    Single.just(blocksResponse)
                }
        } else Single.just(blocksResponse)
    }
}

/**
 * For a block with projects 12 and 15 and item 40, this gives "12,15,40". Duplicates are kept, and
 * null or empty input yields an empty string, which is still passed to getLabels.
 */
private fun getProgramsIds(blocksList: ArrayList<BlockEntity>?) = StringBuilder("").let { ids ->
    blocksList?.let { blocks ->
        blocks.forEach { block ->
            val list = arrayListOf<ProjectEntity>()
            block.projects?.takeIf { it.isNotEmpty() }?.let { list.addAll(it) }
            block.items?.takeIf { it.isNotEmpty() }?.let { list.addAll(it) }
            list.forEach { program ->
                ids.takeIf { it.isNotEmpty() }?.let { it.append(",") }
                ids.append(program.id)
            }
        }
    }
    ids.toString()
}

private fun setupLabelsForTheProjects(labelsRaw: String?, blocks: ArrayList<BlockEntity>?) {
    // A body of exactly "[]" is treated as having no labels and is never parsed.
    if (labelsRaw != null && labelsRaw != "[]") {
        blocks?.let { blocksList ->
            // Any other body that is not a JSON object is skipped the same way.
            val obj = try { JSONObject(labelsRaw) } catch (e: JSONException) { return }
            val keys = obj.keys()
            val map = hashMapOf<String, List<LabelEntity>?>()

            // Each key is taken as a program id. A value that is not an object or fails Gson
            // parsing is logged and skipped, so the other keys still apply.
            for (key in keys) {
                try {
                    val details = obj.getJSONObject(key)
                    val labelsProjectDto = Gson().fromJson(details.toString(), LabelResponseDataEntity::class.java)
                    // Missing or empty label lists are not stored, so those programs keep any
                    // labels they already had.
                    labelsProjectDto?.data?.labels?.takeIf { it.isNotEmpty() }?.let { labelsList ->
                        map[key] = labelsList
                    }
                } catch (e: Exception) {
                    Log.e("TAG_DEV", "GOT ERROR: ${e.message}")
                }
            }

            // Assign the collected labels to the programs inside the blocks
            for (block in blocksList) {
                (block.projects.orEmpty() + block.items.orEmpty()).let { programs ->
                    for (program in programs) {
                        // Programs with no entry in map are left untouched. A program id that
                        // appears in several blocks gets the same list instance each time.
                        map.takeIf { it.containsKey(program.id) }?.let { program.labels = map[program.id] }
                    }
                }
            }
        }
    }
}
