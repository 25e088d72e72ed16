/*
 * Checks the month grid's adapter under Robolectric. Each test builds an adapter over twelve month
 * layouts, and the tap test also builds a RecyclerView with a four-column grid, measured and laid
 * out so its item views exist and can be clicked. The selection is read from the layouts' own
 * isSelected flags, not from the adapter, so the asserts depend on the adapter setting and
 * clearing those flags on the shared objects. The listener appends each reported position to
 * picked, in the order reported.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotprod.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthAdapterTest {

    /**
     * Twelve layouts with ids m1 to m12, none selected; JUnit builds a new test instance per test,
     * so flags set in one test never reach another.
     */
    private val months = (1..12).map { MonthViewHolder.Layout("m$it", "month $it", false) }
    private val picked = ArrayList<Int>()

    /**
     * Answers the indices whose flag is on, in ascending order, so a single selection reads as a
     * one-element list.
     */
    private fun selected() = months.indices.filter { months[it].isSelected }

    private fun monthList(adapter: MonthAdapter): RecyclerView {
        // The application context is wrapped in the app theme so item layouts that use theme
        // attributes can be inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
            // Measuring and laying out by hand at 800 by 1200 pixels makes the grid bind its
            // children without a window; with four columns, child 5 is the second row's second
            // cell, adapter position 5.
            measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 800, 1200)
        }
    }

    @Test
    fun tappingAMonthMovesTheSelectionToItAndReportsIt() {
        val adapter = MonthAdapter(months)
        adapter.setListener { picked.add(it) }
        // Position 0 is selected first, so the tap must also clear it for the selection to end as
        // only 5.
        adapter.selectPosition(0)
        val list = monthList(adapter)

        list.getChildAt(5).performClick()

        assertEquals(listOf(5), picked)
        assertEquals(listOf(5), selected())
    }

    @Test
    fun positionsOutsideTheListSelectNothing() {
        val adapter = MonthAdapter(months)
        // -1 and 12 (months.size) lie just outside the valid range 0 to 11, and neither may set
        // any flag.
        adapter.selectPosition(-1)
        adapter.selectPosition(months.size)
        assertEquals(emptyList<Int>(), selected())
    }
}
