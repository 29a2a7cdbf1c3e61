/*
 * Gives ViewModel tests a shared base whose JUnit rules run around each test, making LiveData
 * updates synchronous and routing Dispatchers.Main to a test dispatcher.
 */
package app.error.ui.testing

import androidx.arch.core.executor.testing.InstantTaskExecutorRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Rule
import org.junit.rules.TestWatcher
import org.junit.runner.Description

open class ViewModelTestBase {
    @get:Rule
    val mainDispatcherRule = MainDispatcherRule()
    @Rule
    @JvmField
    val rule = InstantTaskExecutorRule()

    /**
     * Swaps Dispatchers.Main for the test dispatcher before each test and restores it afterward,
     * so Main-bound coroutines can run on the JVM; the unconfined default starts them eagerly.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    class MainDispatcherRule(
        private val testDispatcher: TestDispatcher = UnconfinedTestDispatcher()
    ) : TestWatcher() {

        override fun starting(description: Description) {
            super.starting(description)
            Dispatchers.setMain(testDispatcher)
        }

        override fun finished(description: Description) {
            super.finished(description)
            Dispatchers.resetMain()
        }
    }
}
