package melvaro.it.uilibrary.spinners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/** Spinner adapter over value options; each item is a [ProvinceVh.Layout]. A null option is skipped. */
class SpinnerAdapter2(options: List<SpinnerOption?>) : BaseAdapter() {

    private val items = options.filterIsInstance<SpinnerOption.SpinnerOptionValue>().map { ProvinceVh.Layout(it.value, it.title) }

    override fun getCount() = items.size

    override fun getItem(position: Int): ProvinceVh.Layout = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        row(android.R.layout.simple_spinner_item, position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent)

    private fun row(layout: Int, position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        ProvinceVh(view).bind(items[position])
        return view
    }
}
