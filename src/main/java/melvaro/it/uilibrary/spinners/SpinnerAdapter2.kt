/*
 * Adapts spinner options to rows: options become value and label pairs once, at construction, and
 * both the closed spinner and its drop-down bind rows through ProvinceVh.
 */
package melvaro.it.uilibrary.spinners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Spinner adapter over [SpinnerOption.SpinnerOptionValue]s; its items are [ProvinceVh.Layout]s, a
 * null option gives an empty one.
 */
class SpinnerAdapter2(options: List<SpinnerOption.SpinnerOptionValue?>) : BaseAdapter() {

    /**
     * A null option becomes an item with an empty value and label, so positions stay aligned with
     * the list passed in.
     */
    private val items = options.map { ProvinceVh.Layout(it?.value ?: "", it?.label ?: "") }

    override fun getCount() = items.size

    override fun getItem(position: Int): ProvinceVh.Layout = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        bindRow(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    private fun bindRow(position: Int, convertView: View?, parent: ViewGroup, layoutId: Int): View {
        // A recycled convertView is rebound as it is; both platform layouts have a TextView root,
        // which ProvinceVh needs.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        ProvinceVh(view).bind(items[position])
        return view
    }
}
