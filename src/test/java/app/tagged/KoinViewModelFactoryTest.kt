/*
 * Checks that a TaggedHolder built over the Koin root scope works as an AndroidX ViewModelProvider
 * factory, so the model comes from the module's factory definition.
 */
package app.tagged

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class KoinViewModelFactoryTest {
    class GreetingViewModel(val name: String) : ViewModel()

    @OptIn(KoinInternalApi::class)
    @Test
    fun factoryGetsTheViewModelFromTheKoinScope() {
        val koin = koinApplication { modules(module { factory { (name: String) -> GreetingViewModel(name) } }) }.koin
        /**
         * The parameters go in as a lambda, not a built list. Its single value must reach the
         * GreetingViewModel constructor as name, which the final assertion checks.
         */
        val parameters = { parametersOf("vpn") }
        val factory = TaggedHolder(koin.scopeRegistry.rootScope, s3.x_2(null, parameters, GreetingViewModel::class))
        val model = ViewModelProvider(ViewModelStore(), factory)[GreetingViewModel::class.java]
        assertEquals("vpn", model.name)
    }
}
