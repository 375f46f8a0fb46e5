/*
 * Feeds a spinner with country codes: setFormats replaces the rows, and setDefaultFormat names the
 * row to preselect, which defaultPosition turns into an index. Each row is a recycled or newly
 * inflated simple spinner text item showing "+" and the format's code.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * The country code spinner's rows: one PhoneFormat each, shown as "+<country code>".
 */
class CountryCodeSpinnerAdapter(private val context: Context) : BaseAdapter() {
    private var formats: List<PhoneFormat> = emptyList()
    private var defaultFormat: PhoneFormat? = null

    fun setFormats(formats: List<PhoneFormat>) {
        this.formats = formats
    }

    fun setDefaultFormat(format: PhoneFormat) {
        defaultFormat = format
    }

    /**
     * indexOf gives -1 when no default is set or the default is not in the list, so the first row
     * is used; a default at index 3 gives 3.
     */
    fun defaultPosition() = maxOf(formats.indexOf(defaultFormat), 0)

    override fun getCount() = formats.size

    override fun getItem(position: Int) = formats[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false)
        (view as TextView).text = "+" + formats[position].countryCode()
        return view
    }
}
