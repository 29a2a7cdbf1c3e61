package app.session.legal

import app.legal.linkify as linkifyText

/** [text] with its links written as markup (the app's [app.legal.linkify] rules). */
fun linkify(text: String): String = text.linkifyText()
