package com.drameria.view.activities

import androidx.lifecycle.ViewModelStoreOwner
import com.drameria.viewmodel.VideoPlayerViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves VideoPlayerViewModel through the owner's ViewModelStore, so that owner gets the same
 * instance across configuration changes.
 */
internal class VideoPlayerViewModelProvider(
    private  val owner: ViewModelStoreOwner,
    private  val qualifier: Qualifier?,
    private  val parameters: ParametersDefinition?
) : () -> VideoPlayerViewModel {
    override operator fun invoke(): VideoPlayerViewModel {
        return owner.getViewModel<VideoPlayerViewModel>(
            VideoPlayerViewModel::class,
            qualifier,
            parameters
        )
    }
}
