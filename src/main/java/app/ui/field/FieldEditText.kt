/*
 * An EditText that reports its own text edits and focus changes under a field name, and passes key
 * presses to a key event dispatcher before the input method sees them. Every constructor first
 * assigns a default name. When attributes are given, it replaces that name with the styled
 * field_name value and then installs the listeners. The listeners read fieldName each time an
 * event fires, so a later setFieldName call takes effect at once. A null or empty name makes each
 * event log an error instead of reporting.
 */
package app.ui.field

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import app.behavior.ai.fieldtracking.ErrorReporter
import app.behavior.ai.fieldtracking.R
import location.sdk.Logger
import keys.events.KeyEventDispatcher
import keys.events.ViewKeyEvent
import app.text.ObfuscatedStrings

class FieldEditText: EditText {
    /**
     * This may become null after construction when the styled attribute is missing, which switches
     * both listeners to logging.
     */
    private var fieldName: String? = null
    /**
     * Each call adds another TextWatcher, so every change is reported once per call. The focus
     * listener is replaced instead.
     */
    fun setUpListeners() {

        this.addTextChangedListener(object : TextWatcher {
            // This runs after every edit and sends the whole current text, not the changed range.
            override fun afterTextChanged(s: Editable) {
                var name = fieldName
                if (name == null || name.length == 0) {
                    Logger.errorMessage(ObfuscatedStrings.decode("qN1q"))
                } else {
                    ErrorReporter.reportTextChange(name ?: "", s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        this.setOnFocusChangeListener { v, hasFocus ->
            var name = fieldName
            if (name == null || name.length == 0) {
                Logger.errorMessage(ObfuscatedStrings.decode("qN1Y"))
            } else {
                // The report carries both gaining and losing focus, with hasFocus telling them
                // apart.
                ErrorReporter.reportFocusChange(name, hasFocus)
            }
        }
    }

    constructor(context: Context) : super(context) {
        fieldName = ObfuscatedStrings.decode("qN16")
        setUpListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        fieldName = ObfuscatedStrings.decode("qN1j")
        if (attrs != null) {
            var styledAttributes = context.obtainStyledAttributes(attrs,
                R.StyleableIds.SardineEditText, 0, 0);
            // getString returns null when the layout omits field_name, which overrides the default
            // assigned just above.
            fieldName = styledAttributes.getString(R.StyleableIds.SardineEditText_field_name)
            // The TypedArray is read before it is recycled, since it must not be used afterwards.
            styledAttributes.recycle()
            setUpListeners()
        } else {
            setUpListeners()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        fieldName = ObfuscatedStrings.decode("qN1E")
        if (attrs != null) {
            var styledAttributes = context.obtainStyledAttributes(attrs,
                R.StyleableIds.SardineEditText, defStyleAttr, 0);
            fieldName = styledAttributes.getString(R.StyleableIds.SardineEditText_field_name)
            styledAttributes.recycle()
            setUpListeners()
        } else {
            setUpListeners()
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // The id resolves to its resource name when possible. Otherwise a prefix plus the numeric
        // id is used, for example for views without an id.
        val elementId =
            try {
                resources.getResourceName(getId())
            } catch (e: Exception) {
                ObfuscatedStrings.decode("qN1L") + getId()
            }

        val viewKeyEvent = ViewKeyEvent(event, elementId)
        // Every key event is dispatched, whether or not it is then consumed.
        KeyEventDispatcher.getInstance().handleKeyEvent(viewKeyEvent)
        // Returning true consumes the event before the input method, and other events keep the
        // default EditText handling.
        return if(KeyEventDispatcher.shouldHandle(event)) {
            true
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        fieldName = ObfuscatedStrings.decode("qN1m")
        if (attrs != null) {
            var styledAttributes = context.obtainStyledAttributes(attrs,
                R.StyleableIds.SardineEditText, defStyleAttr, defStyleRes);
            fieldName = styledAttributes.getString(R.StyleableIds.SardineEditText_field_name)
            styledAttributes.recycle()
            setUpListeners()
        } else {
            setUpListeners()
        }
    }

    /**
     * This can be called after construction to name fields created without the styled attribute.
     */
    fun setFieldName(name: String?) {
        fieldName = name
    }
}
