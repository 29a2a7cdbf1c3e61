package app.legal

/** A legal document link: the UI text key of its address and whether it is a PDF. */
interface TermsUrlSource {
    val urlKeyValue: String
    val isPdf: Boolean
}
