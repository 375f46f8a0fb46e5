package no.dravanor.loyaltyapp.components.identity.locale

import android.content.Context
import android.widget.ArrayAdapter
import java.util.Locale

/**
 * One row per locale tag, in list order, named in its own language.
 */
class LocaleAdapter(context: Context, locales: List<String>) : ArrayAdapter<String>(context,
        android.R.layout.simple_spinner_item, locales.map { Locale.forLanguageTag(it).let { l -> l.getDisplayName(l) } })
