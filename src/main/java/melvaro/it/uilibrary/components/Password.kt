/*
 * Wraps a password field with four indicators for upper-case, lower-case, digit and symbol
 * content, and a bar of eight dividers that shows strength. A TextWatcher re-checks the whole text
 * on every edit. It first resets the error background and all indicators, then turns each
 * indicator on when its pattern matches anywhere in the text. The divider colours depend only on
 * the character count, not on which patterns matched. value and hint read and write the inner
 * field directly, and setErrorBackground lets a caller flag the field. The flag lasts only until
 * the next edit.
 */
package melvaro.it.uilibrary.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import melvaro.it.uilibrary.ColorRes
import melvaro.it.uilibrary.DrawableRes
import melvaro.it.uilibrary.databinding.ComponentPasswordBinding

/**
 * Like Counter, this throws at construction when attrs is null.
 */
class Password(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: ComponentPasswordBinding

    var hint: String
        get() {
            return binding.passwordField.editText.hint.toString()
        }
        set(value) {
            binding.passwordField.editText.hint = value
        }

    var value: String
        get() {
            // The getter trims whitespace, but the strength checks in the watcher count the
            // untrimmed text. So "  abc  " reads back as "abc", yet it fills the whole bar as 7
            // characters.
            return binding.passwordField.editText.text.toString().trim()
        }
        set(valTmp) {
            // setText fires the TextWatcher, so setting value in code also refreshes the
            // indicators and the strength bar.
            binding.passwordField.editText.setText(valTmp)
        }

    init {
        if (attrs == null) {
            throw RuntimeException("AttributeSet is null!")
        } else {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = ComponentPasswordBinding.inflate(layoutInflater, this, true)

            // All indicators start unchecked, because the watcher only runs after the first edit.
            setIndicator(binding.imgLettereMaiuscole, false)
            setIndicator(binding.imgLettereMinuscole, false)
            setIndicator(binding.imgNumeri, false)
            setIndicator(binding.imgSimboli, false)

            binding.passwordField.editText.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // There is one flag per PasswordRule, indexed by ordinal. It is rebuilt from
                    // all false on every change, so nothing carries over from earlier text.
                    val rulePasses = BooleanArray(PasswordRule.values().size) { false }

                    // Any edit clears an error background a caller set through setErrorBackground.
                    setErrorBackground(false)
                    setIndicator(binding.imgLettereMaiuscole,false)
                    setIndicator(binding.imgLettereMinuscole, false)
                    setIndicator(binding.imgNumeri, false)
                    setIndicator(binding.imgSimboli, false)

                    // The length rule counts every character, spaces included. An 8-character text
                    // such as "abcdefgh" passes, while 7 characters do not.
                    if (s.count() >= 8) rulePasses[PasswordRule.CHARACTERS_NUM.ordinal] = true
                    // contains succeeds if any substring matches. So "abC1" turns on the
                    // upper-case indicator because of its single C, and the trailing + adds
                    // nothing to the test.
                    if (s.contains("[A-Z]+".toRegex())) {
                        rulePasses[PasswordRule.UPPER_CASE.ordinal] = true
                        setIndicator(binding.imgLettereMaiuscole, true)
                    }
                    if (s.contains("[a-z]+".toRegex())) {
                        rulePasses[PasswordRule.LOWER_CASE.ordinal] = true
                        setIndicator(binding.imgLettereMinuscole, true)
                    }
                    if (s.contains("[0-9]+".toRegex())) {
                        rulePasses[PasswordRule.NUMBERS.ordinal] = true
                        setIndicator(binding.imgNumeri, true)
                    }
                    // The nested brackets form one character class, so a single one of the listed
                    // characters anywhere in the text sets the symbol rule. Other punctuation,
                    // such as '-' or '.', does not.
                    if (s.contains("[[!\u20ac@#\$%^&*()_]]+".toRegex())) {
                        rulePasses[PasswordRule.SYMBOLS.ordinal] = true
                        setIndicator(binding.imgSimboli, true)
                    }

                    // These are colour resource ids taken from ColorRes, which this file uses only
                    // as background resources for the dividers.
                    val noStrength = ColorRes.noStrength
                    val weak = ColorRes.weak
                    val strong = ColorRes.strong
                    val excellent = ColorRes.excellent

                    // Every divider is reset first, so each branch below only has to colour the
                    // leading dividers. Dividers left over from a longer earlier text go back to
                    // noStrength.
                    binding.firstDivider.setBackgroundResource(noStrength)
                    binding.secondDivider.setBackgroundResource(noStrength)
                    binding.thirdDivider.setBackgroundResource(noStrength)
                    binding.fourthDivider.setBackgroundResource(noStrength)
                    binding.fifthDivider.setBackgroundResource(noStrength)
                    binding.sixthDivider.setBackgroundResource(noStrength)
                    binding.seventhDivider.setBackgroundResource(noStrength)
                    binding.eighthDivider.setBackgroundResource(noStrength)

                    // Counts 1 to 3 colour that many dividers weak, and counts 4 to 7 colour that
                    // many dividers strong. For example, 5 characters give five strong dividers,
                    // and the last three stay noStrength from the reset. The noStrength calls
                    // inside the branches repeat what the reset already did.
                    when (s.count()) {
                        0 -> {
                            binding.firstDivider.setBackgroundResource(noStrength)
                            binding.secondDivider.setBackgroundResource(noStrength)
                            binding.thirdDivider.setBackgroundResource(noStrength)
                            binding.fourthDivider.setBackgroundResource(noStrength)
                            binding.fifthDivider.setBackgroundResource(noStrength)
                            binding.sixthDivider.setBackgroundResource(noStrength)
                            binding.seventhDivider.setBackgroundResource(noStrength)
                            binding.eighthDivider.setBackgroundResource(noStrength)
                        }
                        1 -> {
                            binding.firstDivider.setBackgroundResource(weak)
                            binding.secondDivider.setBackgroundResource(noStrength)
                        }
                        2 -> {
                            binding.firstDivider.setBackgroundResource(weak)
                            binding.secondDivider.setBackgroundResource(weak)
                            binding.thirdDivider.setBackgroundResource(noStrength)
                        }
                        3 -> {
                            binding.firstDivider.setBackgroundResource(weak)
                            binding.secondDivider.setBackgroundResource(weak)
                            binding.thirdDivider.setBackgroundResource(weak)
                            binding.fourthDivider.setBackgroundResource(noStrength)
                        }
                        4 -> {
                            binding.firstDivider.setBackgroundResource(strong)
                            binding.secondDivider.setBackgroundResource(strong)
                            binding.thirdDivider.setBackgroundResource(strong)
                            binding.fourthDivider.setBackgroundResource(strong)
                            binding.fifthDivider.setBackgroundResource(noStrength)
                        }
                        5 -> {
                            binding.firstDivider.setBackgroundResource(strong)
                            binding.secondDivider.setBackgroundResource(strong)
                            binding.thirdDivider.setBackgroundResource(strong)
                            binding.fourthDivider.setBackgroundResource(strong)
                            binding.fifthDivider.setBackgroundResource(strong)
                            binding.sixthDivider.setBackgroundResource(noStrength)
                        }
                        6 -> {
                            binding.firstDivider.setBackgroundResource(strong)
                            binding.secondDivider.setBackgroundResource(strong)
                            binding.thirdDivider.setBackgroundResource(strong)
                            binding.fourthDivider.setBackgroundResource(strong)
                            binding.fifthDivider.setBackgroundResource(strong)
                            binding.sixthDivider.setBackgroundResource(strong)
                            binding.seventhDivider.setBackgroundResource(noStrength)
                        }
                        7 -> {
                            binding.firstDivider.setBackgroundResource(strong)
                            binding.secondDivider.setBackgroundResource(strong)
                            binding.thirdDivider.setBackgroundResource(strong)
                            binding.fourthDivider.setBackgroundResource(strong)
                            binding.fifthDivider.setBackgroundResource(strong)
                            binding.sixthDivider.setBackgroundResource(strong)
                            binding.seventhDivider.setBackgroundResource(strong)
                            binding.eighthDivider.setBackgroundResource(noStrength)
                        }
                        else -> {
                            binding.firstDivider.setBackgroundResource(excellent)
                            binding.secondDivider.setBackgroundResource(excellent)
                            binding.thirdDivider.setBackgroundResource(excellent)
                            binding.fourthDivider.setBackgroundResource(excellent)
                            binding.fifthDivider.setBackgroundResource(excellent)
                            binding.sixthDivider.setBackgroundResource(excellent)
                            binding.seventhDivider.setBackgroundResource(excellent)
                            binding.eighthDivider.setBackgroundResource(excellent)
                        }
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    /**
     * The current padding is captured first and reapplied after the change. A background drawable
     * can replace a view's padding with its own, and doing this keeps the indicator's layout the
     * same when it toggles.
     */
    private fun setIndicator(view: ImageView, correctRegex: Boolean) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom

        if (correctRegex)
            view.setBackgroundResource(DrawableRes.indicatorChecked)
        else {
            view.setBackgroundResource(DrawableRes.indicatorUnchecked)
        }

        view.setPadding(left, top, right, bottom)
    }

    /**
     * Callers can mark the field as invalid here. The watcher calls this with false on each text
     * change, so a true setting lasts only until the next edit.
     */
    fun setErrorBackground(isError: Boolean) {
        if (isError)
            binding.passwordField.setBackgroundResource(DrawableRes.errorBackground)
        else
            binding.passwordField.setBackgroundResource(DrawableRes.defaultBackground)
    }

    /**
     * The order of the constants fixes the index of each flag in rulePasses, because the flags are
     * addressed by ordinal. Reordering or adding a constant changes those indices and the size of
     * the array.
     */
    enum class PasswordRule {
        CHARACTERS_NUM,
        UPPER_CASE,
        LOWER_CASE,
        NUMBERS,
        SYMBOLS
    }
}
