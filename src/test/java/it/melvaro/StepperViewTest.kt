/*
 * Drives a StepperView under Robolectric with a three-step data source whose first step is
 * completed; the data source records every completed and uncompleted view it hands out, so the
 * tests can see which ones the stepper attached. Setup sets the data source first, then a delegate
 * that logs tapped positions.
 */
package it.melvaro

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperCallbacks
import it.melvaro.stepper.StepperDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepperViewTest {

    private val states = arrayListOf(StepState.COMPLETED, StepState.UNCOMPLETED, StepState.UNCOMPLETED)
    private val completed = ArrayList<View>()
    private val uncompleted = ArrayList<View>()
    private val tapped = ArrayList<Int>()
    private lateinit var stepper: StepperView

    private val dataSource = object : StepperDataSource {
        override fun getStepCount() = states.size
        override fun getStepState(position: Int) = states[position]
        override fun createCurrentStepView(stepperView: StepperView) = View(stepperView.context)
        // The tests index these lists by step position, so they expect one completed and one
        // uncompleted view to be built for each step, in order.
        override fun createCompletedStepView(stepperView: StepperView, position: Int) =
            View(stepperView.context).also { completed.add(it) }
        override fun createUncompletedStepView(stepperView: StepperView, position: Int) =
            View(stepperView.context).also { uncompleted.add(it) }
        override fun createTextStepView(stepperView: StepperView, position: Int) =
            TextView(stepperView.context).apply { text = "step $position" }
    }

    @Before
    fun setUp() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        stepper = StepperView(context, Robolectric.buildAttributeSet().build())
        stepper.stepperViewDataSource = dataSource
        stepper.stepperViewDelegate = object : StepperCallbacks {
            override fun onStepTapped(stepperView: StepperView, position: Int) {
                tapped.add(position)
            }
        }
    }

    @Test
    fun dataSourceBuildsOneStepPerStateShowingItsState() {
        assertSame(stepper, completed[0].parent.parent.parent.parent.parent)
        // Only the view matching a step's state is attached: step 1 is uncompleted, so its
        // completed view has no parent.
        assertNull(completed[1].parent)
        assertNull(uncompleted[0].parent)
        // Step views of different positions share one container two levels up.
        assertSame(completed[0].parent.parent, uncompleted[2].parent.parent)
        assertEquals("step 2", (stepper.getStepContentView(2) as TextView).text)
        // Position 3 is past the last step and gives null.
        assertNull(stepper.getStepContentView(3))
    }

    @Test
    fun completingAndUncompletingSwapTheStepView() {
        stepper.setStepCompleted(1)
        assertNull(uncompleted[1].parent)
        // After completion, step 1's completed view sits in the same container as the other steps.
        assertSame(uncompleted[2].parent.parent, completed[1].parent.parent)
        stepper.setStepUncompleted(0)
        assertNull(completed[0].parent)
        // An out-of-range position leaves the steps as they are.
        stepper.setStepCompleted(5)
        assertNull(completed[2].parent)
    }

    @Test
    fun tapSelectsTheStepAndTellsTheDelegate() {
        stepper.onStepTapped(2)
        assertEquals(2, stepper.selectedStepPosition)
        assertEquals(listOf(2), tapped)
        // A tap past the last step neither moves the selection nor reaches the delegate.
        stepper.onStepTapped(3)
        assertEquals(2, stepper.selectedStepPosition)
        assertEquals(listOf(2), tapped)
    }

    @Test
    fun selectStepAtMovesTheSelectionThenCallsBack() {
        var selected = -1
        // With animation off, the callback already sees the new selection.
        stepper.selectStepAt(1, false) { selected = stepper.selectedStepPosition }
        assertEquals(1, selected)
        // A negative position is ignored, and the selection stays at 1.
        stepper.selectStepAt(-1, false) { selected = -1 }
        assertEquals(1, stepper.selectedStepPosition)
    }
}
