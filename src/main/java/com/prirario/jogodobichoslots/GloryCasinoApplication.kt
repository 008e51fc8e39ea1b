/*
 * Sets up dependency injection for the app: appModule tells Koin how to build the three level view
 * models, and the Application starts Koin with that module and the app context, so screens can
 * obtain those view models from Koin.
 */
package com.prirario.jogodobichoslots

import android.app.Application
import com.prirario.jogodobichoslots.presentation.game.first_level.FirstLevelGCGViewModel
import com.prirario.jogodobichoslots.presentation.game.second_level.SecondLevelGCGViewModel
import com.prirario.jogodobichoslots.presentation.game.third_level.ThirdLevelGCGViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The viewModel entries tie each instance to the screen that requests it rather than sharing one
 * instance across the app.
 */
val appModule = module {
    viewModel { FirstLevelGCGViewModel() }
    viewModel { SecondLevelGCGViewModel() }
    viewModel { ThirdLevelGCGViewModel() }
}

class GloryCasinoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin is global: a second Application in the same process (as in tests) reuses it.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                // Gives Koin definitions access to the Application context, though none of the
                // three constructors here takes it.
                androidContext(this@GloryCasinoApplication)
                modules(appModule)
            }
        }
    }
}
