/*
 * Checks MviViewModel's ordering with a view model whose one intent sends three actions, which
 * reduce appends to a list.
 */
package app.base2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** An intent's actions reach reduce one by one, in the order they were sent. */
@OptIn(ExperimentalCoroutinesApi::class)
class MviViewModelTest {
    private data class Steps(val names: List<String>) : MviState
    private object Go : MviIntent
    private data class Add(val name: String) : MviAction

    private class StepsViewModel : MviViewModel<Steps, Go, Add>(Steps(emptyList())) {
        override fun processIntent(intent: Go) = listOf("load", "show", "done").forEach { sendAction(Add(it)) }
        /**
         * Appending records the order in which reduce received the actions.
         */
        override fun reduce(currentState: Steps, action: Add) = currentState.copy(names = currentState.names + action.name)
    }

    /**
     * An unconfined Main dispatcher runs work started on Main eagerly, so the state can be checked
     * right after sendIntent without advancing time.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() = Dispatchers.resetMain()

    @Test
    fun actionsAreReducedInOrder() {
        val model = StepsViewModel()
        model.sendIntent(Go)
        assertEquals(listOf("load", "show", "done"), model.state.value.names)
    }
}
