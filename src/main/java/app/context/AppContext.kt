/*
 * Keeps one process-wide Context, either set directly or found on first read through the
 * ActivityThread lookup. wrapContextWithName swaps the stored context for a font-named wrapper, so
 * fontName must be set before that call. resources reads from whichever context is stored at that
 * moment.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import app.extensions.withFontName
import java.lang.reflect.InvocationTargetException

object AppContext {
    /**
     * Null until the setter runs or the getter's lookup succeeds.
     */
    private var contextOrNull: Context? = null

    var context: Context
        get() {
            if (contextOrNull != null) {
                return contextOrNull!!
            }
            // Not set yet: fall back to the current Application looked up through ActivityThread
            try {
                // Any of the caught failures leaves contextOrNull null, so the getter throws; a
                // successful lookup is cached for later reads.
                contextOrNull = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication")
                    .invoke(null) as Application
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: ClassCastException) {
            }

            return contextOrNull
                ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        }
        set(value) {
            contextOrNull = value
        }


    fun wrapContextWithName() {
        // An empty fontName leaves context unwrapped.
        if (fontName.isNullOrEmpty().not()) {
            // Each call wraps whatever context is stored at that moment, including one already
            // wrapped by an earlier call.
            context = ContextWrapper(context).withFontName(fontName)
        }
    }

    @JvmField
    var fontName = ""

    inline val resources: Resources
        inline get() {
            return context.resources
        }
}
