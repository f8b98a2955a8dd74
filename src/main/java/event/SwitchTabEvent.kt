/*
 * Event whose tab names the main-screen page to show; Tab.code picks the pager slot.
 */
package event

/**
 * Shows a page of the main screen.
 */
class SwitchTabEvent(val tab: Tab) {

    /**
     * The main screen's pages; code is the pager index.
     */
    enum class Tab(val code: Int) {
        DAO(0),
        HOME(1),
        BROWSE(2),
        MINE(3)
    }
}
