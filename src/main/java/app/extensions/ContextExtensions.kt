/*
 * Wraps a context so that every TextView tag inflated through it is built here with the named
 * typeface. getSystemService hands out a cloned inflater that carries the factory and sends every
 * other service request to the base context.
 */
package app.extensions

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

/** This context with the font family [name]: the text views its layout inflater creates are drawn in it. */
fun Context.withFontName(name: String): Context = object : ContextWrapper(this) {
    // Built on the first request and then reused, so all inflation through this wrapper shares one
    // inflater.
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(baseContext).cloneInContext(this).apply {
            factory2 = object : LayoutInflater.Factory2 {
                // Only the exact tag TextView matches. Returning null for any other tag lets the
                // inflater build that view its usual way, so a tag such as Button keeps its
                // default font.
                override fun onCreateView(parent: View?, tag: String, context: Context, attrs: AttributeSet): View? =
                    if (tag == "TextView") TextView(context, attrs).apply { typeface = Typeface.create(name, Typeface.NORMAL) } else null

                override fun onCreateView(tag: String, context: Context, attrs: AttributeSet): View? =
                    onCreateView(null, tag, context, attrs)
            }
        }
    }

    override fun getSystemService(service: String): Any? =
        if (service == Context.LAYOUT_INFLATER_SERVICE) inflater else super.getSystemService(service)
}
