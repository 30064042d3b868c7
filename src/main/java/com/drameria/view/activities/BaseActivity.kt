/*
 * Base activity for the app's screens. Before creation it wraps its context with the language
 * stored in SharedPreferencesManager. It owns a CompositeDisposable from onCreate to onDestroy.
 * Subclasses supply fragmentContainerId and getDefaultFragment. The add and replace helpers put
 * fragments in that container, and replaceFragment entries share the PARENT_BACK_STACK name, which
 * the clearing helpers pop by.
 */
package com.drameria.view.activities

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.drameria.managers.SharedPreferencesManager
import com.drameria.utils.extensions.hideKeyBoard
import com.drameria.view.fragments.BaseFragment

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    protected var currentFragment: BaseFragment? = null
    /**
     * This stays 0 unless a subclass overrides it with a real container view id, and every
     * transaction below targets it.
     */
    protected open var fragmentContainerId: Int = 0
    /**
     * It is only set in onCreate, so touching it earlier throws.
     */
    lateinit var compositeDisposable: CompositeDisposable

    override fun attachBaseContext(newBase: Context?) {
        // The locale has to be applied here because this runs before the activity's resources are
        // first used.
        super.attachBaseContext(updateBaseContextLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is created before the possible finish() so that onDestroy can always dispose it.
        compositeDisposable = CompositeDisposable()
        /*
        * If the task already exists and this instance was started from the TV launcher, close it.
        * */
        if (!isTaskRoot) {
            // When a second instance is launched by the leanback launcher with ACTION_MAIN into an
            // existing task, only that new instance finishes, and the task stays as it was.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER) &&
                intent?.action != null && intent?.action == Intent.ACTION_MAIN
            ) {
                finish()
            }
        }
    }

    protected abstract fun getDefaultFragment(): BaseFragment?

    protected fun showDefaultFragment() {
        // This pops the PARENT_BACK_STACK entry together with everything above it.
        clearBackStack(BaseFragment.PARENT_BACK_STACK)
        // The default fragment's entry has a null name, so it is never matched by that name.
        getDefaultFragment()?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainerId, fragment, fragment.javaClass.simpleName).addToBackStack(null).commit()
        }
    }

    private fun clearBackStack(name: String) {
        supportFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun addFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        addFragment(null, fragment, clearBackStack)
    }

    open fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            clearBackStack(BaseFragment.PARENT_BACK_STACK)
        }
        addFragment(fragmentToHide, fragment)
    }

    /**
     * The class simple name is used both as the fragment tag and as the back-stack name. Hiding
     * the previous fragment keeps it alive under the new one rather than replacing it.
     */
    open fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
            .add(fragmentContainerId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)

        fragmentToHide?.let {
            transaction.hide(it)
        }
        transaction.commit()

    }

    open fun clearStackToBaseFragment() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            while (supportFragmentManager.backStackEntryCount > 1) {
                // This pops synchronously until only the oldest entry is left.
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    open fun replaceFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            clearBackStack(BaseFragment.PARENT_BACK_STACK)
        }
        replaceFragment(fragment)
    }

    /**
     * Naming every replace entry PARENT_BACK_STACK is what lets clearBackStack remove these
     * entries.
     */
    open fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainerId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(BaseFragment.PARENT_BACK_STACK).commit()
    }


    private fun updateBaseContextLocale(context: Context?): Context? {
        if (context != null) {
            // A stored "ar" selects Arabic (Morocco). Any other value selects English. A null
            // context is returned unchanged.
            val locale =
                if (SharedPreferencesManager(context).getLang() == "ar") Locale(
                    "ar",
                    "MA"
                ) else Locale(
                    "en"
                )

            // This sets the process-wide default locale, not just this activity's.
            Locale.setDefault(locale)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateResourcesLocale(context, locale)
            } else updateResourcesLocaleLegacy(context, locale)
        }
        return context
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        // The locale is set both as the activity's override configuration and in the returned
        // configuration context.
        applyOverrideConfiguration(configuration)
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources: Resources = context.resources
        val configuration = resources.configuration
        // Before API 24 the shared Resources are changed in place and the same context is
        // returned.
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyBoard()
        // This ends every subscription that was added to the disposable during the activity's
        // life.
        compositeDisposable.dispose()
    }

}
