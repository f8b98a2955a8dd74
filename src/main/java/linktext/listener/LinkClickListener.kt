package linktext.listener

/** Told about taps on the links and #topics# that a text view shows as clickable spans. */
interface LinkClickListener {

    /** A link was tapped ([clicked] is true when the tap hit it); [url] is its target. */
    fun onClickUrl(clicked: Boolean, url: String?)

    /** A #topic# was tapped; [topic] is its text. */
    fun onClickUrlTopic(clicked: Boolean, topic: String?)
}
