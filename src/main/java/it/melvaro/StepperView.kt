package it.melvaro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import it.melvaro.res.LayoutIds
import it.melvaro.res.StyleableIds
import it.melvaro.res.ViewIds
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperCallbacks
import it.melvaro.stepper.StepperDataSource
import kotlin.math.abs
import kotlin.math.max
import timber.log.Timber

class StepperView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Steps container view where all the steps that are not the selected step are inflated.
     * In order for this component to work properly, this view needs to be a horizontal linear
     * layout.
     */
    private lateinit var stepsAndSeparatorsContainer: LinearLayout

    /**
     * Container where the selected step and the taphitbox of the steps are be placed over other
     * components.
     */
    private lateinit var stepsMainContainer: RelativeLayout

    /**
     * Container where all contentviews for the steps get placed. The content views are position
     * relative to the stapper steps.
     */
    private lateinit var contentContainer: RelativeLayout


    // For keeping track of all the views of each step view types or create is if they don't exist
    // (i.e. StepperViewDataSource not supplying them)
    private val stepUncompletedViewList = ArrayList<View>()
    private val stepCompletedViewList = ArrayList<View>()
    private val stepSeparatorViewList = ArrayList<View>()
    private val stepContentViewList = ArrayList<View>()

    /**
     * Subviews containing stepCompleted/stepUncompleted view
     */
    private val stepContainerViewList = ArrayList<LinearLayout>()

    /**
     * List of the taphitboxes that are anchored to the step containers
     */
    private val stepTapHitBoxViewList = ArrayList<View>()

    // --- Preference vars
    /**
     * Pointer to the delegate and datasource objects for the step view.
     * If the datasource is set, it will override all the created views done internally based on contextual preferences.
     */
    var stepperViewDataSource: StepperDataSource? = null
        set(value) {
            // Setting null keeps the current views. Any non-null source rebuilds everything from
            // its step count.
            field = value
            if (value != null) {
                resetStepper()
                stepsCount = value.getStepCount()
                inflateStepperContent(stepsCount)
            }
        }

    var stepperViewDelegate: StepperCallbacks? = null

    /**
     * (*) Margin of the step components from the borders.
     */
    var stepComponentSideMargin: Int = 0
        set(value) {
            // Margin and size mode affect separators built at inflation, so a change tears down
            // and rebuilds all step views.
            if (field != value) {
                field = value
                resetStepper()
                inflateStepperContent(stepsCount)
            }
        }

    /**
     * (*) If set to true, each content views are full width. If this property is set to false, the content views only
     * have enough width to fit themselves.
     */
    var equalContentSize: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                resetStepper()
                inflateStepperContent(stepsCount)
            }
        }

    /**
     * (*) True if we want to block the content views relative bounds from the right and left separators
     */
    var clipContentBoundsToStep: Boolean = true     // (*) Boolean that indicates whether we want to have the
    // way the content views are getting distributed
    // if true, the content views don't go beyond the side margins of the corresponding step
    // if false, the content view will go beyond the steps side margins depending on the dimensions of the content view
        set(value) {
            if (field != value) {
                field = value
                invalidate()
                requestLayout()
            }
        }

    /**
     * (*) Vertical margin between the steps view (stepcomplete/uncomplete) and the contentviews.
     */
    var stepToContentMargin: Int = 0
        set(value) {
            if (field != value) {
                field = value
                // Change the margins of the layout containing the stepsAndSeparators
                val layoutParams = stepsMainContainer.layoutParams as LinearLayout.LayoutParams
                // Only the bottom margin of the steps block is set, spacing it from the content
                // views below.
                layoutParams.setMargins(0, 0, 0, value)
            }
        }

    /**
     * Whether to animate step to step transition.
     * Default value is false
     */
    var animateStepToStepTransition: Boolean = false


    /**
     * Animation duration for step transitions
     * Default value is 300ms
     */
    var animationDuration = 300L

    /**
     * Indicates whether steps would emit delegate event when they are selected by the user.
     * will trigger or not the onStepSelected callback of the delegate
     * Defaul value is true.
     */
    var enableStepSelected: Boolean = true


    // --- Property vars
    /**
     * index of the selected step item position inside the layout
     */
    var selectedStepPosition: Int = 0
        private set

    // --- Track vars
    /**
     * Indicated the index of the step we dragged over last time.
     */
    private var dragOverStepPosition: Int? = null

    /**
     * Represents the current number of step in the stepper view.
     */
    private var stepsCount: Int = 0
    private var dragging: Boolean = false         // User dragging the step
    private var dragStartX: Float = 0f            // Starting dragging point position

    // --- Width vars
    private var stepSelectedViewWidth: Int = 0
    private var stepSeparatorWidth: Int = 0
    /**
     * Width of the views representing each step inside the layout
     * [stepUncompletedView, stepCompletedView]
     */
    private var stepUncompletedViewWidth: Int = 0


    /**
     * Share sized among of the components (if equalContentSized)
     */
    private var equalDistributionWidth: Int = 0

    /**
     * Width of the biggest drawable that represents the step drawable being
     * [stepUncompletedView, stepCompletedView]
     */
    private var maxUncompletedDrawableWidth: Int = 0

    /**
     * Width for an invisible hit box that will contain the step.
     */
    private var tapHitBoxSize: Int = 0

    // --- Cached vars
    /**
     * Layout that draged above the drag over steps to indicate selection intent
     */
    var selectedView: View? = null
        private set
    private var lastStepSeparatorView: View? = null
    private var firstStepSeparatorView: View? = null


    // --- Constants
    /**
     * Minimum size of the tap hit boxes, in dp
     */
    private val minTapHitBoxSize = 40

    // --- Reset

    /**
     * Resets the content and size of the stepper and make it ready to receive new setup
     */
    private fun resetStepper() {
        separatorsSized = false
        removeAllStepViews()
    }


    // ---- layout views


    private val contentViewWidths: HashMap<View, Int> = HashMap()

    /**
     * Allow to interpolate the content view horizontal bounds to create a dependency between the
     * content view and the steps (completed/uncompleted)
     */
    private fun layoutContentViews() {
        for (stepPosition in 0 until stepsCount) {
            Timber.d("setContentViewsLayout - ContentView: $stepPosition")

            var firstSeparatorXPosition = contentContainer.x.toInt() + stepContainerViewList[stepPosition].x.toInt() - (stepSeparatorWidth / 2)
            var lastSeparatorXPosition = contentContainer.x.toInt() + stepContainerViewList[stepPosition].x.toInt() + maxUncompletedDrawableWidth + (stepSeparatorWidth / 2)

            //special case for first separator
            if (stepPosition == 0) {
                // If the first step is within half a separator of the left edge, the content view
                // starts at the step itself or at the container edge. This depends on
                // clipContentBoundsToStep.
                if (stepContainerViewList.first().x <= stepSeparatorWidth / 2) {
                    firstSeparatorXPosition = when (clipContentBoundsToStep) {
                        true -> stepContainerViewList.first().x.toInt()
                        false -> contentContainer.x.toInt()
                    }
                } else {
                    val firstSeparatorXPositionInterpolated = contentContainer.x.toInt() + stepContainerViewList.first().x.toInt() - stepSeparatorWidth / 2
                    firstSeparatorXPosition = firstSeparatorXPositionInterpolated
                }
            }

            // special case for last separator
            if (stepPosition == stepContainerViewList.lastIndex) {
                val lastStepBounds = stepContainerViewList.last()
                // The same rule for the right side: if the gap after the last step is at most half
                // a separator, the content ends at the step or at the container edge.
                lastSeparatorXPosition = when (contentContainer.width - (lastStepBounds.x + lastStepBounds.width) <= stepSeparatorWidth / 2) {
                    true -> {
                        when (clipContentBoundsToStep) {
                            true -> lastStepBounds.x.toInt() + lastStepBounds.width
                            false -> contentContainer.x.toInt() + contentContainer.width
                        }

                    }
                    false -> {
                        val firstSeparatorXPositionInterpolated = contentContainer.x.toInt() + lastStepBounds.x.toInt() + lastStepBounds.width + stepSeparatorWidth / 2
                        firstSeparatorXPositionInterpolated
                    }
                }
            }

            // The absolute value keeps the width non-negative even if the computed left bound
            // exceeds the right bound.
            val contentViewWidth = abs(lastSeparatorXPosition - firstSeparatorXPosition) // Just in case it's an invalid layout and the
            // firstSeparatorXPosition > lastSeparatorXPosition
            stepContentViewList[stepPosition].layoutParams.width = contentViewWidth

            // Records the width from before the new params take effect.
            // updateContentViewLayoutIfNeeded compares against it to request a relayout only for
            // views whose width changed.
            contentViewWidths[stepContentViewList[stepPosition]] = stepContentViewList[stepPosition].width

            // The top is offset by the container's x, not its y.
            val contentViewTopPos = contentContainer.x.toInt() + stepContentViewList[stepPosition].y.toInt()
            val contentViewBottomPos = contentViewTopPos + stepContentViewList[stepPosition].measuredHeight

            stepContentViewList[stepPosition].layout(firstSeparatorXPosition,
                contentViewTopPos,
                lastSeparatorXPosition,
                contentViewBottomPos)

        }

    }

    private fun animateToStep(view: View, target: View, animate: Boolean, onEnd: (() -> Unit)?) {
        // With no handler, meaning the view is not attached, onEnd runs at once and no alignment
        // happens.
        handler?.post {
            if (animate) {
                dragging = true

                // The translation puts the view's center on the target's center.
                view.animate()
                    .translationX(ViewCenter.companion.centerX(target) - (view.width / 2))
                    .setDuration(animationDuration)
                    .withEndAction(onEnd?.let { FunctionRunnable(it) })

            } else {
                ViewCenter.companion.alignHorizontally(view, target)
                onEnd?.invoke()
            }

        } ?: run { onEnd?.invoke() }
    }

    /**
     * Called from the onLayout() callback to request a new layout on the content views whose
     * width changed.
     */
    private fun updateContentViewLayoutIfNeeded() {
        Timber.d("updateContentViewLayoutIfNeeded - Called")
        contentViewWidths.forEach { entry ->
            val view = entry.key
            val previousWidth = entry.value
            if (previousWidth != view.width) {
                Timber.d("updateContentViewLayoutIfNeeded - requestLayout on ${view.javaClass}")
                view.requestLayout()
            }
        }
    }

    // ---- List of Inflating view methods

    private fun getSelectedViewFromDataSourceOrDefault(): View? {
        val dataSource = stepperViewDataSource
        return if (dataSource != null) dataSource.createCurrentStepView(this) else selectedView
    }

    /*
     * Returns an invisible separator view that uses the stepComponentSideMargin as width
     * unless the equalContentSize flag is set.
     */
    private fun getStepToBorderSeparator(): View {
        val separator = createDefaultSeparatorView()
        separator.visibility = View.INVISIBLE

        // With equalContentSize the separator keeps its inflated params. Its width is set in
        // onLayout from equalDistributionWidth.
        if (!equalContentSize) {
            val layoutParams = LinearLayout.LayoutParams(stepComponentSideMargin, 1)
            separator.layoutParams = layoutParams
        }

        return separator
    }

    /**
     * Inflate the xml content of this component.
     */
    private fun addBaseContainer() {
        Timber.d("addBaseContainer - Executed")

        val inflatedView = LayoutInflater.from(context)
            .inflate(LayoutIds.stepper_view, this, false)

        addView(inflatedView)

        stepsAndSeparatorsContainer = inflatedView.findViewById(ViewIds.steps_and_separators_container_ll)!!
        stepsMainContainer = inflatedView.findViewById(ViewIds.steps_main_container_rl)!!
        contentContainer = inflatedView.findViewById(ViewIds.text_container_ll)!!
    }

    /**
     * Set or update the position of the step taphitbox and make them move with the main step
     * container.
     */
    private fun updateStepTapHitBoxes() {

        (0 until stepContainerViewList.size).forEach { stepPosition ->
            ViewCenter.companion.centerOn(stepTapHitBoxViewList[stepPosition], stepContainerViewList[stepPosition])
        }
    }

    /**
     * Should be called whenever a layoutparam size change happens with the taphitboxviewlist
     */
    private fun sizeTapHitBoxes() {
        // Take the biggest between min value and drawable size
        tapHitBoxSize = max(maxUncompletedDrawableWidth, ViewCenter.companion.dpToPx(context, minTapHitBoxSize))

        (0 until stepContainerViewList.size).forEach { stepPosition ->
            stepTapHitBoxViewList[stepPosition].layoutParams.width = tapHitBoxSize
            stepTapHitBoxViewList[stepPosition].layoutParams.height = tapHitBoxSize
        }
    }

    //-- Other functions

    private fun removeAllStepViews() {
        // The selected view is removed from the container here, but the reference is kept.
        // getSelectedViewFromDataSourceOrDefault may reuse it when there is no data source.
        this.selectedView?.let { selectedView ->
            stepsMainContainer.removeView(selectedView)
        }

        stepsAndSeparatorsContainer.removeAllViews()
        contentContainer.removeAllViews()

        (0 until stepTapHitBoxViewList.size).forEach { stepPosition ->
            stepsMainContainer.removeView(stepTapHitBoxViewList[stepPosition])
        }

        // Delete all the cached views
        stepUncompletedViewList.clear()
        stepCompletedViewList.clear()
        stepSeparatorViewList.clear()
        stepContentViewList.clear()

        stepContainerViewList.clear()
        stepTapHitBoxViewList.clear()

        contentViewWidths.clear()

    }

    private fun findClosestStepView(x: Float): View? {

        var closestStepView: View? = null

        if (stepContainerViewList.isEmpty()) {
            return closestStepView
        }

        closestStepView = stepContainerViewList[0]
        var minDistance = abs(ViewCenter.companion.centerX(closestStepView) - x)

        for (i in 1 until stepContainerViewList.size) {


            val candidateStepView = stepContainerViewList[i]
            val distance = abs(ViewCenter.companion.centerX(candidateStepView) - x)

            // The strict comparison means that on a tie the earlier step wins.
            if (minDistance > distance) {
                minDistance = distance
                closestStepView = candidateStepView
            }
        }

        return closestStepView
    }

    private var separatorsSized: Boolean = false


    // -- Init functions

    private fun createStepCompletedView(position: Int): View {
        return stepperViewDataSource?.createCompletedStepView(this, position) ?: run {
            val inflatedView = LayoutInflater.from(context)
                .inflate(LayoutIds.step_completed_component, this, false)
            inflatedView
        }
    }

    private fun createStepContentView(position: Int): View {
        return stepperViewDataSource?.createTextStepView(this, position) ?: run {
            val inflatedView = LayoutInflater.from(context)
                .inflate(LayoutIds.step_content_component, this, false)
            inflatedView
        }
    }


    // -- User interaction handling
    // The stepTouchListener is required for the pan gesture
    private val touchListener = StepTouchListener(this)

    /**
     * The base container must exist before the attributes are read, because the attribute setters
     * touch stepsMainContainer. stepsCount is still 0 here, so no steps are inflated until a data
     * source is set.
     */
    init {
        addBaseContainer()
        initFromXmlAttributes(attrs)
        inflateStepperContent(stepsCount)
    }

    private class StepTouchListener(val stepperView: StepperView) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // This is set on every event, including UP and CANCEL. It is cleared only in the end
            // callbacks below.
            stepperView.dragging = true

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the offset between the view's x and the raw pointer x. ACTION_MOVE
                    // adds it back so the view keeps the same grip point under the finger.
                    stepperView.dragStartX = view.x - event.rawX
                }

                MotionEvent.ACTION_UP -> {
                    stepperView.stepperViewDelegate?.let { stepperViewDelegate ->
                        stepperView.findClosestStepView(ViewCenter.companion.centerX(view))?.let { stepContainer ->
                            stepperView.indexOfStepContainer(stepContainer)?.let { stepPosition ->
                                stepperView.selectedStepPosition = stepPosition
                                stepperView.animateToStep(view, stepContainer, animate = stepperView.animateStepToStepTransition) {
                                    stepperViewDelegate.onStepSelected(stepperView, stepPosition)
                                    stepperView.dragging = false
                                }
                            }
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    view.x = stepperView.dragStartX + event.rawX

                    stepperView.stepperViewDelegate?.let {
                        val newDragOverStepPosition = stepperView.findStepPositionAtX(ViewCenter.companion.centerX(view).toInt())
                        stepperView.setDragOverStepPostion(newDragOverStepPosition)
                    }
                }

                MotionEvent.ACTION_CANCEL -> {

                    // On cancel the view slides back to the current selected step and the delegate
                    // gets a reselection instead of a new selection.
                    stepperView.stepperViewDelegate?.let { stepperViewDelegate ->
                        stepperView.stepContainerViewList[stepperView.selectedStepPosition].let { step ->
                            stepperView.animateToStep(view, step, animate = stepperView.animateStepToStepTransition) {
                                stepperViewDelegate.onStepReselected(stepperView, stepperView.selectedStepPosition)
                                stepperView.dragging = false
                            }
                        }
                    }
                }
            }
            // Consuming every event keeps the gesture stream on this view until UP or CANCEL.
            return true

        }
    }

    /**
     * Fetch position of the currently dragged over step if there is any
     */
    private fun findStepPositionAtX(x: Int): Int? {

        // Scans from the last step down and returns the right-most step whose left edge is at or
        // before x. It returns null when x is left of the first step.
        for (position in (stepContainerViewList.size - 1) downTo 0) {
            if (stepContainerViewList[position].x <= x) {
                return position
            }
        }

        return null
    }

    private fun setDragOverStepPostion(position: Int?) {

        // The delegate is notified only when the dragged-over step changes. A null position,
        // meaning left of every step, is ignored and the last value is kept.
        if (position != null && dragOverStepPosition != position) {
            dragOverStepPosition = position

            stepperViewDelegate?.let {
                Timber.d("Called delefate at step $position")
                it.onDragOverStep(this, position)
            }
        }

    }

    // Overrides
    /**
     * OnLayout override for assessing the view's properties and make changes to the layout
     * accordingly (schedule new layout).
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        Timber.d("onLayout ----- Called")

        if (stepsCount > 0) {
            // Let's validate view dimensions first
            Timber.d("onLayout ----- Adapting the layout")

            selectedView?.let {
                stepSelectedViewWidth = it.width
                Timber.d("onLayout - stepSelectedViewWidth: $stepSelectedViewWidth")
            }

            if (stepContainerViewList.size > 0) {
                stepUncompletedViewWidth = stepContainerViewList.first().width
                Timber.d("onLayout - stepUncompletedViewWidth: $stepUncompletedViewWidth")
            }

            if (stepSeparatorViewList.size > 0) {
                // Index 1 is the first separator after a step: the one between steps 0 and 1, or
                // the ending border separator when there is only one step. Index 0 is the border
                // separator, whose width follows the side margin instead.
                stepSeparatorWidth = stepSeparatorViewList[1].width
                Timber.d("onLayout - stepUncompletedViewWidth: $stepUncompletedViewWidth")
            }


            if (equalContentSize) {
                val containerWidthWithoutMargins = contentContainer.width - (stepComponentSideMargin * 2)
                // Half of the width each step gets, minus half a step drawable. For example, a
                // 1000 px container with a 20 px side margin, 4 steps and 40 px step drawables
                // gives 960 / 4 / 2 - 20 = 100.
                equalDistributionWidth = containerWidthWithoutMargins / stepsCount / 2 - stepUncompletedViewWidth / 2
                Timber.d("onLayout - equalDistributionWidth: $equalDistributionWidth")

            }

            // Border separators are sized once per inflation, because setting their layout params
            // schedules another layout pass. resetStepper clears this flag so the next inflation
            // measures them again.
            if (!separatorsSized) {
                var containerSideWidth = stepComponentSideMargin

                if (equalContentSize) {
                    // Should fill the length of the container
                    containerSideWidth += equalDistributionWidth
                } else {
                    // Align center on the selected step
                    // only if the selected step width /2 is greater than the biggest drawable

                    if (stepSelectedViewWidth / 2 > stepUncompletedViewWidth / 2) {
                        // if greater
                        // substract the corresponding offset
                        val offset = stepSelectedViewWidth / 2 - stepUncompletedViewWidth / 2
                        // The border separators grow by half the width difference so the wider
                        // selected view still fits at the first and last step. For example, a 80
                        // px selected view over 40 px steps adds 40 - 20 = 20 px.
                        containerSideWidth += offset
                    }
                }

                firstStepSeparatorView?.let {
                    val params = LinearLayout.LayoutParams(containerSideWidth, 1)
                    it.layoutParams = params
                    Timber.d("onLayout - stepFirstSeparatorView width: $containerSideWidth")
                }

                lastStepSeparatorView?.let {
                    val params = LinearLayout.LayoutParams(containerSideWidth, 1)
                    it.layoutParams = params
                    Timber.d("onLayout - stepLastSeparatorView width: $containerSideWidth")
                }

                separatorsSized = true


            }

            if (stepContainerViewList.isNotEmpty()) {
                // do the following if the view is not currently being dragged
                selectedView?.takeIf { !dragging }?.let {
                    val stepContainer = stepContainerViewList[selectedStepPosition]
                    ViewCenter.companion.alignHorizontally(it, stepContainer)
                }

                // Each pass overwrites the value, so the result depends only on the last container
                // and the first container's width.
                for (i in 0 until stepContainerViewList.size) {
                    maxUncompletedDrawableWidth = max(
                        stepContainerViewList[i].width,
                        stepUncompletedViewWidth
                    )
                }
                Timber.d("onLayout - maxUncompletedDrawableWidth: $maxUncompletedDrawableWidth")

                // Content views are positioned from the step container x positions, so this runs
                // after the parent layout has placed the steps.
                layoutContentViews()
                updateContentViewLayoutIfNeeded()

                sizeTapHitBoxes()
                updateStepTapHitBoxes()

                // The steps row is made as tall as the largest of the hit box, the step drawable
                // and the selected view width, so none of them is clipped vertically.
                val separatorHeight = max(max(tapHitBoxSize, maxUncompletedDrawableWidth), stepSelectedViewWidth)
                stepsAndSeparatorsContainer.layoutParams.height = separatorHeight

            }
        }

        Timber.d("onLayout ----- Ended")

    }

    // --- Step view inflation


    /**
     * Inflates the step views, separators, content views and tap hit boxes for the given number
     * of steps.
     */
    private fun inflateStepperContent(stepCount: Int) {
        Timber.d("inflateStepperContent - Called")

        if (stepCount > 0) {
            var stepSeparatorView = View(context)
            var stepContentView: View?
            var stepUncompletedView: View
            var stepCompletedView: View
            var stepContainer: LinearLayout


            // 1- Retrieve the selected view
            selectedView = getSelectedViewFromDataSourceOrDefault()

            // 2- Add all the details views
            for (i in 0 until stepCount) {
                stepUncompletedView = createStepUncompletedView(i)
                stepCompletedView = createStepCompletedView(i)
                stepContentView = createStepContentView(i)
                stepContainer = createStepContainer()

                // Keep reference to all the step views
                stepUncompletedViewList.add(stepUncompletedView)
                stepCompletedViewList.add(stepCompletedView)
                stepContentViewList.add(stepContentView)
                stepContainerViewList.add(stepContainer)

                // 2-1 Add the separator view and backup references
                if (i == 0) {
                    // Add the starting separator
                    stepSeparatorView = getStepToBorderSeparator()
                    firstStepSeparatorView = stepSeparatorView
                }

                // A middle separator goes before each step after the first. The data source index
                // i - 1 is the separator that follows step i - 1.
                if (i in 1..(stepCount - 1)) {
                    stepSeparatorView = createStepSeparatorView(i - 1)
                }

                this.stepSeparatorViewList.add(stepSeparatorView)
                stepsAndSeparatorsContainer.addView(stepSeparatorView)

                // A weight of 1 makes the separators share the leftover row width equally. Border
                // separators get it too when their params are LinearLayout params.
                when (stepSeparatorView.layoutParams) {
                    is LinearLayout.LayoutParams -> {
                        (stepSeparatorView.layoutParams as LinearLayout.LayoutParams).let {
                            it.weight = 1f
                        }
                    }
                }

                // 2-3 Add the a step view

                stepperViewDataSource?.let {
                    if (it.getStepState(i) == StepState.UNCOMPLETED) {
                        stepContainer.addView(stepUncompletedView)
                    } else {
                        stepContainer.addView(stepCompletedView)
                    }
                }

                stepsAndSeparatorsContainer.addView(stepContainer)

                if (i == stepCount - 1) {
                    // Add the ending separator
                    stepSeparatorView = getStepToBorderSeparator()
                    lastStepSeparatorView = stepSeparatorView
                    stepSeparatorViewList.add(stepSeparatorView)
                    stepsAndSeparatorsContainer.addView(stepSeparatorView)
                }

                // 2-4 Add the content view
                contentContainer.addView(stepContentView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))

                // 2-5 Add tap hit boxes and their click listener
                val stepTapboxView = LayoutInflater.from(context)
                    .inflate(LayoutIds.step_tap_hit_box, stepsMainContainer, false)
                stepsMainContainer.addView(stepTapboxView)
                stepTapHitBoxViewList.add(stepTapboxView)

                // Each hit box captures its own loop index, so a tap always reports the step it
                // was created for.
                stepTapboxView.setOnClickListener {
                    onStepTapped(i)
                }
            }


            // The main container is a relative layout, so alignment in ruler is possible
            if (enableStepSelected) {
                selectedView?.let {
                    stepsMainContainer.addView(it)

                    // Required to bring the button over the others
                    it.bringToFront()
                    // Settings OnTouch listener
                    it.setOnTouchListener(touchListener)

                    val params = it.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.CENTER_VERTICAL)


                }
            }
        }

        Timber.d("inflateStepperContent - Executed")

    }


    private fun createStepUncompletedView(position: Int): View {
        return stepperViewDataSource?.createUncompletedStepView(this, position) ?: run {
            val inflatedView = LayoutInflater.from(context)
                .inflate(LayoutIds.step_uncompleted_component, this, false)
            inflatedView
        }
    }

    private fun createDefaultSeparatorView(): View {
        return LayoutInflater.from(context)
            .inflate(LayoutIds.step_separator_component, this, false)
    }

    private fun createStepContainer(): LinearLayout {
        return LayoutInflater.from(context)
            .inflate(LayoutIds.step_container, stepsAndSeparatorsContainer, false) as LinearLayout
    }


    private fun createStepSeparatorView(position: Int): View {
        val dataSource = stepperViewDataSource
        return when (dataSource) {
            null -> createDefaultSeparatorView()
            else -> dataSource.createStepView(this, position)
        }
    }

    // Attributes
    private fun initFromXmlAttributes(attrs: AttributeSet) { // Or define by code
        Timber.d("initFromXmlAttributes - Called")

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.StepperView,
            0, 0)

        try {
            val resource = typedArray.getResourceId(StyleableIds.StepperView_selectedStepView, -1)
            // A value of -1 means the attribute is absent, so no selected view is inflated from
            // XML.
            if (resource != -1) {
                selectedView = LayoutInflater.from(context)
                    .inflate(resource, stepsMainContainer, false)
            }

            this.equalContentSize = typedArray.getBoolean(StyleableIds.StepperView_equalContentSize, false)
            this.stepComponentSideMargin = typedArray.getDimension(StyleableIds.StepperView_stepComponentSideMargin, 0f).toInt()
            this.clipContentBoundsToStep = typedArray.getBoolean(StyleableIds.StepperView_clipContentBoundsToStep, true)
            this.stepToContentMargin = typedArray.getDimension(StyleableIds.StepperView_stepToContentMargin, 0f).toInt()
            this.animateStepToStepTransition = typedArray.getBoolean(StyleableIds.StepperView_animateStepToStepTransition, false)

        } finally {
            // The typed array is recycled even if reading an attribute throws.
            typedArray.recycle()
        }

    }

    private fun indexOfStepContainer(view: View): Int? {
        (0 until stepContainerViewList.size).forEach { stepPosition ->
            if (stepContainerViewList[stepPosition] == view) {
                return stepPosition
            }
        }

        return null
    }

    // region Public API

    /**
     * Triggers the delegate action on the view controller by passing the step container position
     */
    fun onStepTapped(position: Int) {

        // Out-of-range positions are ignored. The selection changes even when there is no delegate
        // or selected view, but nothing is animated then.
        if (position > -1 && position < stepContainerViewList.size) {
            // Update the currently selected position
            selectedStepPosition = position
            // View that we need to align to the stepContainer
            stepperViewDelegate?.let { delegate ->
                selectedView?.let { view ->
                    stepContainerViewList[position].let { stepContainer ->

                        animateToStep(view, stepContainer, animate = animateStepToStepTransition) {
                            delegate.onStepTapped(this, position)
                            dragging = false
                        }


                    }
                }
            }
        }
    }

    fun reloadFromDataSource() {
        stepperViewDataSource?.let { dataSource ->
            resetStepper()
            stepsCount = dataSource.getStepCount()
            inflateStepperContent(stepsCount)
        }
    }

    // Calls from the view controller object to notify whenever a step became uncompleted (if it happens)
    fun setStepUncompleted(position: Int) {
        // The cached view for that position is swapped in. Out-of-range positions do nothing.
        if (position > -1 && position < stepContainerViewList.size) {
            stepContainerViewList[position].removeAllViews()

            val newStepView = stepUncompletedViewList[position]
            stepContainerViewList[position].addView(newStepView)
        }
    }


    // Calls from the view controller object to notify whenever a step became completed (if it happens)
    fun setStepCompleted(position: Int) {
        if (position > -1 && position < stepContainerViewList.size) {
            stepContainerViewList[position].removeAllViews()

            val newStepView = stepCompletedViewList[position]
            stepContainerViewList[position].addView(newStepView)
        }
    }

    // endregion

    fun selectStepAt(position: Int, animate: Boolean = animateStepToStepTransition, onSelected: (() -> Unit)? = null) : Unit {
        if (position > -1 && position < stepContainerViewList.size) {

            selectedView?.let { view ->
                val stepContainer = stepContainerViewList[position]
                this.animateToStep(view, stepContainer, animate = animate) {
                    // Unlike a tap, the position is updated only after the move ends, so a layout
                    // pass during the animation still aligns to the old step.
                    this.selectedStepPosition = position
                    dragging = false
                    onSelected?.invoke()
                }
            }
        }
    }

    /**
     * Returns the content view of the step at the given position, or null if the position is out
     * of range.
     */
    fun getStepContentView(position: Int): View? {
        // Returns null instead of throwing for positions outside the inflated steps, including
        // before any data source is set.
        return if (position > -1 && position < stepContentViewList.size) {
            stepContentViewList[position]
        } else {
            null
        }


    }

}
